/*
 * Registers three notifying Channel MBeans on the platform MBean server and listens to each one
 * directly, printing every notification. main then drives two requestors through a shared request
 * channel. Each requestor has its own reply channel, and it runs for 100 rounds while the console
 * shows each put and get.
 */
package question3;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import question1.IChannel;
import question1.IMessage;
import question1.IRequestor;
import question1.Message;
import question1.Replier;
import question1.Requestor;

/**
 * L'agent JMX de machine des channels .
 *
 */
public class ChannelAgent implements NotificationListener {

	// le server mbs
	private static MBeanServer mbs ;
	/**
	 * Held as ChannelMBean so that main can pass them on as plain IChannel values while every put
	 * and get still notifies this agent.
	 */
	private ChannelMBean requestChannel;
	private ChannelMBean replyChannel_1;
	private ChannelMBean replyChannel_2;

	public ChannelAgent() {
		try {
			mbs =  ManagementFactory.getPlatformMBeanServer();

			ObjectName name = new ObjectName("Channel:name=requestChannel");
			requestChannel = new Channel(new question1.Channel("Request Channel"));
			mbs.registerMBean(requestChannel, name);
			// Subscribes on the wrapper object itself, with no filter and no handback, so each
			// notification from this channel reaches handleNotification.
			requestChannel.addNotificationListener(this, null, null);
			
			name = new ObjectName("Channel:name=replyChannel_1");
			replyChannel_1 = new Channel(new question1.Channel("Reply Channel_1"));
			mbs.registerMBean(replyChannel_1, name);
			replyChannel_1.addNotificationListener(this, null, null);

			name = new ObjectName("Channel:name=replyChannel_2");
			replyChannel_2 = new Channel(new question1.Channel("Reply Channel_2"));
			mbs.registerMBean(replyChannel_2, name);
			replyChannel_2.addNotificationListener(this, null, null);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	public void handleNotification(Notification notification, Object handback) {
		System.out.println("notification "+notification);
	}

	

	public static void main(String[] args) throws Exception {
		
		ChannelAgent agent = new ChannelAgent();
		Thread.sleep(10000);
		
		// les références vers les channels
		IChannel requestChannel = agent.requestChannel;
		IChannel replyChannel_1 = agent.replyChannel_1;
		IChannel replyChannel_2 = agent.replyChannel_2;

		// création des requestors
		IRequestor requestor_1 = new Requestor(requestChannel, replyChannel_1);
		IRequestor requestor_2 = new Requestor(requestChannel, replyChannel_2);

		// création du replier
		new Replier(requestChannel, 10000);

		// création de messages (le replyTo est positionné)
		IMessage message1 = new Message("message_1", replyChannel_1, 1);
		// Each message carries its reply channel and a correlation id (1 or 2), which the asserts
		// below compare with what comes back.
		IMessage message2 = new Message("message_2", replyChannel_2, 2);

		for (int i=0; i<100; i++) {
			System.out.println("Envoi de "+message2+" depuis "+"requestor_2");
			requestor_2.send(message2);
			System.out.println("Envoi de "+message1+" depuis "+"requestor_1");
			requestor_1.send(message1);
			
			Thread.sleep(2000);
			// Waits up to 10000 for the reply; the asserts run only when assertions are enabled.
			IMessage received = requestor_1.receive(10000);
			System.out.println("\n\tRéception de "+received+" par "+"requestor_1");
			assert("message_1".equals(received.getContent().toString()));
			assert(1==received.getCorrelationId());
			

			received = requestor_2.receive(10000);
			System.out.println("\n\tRéception de "+received+" par "+"requestor_2");
			assert("message_2".equals(received.getContent().toString()));
			assert(2==received.getCorrelationId());
			Thread.sleep(2000);
		}

		// Keeps the JVM, and with it the registered MBeans, alive after the loop.
		Thread.sleep(Integer.MAX_VALUE);

	}

	
}
