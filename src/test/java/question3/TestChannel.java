/*
 * Runs one check against two channel wrappers that are also notification emitters, counting the
 * notification types they emit for a put, a get and a failing get.
 */
package question3;

import java.util.ArrayList;
import java.util.List;

import javax.management.NotificationEmitter;

import junit.framework.TestCase;

import question1.ChannelImpl;
import question1.IChannel;
import question1.Message;

public class TestChannel extends TestCase {

	public void testNotifications() throws Exception {
		verifier(new Channel(new question1.Channel("canal")));
		verifier(new JmxChannel(new ChannelImpl()));
	}

	private static <C extends IChannel & NotificationEmitter> void verifier(C canal) throws Exception {
		List<String> types = new ArrayList<>();
		// The listener records each notification type in emission order.
		canal.addNotificationListener((n, handback) -> types.add(n.getType()), null, null);
		canal.put(new Message("m"));
		canal.get(100);
		try {
			// The channel is now empty, so get(10) must throw InterruptedException, and its
			// notification type must end with that exception's simple name.
			canal.get(10);
			fail("une exception est attendue ici ...");
		} catch (InterruptedException e) {}
		assertEquals(3, types.size());
		assertTrue(types.get(2).endsWith(":InterruptedException"));
	}
}
