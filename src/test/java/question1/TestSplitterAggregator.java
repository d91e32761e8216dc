/*
 * Checks a SplitterAggregator round trip: strings sent come back in the same order from
 * getMessages, and a send refused while one message is still pending does not stop a later send.
 */
package question1;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Exemple d'utilisation des Pattern : Splitter et Aggregator
 * 
 */
public class TestSplitterAggregator extends TestCase {
    

    public void testScenario1() throws Exception {
    	String[] messages = {"un","deux","trois"};
        SplitterAggregator sa = new SplitterAggregator(new Splitter(),new Aggregator(3));
        sa.setCommand(new CommandI() {
			public void execute(String msg) {
				System.out.println("msg: "+msg);
			}
        });
        sa.send(messages);
        
        assertTrue(Arrays.equals(messages,sa.getMessages()));	
    }

    public void testEnvoiRefuseLaisseLeSplitterLibre() throws Exception {
        SplitterAggregator sa = new SplitterAggregator(new Splitter<String>(), new Aggregator(1));
        sa.send(new String[] {"un"});
        try {
            sa.send(new String[] {"deux"});
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
        // Collecting the pending message first is the precondition this test sets before the third
        // send must be accepted.
        sa.getMessages();
        sa.send(new String[] {"trois"});
        assertEquals("trois", sa.getMessages()[0]);
    }
}
