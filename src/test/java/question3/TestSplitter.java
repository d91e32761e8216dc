package question3;

import java.lang.management.ManagementFactory;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

import junit.framework.TestCase;

/**
 * Classe de test du projet Splitter via JMX
 * La classe crée un thread qui procède à un enregistrement du MBean avec les valeurs
 * suggérées avant de lancer les tests
 */
public class TestSplitter extends TestCase {	
	
	
	static {
	
	      // Registers the bean in the platform MBean server from a background thread. Both tests
	      // find it only by this name, so the names must match. A failure here is swallowed and
	      // only shows up later as a failing proxy call.
	      new Thread(new Runnable() {
 
	          public void run() {
	              try {
	                  //Création et enregistrement du MBean
	            	  MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
			          ObjectName beanName = new ObjectName("SplitterTest:name=splitter");
			          SplitterMBean<String> mbean = new Splitter<String>(new question1.Splitter<String>());
			          mbs.registerMBean(mbean, beanName);
	                  //Consomme du temps
	                  Thread.sleep(300000);
	              } catch (Exception ex) { }
	          }
	      }).start();
	}	
	
	
	
	
	
	/**
	 * Teste le scénario proposé : 
	 * s.send(new String[] { "zero", "un","deux","trois", "quatre" });
	 * check si : s.get(2) == "deux"; s.unreadMessages() == {0 1 3 4};
	 * s.get(4) == "quatre"; s.unreadMessages() == {0 1 3};
	 * send(new String[] {"test"}) lève une exception
	 * les messages sont lus et unreadMessages() == {};
	 * s.send(new String[] {"test0", "test1" });
	 * s.clear() lève une exception.
	 * @throws Exception
	 */
	public void testScenario1() throws Exception {
		//Consomme du temps
		Thread.sleep(60000);
	
		// On récupère le serveur MBean et on le lie à un proxy
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
	    // The 60 s sleep above gives the registering thread time to finish before this lookup.
	    ObjectName beanName = new ObjectName("SplitterTest:name=splitter");
		// The final true also makes the proxy implement NotificationEmitter.
		SplitterMBean<String> s = MBeanServerInvocationHandler.newProxyInstance(mbs, beanName, 
	     			SplitterMBean.class, true);
		s.send(new String [] {"zero", "un","deux","trois", "quatre"});
		String msg = s.get(2);
		assertEquals("deux", msg);
		Set<Integer> set = s.unreadMessages();
		assertTrue(set.contains(0));
		assertTrue(set.contains(1));
		assertTrue(set.contains(3));
		assertTrue(set.contains(4));
		assertEquals(set.size(), 4);
		assertTrue(s.get(4).equals("quatre"));
		assertTrue(s.unreadMessages().size() == 3);
		try {
			// Expected to fail because unread messages remain.
			s.send(new String [] {"test"});
			fail("une exception est attendue ici ...");
		}
		catch (Exception e) {
		}
		// Reading every unread index empties the set, and reading index 2 again must leave it
		// empty.
		for (int i : s.unreadMessages()) {
			String v = s.get(i);
		}
		String v = s.get(2);
		assertTrue(s.unreadMessages().size() == 0);
		s.send(new String []{"test0", "test1"});
		assertTrue(s.unreadMessages().size() == 2);
		try {
			// Expected to fail while the two new messages are unread.
			s.clear();
			fail("une exception est attendue ici ...");
		}
		catch (Exception e) {
		}
	}

	
	
	
	/**
	 * Teste le scénario proposé :
	 * s.get(0) lève une exception.
	 * s.send(new String [] {"a", "b", "c", "d"});
	 * s.clear() lève une exception
	 * s.get(0) lève une exception.
	 * s.clear()
	 * unreadMessages lève une exception.
	 * @throws Exception
	 */
	public void testScenario2() throws Exception {
		// On récupère le serveur MBean et on le lie à un proxy
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
	    // This is the same bean instance as in testScenario1, whose refused clear leaves it empty.
	    // This scenario may run first, so it waits for the registration.
	    ObjectName beanName = new ObjectName("SplitterTest:name=splitter");
	    while (!mbs.isRegistered(beanName))
	    	Thread.sleep(10);
		SplitterMBean<String> s = MBeanServerInvocationHandler.newProxyInstance(mbs, beanName, 
	     			SplitterMBean.class, true);
		
		try {
			String v = s.get(0);
			fail("une exception est attendue ici ...");
		}
		catch (Exception e) {
		}
		s.send(new String [] {"a", "b", "c", "d"});
		try {
			s.clear();
			fail("une exception est attendue ici ...");
		}
		catch (Exception e) {
		}
		try {
			String v = s.get(0);
			fail("une exception est attendue ici ...");
		}
		catch (Exception e) {
		}
		s.clear();
		try {
			Set<Integer> set = s.unreadMessages();
			fail("une exception est attendue ici ...");
		}
		catch (Exception e) {
		}
	}
	

	
	

}
