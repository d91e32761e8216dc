package question3;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.MBeanServerInvocationHandler;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import question1.ChannelImpl;
import question1.IChannel;
import question1.IMessage;
import question1.IRequestor;
import question1.Message;
import question1.ReplierImpl;
import question1.RequestorImpl;

/**
 * L'agent JMX des channels, des requestors et du replier moyennant JmxChannels.
 * 
 * <p>
 *   <b>Partie 1 : Création</b> les channels
 * sont créés, encapsulés derrière une enveloppe Jmx qui sert de mbean
 * du channel
 * et enregistrés auprès du serveur MBean de la plateforme.
 * <p>
 *   <b>Partie 2 : Subscripion</b> des <I>proxies</I> Jmx de nos MBeans
 * sont obtenus auprès du serveur. L'agent s'abonne alors à leurs <I>notifications</I>.
 */
public class JmxChannelAgent implements NotificationListener {

	// le server mbs
	private static MBeanServer mbs ;
	/** la référence à un des <I>channels</I> */
	private JmxChannelMBean mbean;
	private IChannel requestChannel = new ChannelImpl();
	private IChannel replyChannel_1 = new ChannelImpl();
	private IChannel replyChannel_2 = new ChannelImpl();

	public JmxChannelAgent() {
		try {
			// mbs is static and set here; main reads it only after constructing the agent.
			mbs =  ManagementFactory.getPlatformMBeanServer();

			// Partie 1 : Création
			// création et enregistrement au serveur MBean du requestChannel
			requestChannel = new ChannelImpl();
			// main looks up these exact object names to build its proxies, so they must match.
			ObjectName name = new ObjectName("Channel:name=requestChannel");
			// mbean is overwritten on each registration, so the field keeps only the last bean;
			// the server holds all of them.
			mbean = new JmxChannel(requestChannel);
			mbs.registerMBean(mbean, name);
			// création et enregistrement au serveur MBean du  replyChannel_1
			name = new ObjectName("Channel:name=replyChannel_1");
			replyChannel_1 = new ChannelImpl();
			mbean = new JmxChannel(replyChannel_1);
			mbs.registerMBean(mbean, name);
			// création et enregistrement au serveur MBean du  replyChannel_2
			name = new ObjectName("Channel:name=replyChannel_2");
			replyChannel_2 = new ChannelImpl();
			mbean = new JmxChannel(replyChannel_2);
			mbs.registerMBean(mbean, name);
		} catch(Exception e) {}
		
	}

	public void handleNotification(Notification notification, Object handback) {
		System.out.println("notification "+notification);
	}

	

	public static void main(String[] args) throws Exception {
		
		JmxChannelAgent agent = new JmxChannelAgent();
		// 10 second pause before proxies and subscriptions are created.
		Thread.sleep(10000);
		
		// accés à la machine Mbean du service d'enregistrement
		ObjectName name;
		// Partie 2 : Subscripion
		// création du proxy du requestChannel et abonnement au MBeanServer
		name = new ObjectName("Channel:name=requestChannel");
		// Proxy calls go through the MBean server to the registered JmxChannel. false is enough
		// because JmxChannelMBean already extends NotificationEmitter.
		JmxChannelMBean requestChannel =
				MBeanServerInvocationHandler.newProxyInstance(
						mbs,
						name,
						JmxChannelMBean.class,
						false);
		// No filter and no handback, so every notification of this channel reaches
		// handleNotification.
		requestChannel.addNotificationListener(agent, null, null);
		// création du proxy du replyChannel_1 et abonnement au MBeanServer
		name = new ObjectName("Channel:name=replyChannel_1");
		JmxChannelMBean replyChannel_1 =
				MBeanServerInvocationHandler.newProxyInstance(
						mbs,
						name,
						JmxChannelMBean.class,
						false);
		replyChannel_1.addNotificationListener(agent, null, null);
		// création du proxy du replyChannel_2 et abonnement au MBeanServer
		name = new ObjectName("Channel:name=replyChannel_2");
		JmxChannelMBean replyChannel_2 =
				MBeanServerInvocationHandler.newProxyInstance(
						mbs,
						name,
						JmxChannelMBean.class,
						false);
		replyChannel_2.addNotificationListener(agent, null, null);

		// 20 seconds more before traffic starts, leaving time to attach a JMX client.
		Thread.sleep(20000);
		System.out.println("replyChannel_2: "+replyChannel_2);
		
		// création des requestors
		IRequestor requestor_1 = new RequestorImpl(requestChannel, replyChannel_1);
		IRequestor requestor_2 = new RequestorImpl(requestChannel, replyChannel_2);

		// création du replier
		new ReplierImpl(requestChannel, 10000);

		// création de messages (le replyTo est positionné)
		IMessage message1 = new Message("requestor 1", replyChannel_1, 1);
		IMessage message2 = new Message("requestor 2", replyChannel_2, 2);

		System.out.println("Envoi de "+message2);
		requestor_2.send(message2);
		
		Thread.sleep(2000);
		// Waits up to 20000 ms after the 2 second pause.
		IMessage received = requestor_2.receive(20000);
		System.out.println("Réception après 2 secondes de "+received);
		// Checked only when the JVM runs with -ea.
		assert("requestor 2".equals(received.getContent().toString()));
		
		requestor_1.send(message1);

		received = requestor_1.receive(20000);
		System.out.println("Réception après 3 secondes de "+received);

		assert("requestor 1".equals(received.getContent()));

		// Integer.MAX_VALUE ms is about 24.8 days, which keeps the agent alive.
		Thread.sleep(Integer.MAX_VALUE);

	}

	
}
