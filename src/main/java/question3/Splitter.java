/*
 * Exposes a SplitterI as an MBean by delegating all four operations. Successful calls emit
 * nothing. When the target throws, the wrapper sends a notification whose type is the exception
 * text, then rethrows the same exception to the caller.
 */
package question3;

import java.io.Serializable;
import java.util.Set;

import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;

import question1.SplitterI;

/**
 * un MBean pour implémenter le cacher d'un objet cible.
 */
public class Splitter<M extends Serializable> extends
		NotificationBroadcasterSupport implements SplitterMBean<M> {

	/**
	 * Static, so notification numbers are shared by all Splitter instances and count failures
	 * across them.
	 */
	private static long sequenceNumber = 0;
	
	/** à chaque instance, je sauve sa cible. */
	private SplitterI<M> splitter;

	/**
	 * Créé une enveloppe MBean pour un cacher réel.
	 * 
	 * @param splitter
	 *            la cible
	 */
	public Splitter(SplitterI<M> splitter) throws Exception {
		this.splitter = splitter;
	}

	public void send(M... messages) throws Exception {
		try {
			splitter.send(messages);
		} catch (Exception e) {
			// The Notification carries no message, so the exception's toString is the only detail
			// a listener receives.
			sendNotification(new Notification(e.toString(), this, sequenceNumber++));
			throw e;
		}
		
	}
	
	public M get(int index) throws Exception {
		try {
			return splitter.get(index);
		} catch (Exception e) {
			sendNotification(new Notification(e.toString(), this, sequenceNumber++));
			throw e;
		}
	}
	
    public void clear() throws Exception {
        try {
            splitter.clear();
        } catch (Exception e) {
        	sendNotification(new Notification(e.toString(), this, sequenceNumber++));
            throw e;
        }
    }

	public Set<Integer> unreadMessages() throws Exception {
		try {
			return splitter.unreadMessages();
		} catch (Exception e) {
			sendNotification(new Notification(e.toString(), this, sequenceNumber++));
			throw e;
		}
	}
}
