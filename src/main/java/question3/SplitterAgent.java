/*
 * installSplitter registers a notifying Splitter MBean under "Splitter:name=splitter".
 * testNotification reaches that bean through an MBean-server proxy and sends five strings. main
 * runs the two steps 30 seconds apart.
 */
package question3;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

public class SplitterAgent  {

	public static void installSplitter() throws Exception {
		
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

	    ObjectName beanName = new ObjectName("Splitter:name=splitter");
	    SplitterMBean<String> mbean = new Splitter<String>( new question1.Splitter<String>());
	    mbs.registerMBean(mbean, beanName);
	}

	public static void testNotification() throws Exception{
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

		ObjectName beanName = new ObjectName("Splitter:name=splitter");
		SplitterMBean<String> s = (SplitterMBean<String>) // unchecked cast
				MBeanServerInvocationHandler.newProxyInstance(
						mbs, beanName, SplitterMBean.class, true);
		
		s.send("zero","un","deux","trois","quatre");
	}
	
	public static void main(String args[]) throws Exception{
		installSplitter();
		Thread.sleep(30000);
		testNotification();
		Thread.sleep(900000);
	}
	
}
