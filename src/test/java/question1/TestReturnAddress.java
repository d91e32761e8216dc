package question1;

import junit.framework.TestCase;

public class TestReturnAddress extends TestCase {

    /**
     * Both requestors send on one request channel, but each message names its own reply channel,
     * so each answer reaches only its sender.
     */
    public void testReturnAddressPattern() throws Exception {

        // création de trois canaux de communication
        IChannel requestChannel = new ChannelImpl();
        IChannel replyChannel_1 = new ChannelImpl();
        IChannel replyChannel_2 = new ChannelImpl();

        // Création de deux objets de type Requestor
        IRequestor requestor_1 = new RequestorImpl(requestChannel,replyChannel_1);
        IRequestor requestor_2 = new RequestorImpl(requestChannel,replyChannel_2);
       
        // Création du server qui va exécuter les requêtes
        // et envoyers des réponses (supposons que le traitement
        // d'un message dure 10 secondes)
        new ReplierImpl(requestChannel,10000L);

        // création de deux messages associés à chacun des deux requestors
        IMessage message1 = new Message("requestor 1",replyChannel_1,1L);
        IMessage message2 = new Message("requestor 2",replyChannel_2,2L);

        // envoyons un premier message au replier
        System.out.println("Envoi de "+message2);
        requestor_2.send(message2);
        Thread.sleep(1000); // laissons 1 seconde au Replier pour traiter le message ...
        // The 1 s sleep is shorter than the replier's 10 s processing time, so this receive
        // blocks. The 20 s timeout leaves margin over those 10 s. The reply is expected to carry
        // the request's text unchanged.
        IMessage received = requestor_2.receive(20000L); // on attend au plus l'arrivée de 20 secondes ...
        // après le réveil de la lecture on regarde que se qui est reçu par requestor_2
        System.out.println("Réception après 2 secondes de "+received);
        assertEquals("requestor 2",received.getContent().toString());

        // envoi du second message au replier
        System.out.println("Envoi de "+message1);
        // The second request goes out only after the first reply came back, so the replier handles
        // one request at a time in this test.
        requestor_1.send(message1);
        Thread.sleep(1000); // laissons même 1 seconde au Replier pour traiter le message ...
        received = requestor_1.receive(20000L); // on attend encore au plus l'arrivée de 20 secondes ...
        // après le réveil de la lecture on regarde que se qui est reçu par requestor_1
        System.out.println("Réception après 3 secondes de "+received);
        assertEquals("requestor 1",received.getContent());
    }

    public void testGetTheLastMessageReceivedApresReception() throws Exception {
        IChannel replyChannel = new ChannelImpl();
        RequestorImpl requestor = new RequestorImpl(new ChannelImpl(), replyChannel);
        replyChannel.put(new Message("réponse"));
        requestor.receive(1000L);
        Thread lecteur = new Thread(requestor::getTheLastMessageReceived);
        lecteur.start();
        lecteur.join(1000L);
        assertFalse(lecteur.isAlive());
    }

    public static class RequestorThread extends Thread {

        private IMessage message;

        private IRequestor requestor;

        /**
         * The constructor calls start(), so creating the object is enough to send. Exceptions in
         * run are dropped silently.
         */
        public RequestorThread(IRequestor requestor, IMessage message) {
            this.requestor = requestor;
            this.message = message;
            start();
        }

        public void run() {
            try {
                requestor.send(message);
                Thread.sleep(1000);
            } catch (Exception ex) {
            }
        }
    }
   
}
