package question3;

import javax.management.NotificationEmitter;

import question1.Channel;

/**
 * l'interface au MBean du channel.
 */
public interface JmxChannelMBean extends Channel, NotificationEmitter {

}
