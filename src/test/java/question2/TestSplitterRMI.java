/*
 * Exports a splitter through an RMI registry on a free port, then drives send, get, unreadMessages
 * and clear through the remote interface.
 */
package question2;

import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.util.Set;

import junit.framework.TestCase;

import question1.Splitter;

public class TestSplitterRMI extends TestCase {

	public void testSplitterParRMI() throws Exception {
		int port;
		// Port 0 lets the system pick a free port, and the socket is closed before the registry
		// takes it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		LocateRegistry.createRegistry(port).rebind("splitter", new SplitterRMI<String>(new Splitter<String>()));
		SplitterRMII<String> splitter = (SplitterRMII<String>) Naming.lookup("rmi://localhost:" + port + "/splitter");
		splitter.send("zero", "un");
		assertEquals("un", splitter.get(1));
		// Reading index 1 leaves only index 0 unread. After the refused clear, even unreadMessages
		// must throw.
		assertEquals(Set.of(0), splitter.unreadMessages());
		try {
			splitter.clear();
			fail("une exception est attendue ici ...");
		} catch (Exception e) {}
		try {
			splitter.unreadMessages();
			fail("une exception est attendue ici ...");
		} catch (Exception e) {}
	}
}
