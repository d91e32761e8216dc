/*
 * Wraps an IChannel as a notifying MBean. Each put emits a "Channel.put" notification before
 * delegating, and each get emits "Channel.get" after the message arrives. An interrupted get emits
 * its own type and rethrows.
 */
package question3;

import java.util.concurrent.atomic.AtomicLong;

import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;

import question1.IChannel;
import question1.IMessage;

public class Channel extends
		NotificationBroadcasterSupport implements ChannelMBean {

	private IChannel channel;
	/**
	 * Static, so every Channel wrapper draws from one shared sequence counter rather than
	 * numbering its notifications separately.
	 */
	private static AtomicLong number = new AtomicLong();
	
	public Channel(IChannel channel) {
		this.channel = channel;
	}

	@Override
	public void put(IMessage message) {
		sendNotification(new Notification("Channel.put", this, number.getAndIncrement(), message.toString()));
		channel.put(message);
	}

	@Override
	public IMessage get(long timeOut) throws InterruptedException {
		try {
			IMessage message = channel.get(timeOut);
			sendNotification(new Notification("Channel.get", this, number.getAndIncrement(), message.toString()));
			return message;
		} catch (InterruptedException ie) {
			sendNotification(new Notification("Channel.get:InterruptedException", this, number.getAndIncrement(), ie.getMessage()));
			throw ie;
		}
	}
	
	@Override
	public String toString() {
		return channel.toString();
	}

}
