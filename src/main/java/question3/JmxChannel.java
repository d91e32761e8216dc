package question3;

import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;

import question1.Channel;
import question1.Message;

/** le channel JMX def channel de messages */
public class JmxChannel extends NotificationBroadcasterSupport
		implements JmxChannelMBean {
	
	/** le channel */
	private Channel channel;
	
	/** to sequence the messages */
	private static long number = 0;
    
	/** le constructeur prenant en paramètre
	 * la cible du MBean */
	public JmxChannel(Channel channel) {
		this.channel = channel;
	}

	/**
	 * The notification precedes the send, so it appears even if the send then fails.
	 */
	public void send(Message message) {
		// number is static, so sequence numbers are shared by all JmxChannel instances.
		sendNotification(new Notification(
			"Channel.send", this, number++, message.toString()));
		channel.send(message);
	}

	public Message receive(long timeOut) throws InterruptedException {
		try {
			Message message = channel.receive(timeOut);
			sendNotification(new Notification(
					"Channel.receive", this, number++, message.toString()));
			return message;
		} catch (InterruptedException ie) {
			// The interruption is reported and then rethrown, so the caller still gets it.
			sendNotification(new Notification(
					"Channel.receive:InterruptedException", this, number++,
					ie.getMessage()));
			throw ie;
		}
	}

	public String toString() {
		return channel.toString();
	}

}
