package question1;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import junit.framework.TestCase;

/**
 * Une classe de test pour le pattern Splitter
 *
 */
public class TestSplitter extends TestCase {

    SplitterI<String> splitter;

    /** Votre premier scénario **/
    public void testScenario1() throws Exception {
        // The iterator returns the last message sent first: {"un","deux","trois"} yields "trois",
        // then "deux", then "un". Each next() removes a message from the unread count: 3 becomes
        // 2. A new iterator continues after what was already read instead of restarting.
        splitter = new Splitter<String>();
        splitter.send(new String[] { "un", "deux", "trois" });
       
        // À ce niveau Il doit y avoir 3 messages non lus
        assertEquals(3,splitter.unreadMessages().size());
       
        // je lis un message
        // il se trouve dans l'ordre inverse
        // ainsi un itérateur renverra d'abord le message "trois"
        Iterator<String> iterator = splitter.iterator();
        assertEquals("trois",iterator.next());
        // il me reste deux messages à lire
        assertEquals(2,splitter.unreadMessages().size());
        // le prochain message à renvoyer doit être "deux"
        // on est entrain de tout faire à l'envers :-)
        iterator = splitter.iterator();
        assertEquals("deux",iterator.next());
        // je ne peux pas envoyer de nouveaux messages pour l'instant
        // j'attends une exception ici
        try {
            // "un" is still unread, so send must throw.
            splitter.send(new String[] { "test" });
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
        // je peux lire le dernier message
        assertTrue(iterator.hasNext());
        assertEquals("un",iterator.next());
        // maintenant il ne me reste plus rien à lire !
        assertFalse(iterator.hasNext());
    }

    /** Votre second scénario **/
    public void testScenario2() throws Exception {
        splitter = new Splitter<String>();
        try {
            // next() on an empty splitter must throw rather than return a value.
            splitter.iterator().next();
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
        // j'envoie 4 messages ...
        splitter.send(new String[] { "a", "b", "c", "d" });
        // je ne peux pas envoyer de nouveaux messages tant que je n'ai pas lu
        // les 4 message précédents
        // j'attends une exception ici ...
        try {
            // All four earlier messages are still unread, so this send must be refused.
            splitter.send(new String[] { "e", "f" });
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
    }

    /**
     * Un petit Thread juste pour définir une classe et pouvoir l'utiliser comme object
     * contenu dans un pool de Threads ...
     */
    private static class ThreadTest implements Runnable {

        private SplitterI<String> splitter;

        /**
         * run() does nothing; the object only holds a splitter so it can be handed to a thread
         * pool.
         */
        public ThreadTest(SplitterI<String> splitter) {
            this.splitter = splitter;
        }
       
        /**
         * Exécution triviale ...
         */
        public void run() {
           
        }

    }
   
    /**
     * Ce Thread s'occupe de lire les messages non lus d'un splitter ...
     *
     */
    private static class ThreadTestUnreadMessages implements Runnable {

        private SplitterI<String> s;

        public ThreadTestUnreadMessages(SplitterI<String> splitter) {
            this.s = splitter;
        }
       
        public void run() {
            try {
                // Polls every 100 ms until nothing is unread. Any exception ends the loop with a
                // stack trace.
                while (s.unreadMessages().size()>0) {
                    Set<Integer> unread = s.unreadMessages();
                    System.out.println("s.unreadMessages() : "+unread);
                    Thread.sleep(100);    
                } 
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
   
    /**
     * Ce Thread se charge d'essayer de lire des messages d'un splitter
     *
     */
    private static class ThreadTestGetMessages implements Runnable {

        private SplitterI<String> s;

        private Random random = new Random();
       
        public ThreadTestGetMessages(SplitterI<String> splitter) {
            this.s = splitter;
        }
       
        public void run() {
            try {
                while (true) {
                    // random.nextInt(5) picks an index from 0 to 4. The loop only ends when get or
                    // sleep throws.
                    String msg = s.get(random.nextInt(5));
                    System.out.println("msg lu : "+msg);
                    Thread.sleep(10);    
                } 
            } catch (Exception ex) { // votre exception est une InterruptedException
                                     // en principe mais il y a peut être
                                     // d'autres exceptions qui peuvent survenir ?
            }
        }

    }

   
}
