package question1;

import junit.framework.TestCase;

public class TestAggregator extends TestCase{

	/**
	 * Aggregator of 5: getMessages succeeds only after exactly five sends, and it empties the
	 * aggregator for the next batch.
	 */
	public void testScenario1() throws Exception {
		
		//
		// scénario 1
		//
		
		AggregatorI a = new Aggregator(5);
		
		// envoi des messages initiaux
		a.send("zero");
		a.send("un");
		a.send("deux");
		a.send("trois");
		a.send("quatre");
		
		// réception des messages
		
		String[] messages = a.getMessages();
		assertTrue(messages[0].equals("zero"));
		assertTrue(messages[1].equals("un"));
		assertTrue(messages[2].equals("deux"));
		assertTrue(messages[3].equals("trois"));
		assertTrue(messages[4].equals("quatre"));
		
		// envoi des messages suivants
		
		a.send("0");
		a.send("1");
		a.send("2");
		a.send("3");
		a.send("4");

		// A second batch of the same size is accepted because the previous read emptied the
		// aggregator.
		messages = a.getMessages();
		assertTrue(messages[0].equals("0"));
		assertTrue(messages[1].equals("1"));
		assertTrue(messages[2].equals("2"));
		assertTrue(messages[3].equals("3"));
		assertTrue(messages[4].equals("4"));
		
		//
		// cas des oublis de lectures et envois
		//
		
		// 4 messages au lieu de 5
		try {
			a.send("zero");
			a.send("un");
			a.send("deux");
			a.send("trois");
			// After only four sends this must throw. The four messages stay stored.
			messages = a.getMessages();
			fail("une exception est attendue ici ...");
		}
		catch(Exception e) {
			// si une exception est survenue lors de getMessages, nous
			// rendons la main, sinon erreur car nous n'avons pas le bon
			// nombre de messages
		}
		
		// un message somplémentaire débloque l'agrégateur
		a.send("quatre");
		// The fifth send completes the pending batch, so this read now succeeds.
		messages = a.getMessages();
		assertTrue(messages[0].equals("zero"));
		assertTrue(messages[1].equals("un"));
		assertTrue(messages[2].equals("deux"));
		assertTrue(messages[3].equals("trois"));
		assertTrue(messages[4].equals("quatre"));
		
		// enfin il ne reste plus de messages à lire
	}
	
	
	
	public void testScenario2() throws Exception {
	}
}
