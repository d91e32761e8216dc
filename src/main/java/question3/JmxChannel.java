/*
 * Same notifying wrapper as Channel, but with "Channel.send" and "Channel.receive" notification
 * types. A put notifies and then delegates. A get notifies only after a message is returned, and
 * an interrupt sends a distinct notification before it is rethrown.
 */
package question3;

import java.util.concurrent.atomic.AtomicLong;

import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;

import question1.IChannel;
import question1.IMessage;

/** le channel JMX def channel de messages */
public class JmxChannel extends NotificationBroadcasterSupport
		implements JmxChannelMBean {
	
	/** le channel */
	private IChannel channel;
	
	/** to sequence the messages */
	private static AtomicLong number = new AtomicLong();
    
	/** le constructeur prenant en paramètre
	 * la cible du MBean */
	public JmxChannel(IChannel channel) {
		this.channel = channel;
	}

	public void put(IMessage message) {
		// The notification goes out before the delegate is called, so it is sent even if the put
		// then fails.
		sendNotification(new Notification(
			"Channel.send", this, number.getAndIncrement(), message.toString()));
		channel.put(message);
	}

	public IMessage get(long timeOut) throws InterruptedException {
		try {
			IMessage message = channel.get(timeOut);
			sendNotification(new Notification(
					"Channel.receive", this, number.getAndIncrement(), message.toString()));
			return message;
		} catch (InterruptedException ie) {
			sendNotification(new Notification(
					"Channel.receive:InterruptedException", this, number.getAndIncrement(),
					ie.getMessage()));
			throw ie;
		}
	}

	public String toString() {
		return channel.toString();
	}

}
