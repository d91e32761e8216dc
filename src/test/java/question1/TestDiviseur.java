package question1;

import java.io.File;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import junit.framework.TestCase;

/**
 * Classe de teste du pattern Diviseur
 *
 */
public class TestDiviseur extends TestCase {

    /**
     * Chaque scénario part de diviseurs vides, quel que soit l'état sauvé avant lui.
     */
    protected void setUp() {
        for (String nom : new String[] {"d", "d1", "d3", "dd"}) {
            new File("splitterMessages_" + nom + ".ser").delete();
            new File("splitterMessagesLus_" + nom + ".ser").delete();
        }
    }

    /**
     * Indices follow send order, so msg0 to msg4 get indices 0 to 4. Reading marks an index read,
     * and reading it again changes nothing. Sending or emptying while unread messages remain must
     * throw.
     */
    public void testScenario1() throws Exception {
        DiviseurI d = new Diviseur("d");
        Message msg0 = new Message("zero");
        Message msg1 = new Message("un");
        Message msg2 = new Message("deux");
        Message msg3 = new Message("trois");
        Message msg4 = new Message("quatre");
       
        d.envoyer(msg0,msg1,msg2,msg3,msg4);
       
        // je lis le message 2
        Message msg = d.lire(2);
        // lire returns the message at that index and marks it read, so index 2 leaves the unread
        // set.
        assertEquals("deux",msg.contenu());
       
        // il doit il y avoir 4 messages non lus
        Set<Integer> set = d.messagesNonLus();
        assertTrue(set.contains(0)); 
        assertTrue(set.contains(1)); 
        assertTrue(set.contains(3)); 
        assertTrue(set.contains(4));
        assertEquals(set.size(),4);
       
        // je lis le message 4
        assertTrue(d.lire(4).contenu().equals("quatre"));
       
        // cela devrait donner 3 non lus
        assertTrue(d.messagesNonLus().size()==3);
       
        // je tente d'envoyer un message
        // (une exception est attendue ici)
        try {
            // Three messages (0, 1, 3) are still unread, so this send must be refused.
            d.envoyer(new Message("test"));
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
       
        // je lis les autre messages
        // (vous pourriez mettre à profit un itérateur sur le résultat de messagesNonLus
        for (int i : d.messagesNonLus()) {
            // Each lire here marks a message read while the loop iterates the set from
            // messagesNonLus. If that set were a live view that lire changes, the loop would throw
            // ConcurrentModificationException.
            msg = d.lire(i);
        }
        // je relis le message 2
        msg = d.lire(2);
       
        // maintenant il ne doit plus y avoir rien de non lus
        assertTrue(d.messagesNonLus().size()==0);
       
        // je peux envoyer deux messages
        d.envoyer(new Message("test0"),new Message("test1"));
       
        // je dois avoir 2 messages non lus
        assertTrue(d.messagesNonLus().size()==2);
       
        // test de vider sans avoir lu les messages
        // (une exception est attendue ici)
        try {
            // The two new messages are both unread, so vider must refuse.
            d.vider();
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
    }
   
    /**
     * The diviseur starts empty, so lire must throw. After vider, messagesNonLus must throw rather
     * than return an empty set.
     */
    public void testScenario2() throws Exception {
        // Scenarios 5 and 6 expect diviseurs with the same name to share messages, so the name
        // chosen here decides which state this scenario sees.
        DiviseurI d = new Diviseur("d1");
        // le diviseur est vide (une exception est attendue ici)
        try {
            d.lire(0);
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
       
        // maintenant je peux mettre plusieurs messages
        d.envoyer(new Message("a"),new Message("b"),new Message("c"),new Message("d"));
       
        // je ne peux pas vider puisque je n'ai rien lu
        // on attend une exception ici
        try {
            d.vider();
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
       
        // la lecture du message 0 doit échouer
        // (une exception est attendue ici)
        try {
            d.lire(0);
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
       
        // je vide le diviseur
        // il ne me reste plus rien
        d.vider();
       
        // je ne devrais plus avoir de messages
        // (une exception est attendue ici)
        try {
            d.messagesNonLus();
            fail("une exception est attendue ici ...");
        } catch (Exception ex) {}
    }
   
    /**
     * Once every message has been read, a new send numbers its messages from 0 again: two messages
     * give 0 and 1, five give 0 to 4.
     */
    public void testScenario3() throws Exception {
        DiviseurI d = new Diviseur("d");
       
        d.envoyer(new Message("a"),new Message("b"),new Message("c"),new Message("d"));
       
        // je lis tous les messages
        Message msg = d.lire(0);
        assertEquals("a",msg.contenu());
        msg = d.lire(1);
        assertEquals("b",msg.contenu());
        msg = d.lire(2);
        assertEquals("c",msg.contenu());
        msg = d.lire(3);
        assertEquals("d",msg.contenu());
       
        // il ne devrait plus aucun messages non lus
        assertEquals(0,d.messagesNonLus().size());
       
        // j'envoi 2 messages
        d.envoyer(new Message("a"),new Message("b"));
       
        assertEquals(2,d.messagesNonLus().size());
       
        // maintenant je lis seulement le message 1
        // que je vais lire plusieurs fois
        d.lire(1);
        // Reading index 1 a second time counts once: 2 unread become 1, not 0.
        d.lire(1);
       
        assertEquals(1,d.messagesNonLus().size());
       
        // maintenant je lis le message 0
        d.lire(0);
        assertEquals(0,d.messagesNonLus().size());
       
        // j'envoi 5 nouveaux messages
        d.envoyer(new Message("a"),new Message("b"),new Message("c"),new Message("d"),new Message("e"));
       
        assertEquals(5,d.messagesNonLus().size());
       
        // su coup si je lis tous les messages je vais terminer à 0 messages non lus
        msg = d.lire(0);
        assertEquals("a",msg.contenu());
        msg = d.lire(1);
        assertEquals("b",msg.contenu());
        msg = d.lire(2);
        assertEquals("c",msg.contenu());
        msg = d.lire(3);
        assertEquals("d",msg.contenu());
        msg = d.lire(4);
        assertEquals("e",msg.contenu());
       
        assertEquals(0,d.messagesNonLus().size());
    }

    /**
     * Ce Thread s'occupe de lire les messages non lus d'un Diviseur ...
     *
     */
    private static class ThreadTestMessagesNonLus implements Runnable {

        private DiviseurI d;

        public ThreadTestMessagesNonLus(DiviseurI diviseur) {
            this.d = diviseur;
        }
       
        /**
         * This reader polls every 100 ms and stops once nothing is unread. The set is fetched
         * again for printing, so the printed set may differ from the one just tested. Any
         * exception ends the loop with a stack trace.
         */
        public void run() {
            try {
                while (d.messagesNonLus().size()>0) {
                    Set<Integer> nonLus = d.messagesNonLus();
                    System.out.println("d.messagesNonLus() : "+nonLus);
                    Thread.sleep(100);    
                } 
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
   
    /**
     * Ce Thread se charge d'essayer de lire des messages d'un diviseur
     *
     */
    private static class ThreadTestLireMessage implements Runnable {

        private DiviseurI d;

        private Random random = new Random();
       
        public ThreadTestLireMessage(DiviseurI diviseur) {
            this.d = diviseur;
        }
       
        /**
         * This reader reads a random index from 0 to 4 every 10 ms and has no exit condition, so
         * only an exception ends it. Index 4 holds no message in scenario 4, where only four
         * messages are sent.
         */
        public void run() {
            try {
                while (true) {
                    Message msg = d.lire(random.nextInt(5));
                    System.out.println("msg lu : "+msg.contenu());
                    Thread.sleep(10);    
                } 
            } catch (Exception ex) { // votre exception est une InterruptedException
                                     // en principe mais il y a peut être
                                     // d'autres exceptions qui peuvent survenir ?
            }
        }

    }


    /**
     * There are no assertions; the outcome is only printed. pool.shutdown() does not interrupt
     * running tasks, so the endless readers keep running after this method returns.
     */
    public void testScenario4() throws Exception {
        // nous déclarons un pool de 20 Threads
        ExecutorService pool = Executors.newFixedThreadPool(20);
        DiviseurI d = new Diviseur("d3");
        d.envoyer(new Message("a"),new Message("b"),new Message("c"),new Message("d"));
       
        // Lancement de 4 Threads s'occupant d'analyser le diviseur en affichant
        // les messages non lus
        pool.execute(new ThreadTestMessagesNonLus(d));
        pool.execute(new ThreadTestMessagesNonLus(d));
        pool.execute(new ThreadTestMessagesNonLus(d));
        pool.execute(new ThreadTestMessagesNonLus(d));
       
        // Mettons nous en pause un petit peu pour laisser les autres Threads déscendre
        Thread.sleep(5000);

        // lancement d'autres Threads afin de consommer les messages du diviseur
        // Et si vous les relancez plusieurs fois c'est encore mieux !
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
        pool.execute(new ThreadTestLireMessage(d));
       
       // laissons nous encore un temps pour arrêter les Threads ...
        Thread.sleep(10000);
       
        // on met à l'arrêt les Threads ...
        // Ils ne sont pas forcément tous initialisés ...
        pool.shutdown();
       
    }
   
    /**
     * The second instance, built with the name "dd", must see the 5 messages sent through the
     * first one, so messages belong to the name, not the instance.
     */
    public void testScenario5() throws Exception {
        DiviseurI dd = new Diviseur("dd");
       
        // Créons un newsgroup nommée "dd" ...
        Message msg0 = new Message("zero");
        Message msg1 = new Message("un");
        Message msg2 = new Message("deux");
        Message msg3 = new Message("trois");
        Message msg4 = new Message("quatre");
       
        dd.envoyer(msg0,msg1,msg2,msg3,msg4);
       
        assertEquals(5,dd.messagesNonLus().size());
       
        // créons un abonné ...
        DiviseurI d = new Diviseur("dd");
       
        // le Diviseur d doit récupérer tous les messages de dd ...
        assertEquals(5,d.messagesNonLus().size());
    }
   
    public void testScenario6() throws Exception {
        DiviseurI d = new Diviseur("d");
        Message msg0 = new Message("zero");
        Message msg1 = new Message("un");
        Message msg2 = new Message("deux");
        Message msg3 = new Message("trois");
        Message msg4 = new Message("quatre");
       
        d.envoyer(msg0,msg1,msg2,msg3,msg4);
       
        // je lis le message 2
        d.lire(2);
       
        // il doit il y avoir 4 messages non lus
        assertEquals(4,d.messagesNonLus().size());
       
        // création d'un nouvel abonné au newsgroup "d"
        d = new Diviseur("d");
       
        // Read state is shared by name too: message 2, read through the first instance, stays
        // read, so 4 are unread, not 5.
        assertEquals(4,d.messagesNonLus().size());
    }
   

}
