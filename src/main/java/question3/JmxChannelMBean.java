package question3;

import javax.management.NotificationEmitter;

import question1.IChannel;

/**
 * l'interface au MBean du channel.
 */
public interface JmxChannelMBean extends IChannel, NotificationEmitter {

}
