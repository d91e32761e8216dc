/*
 * Management interface that joins the splitter operations with notification broadcasting.
 */
package question3;

import java.io.Serializable;

import javax.management.NotificationBroadcaster;

import question2.SplitterRMII;

public interface SplitterMBean <M extends Serializable> extends SplitterRMII<M>, NotificationBroadcaster {

}
