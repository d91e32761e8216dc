package question1;

import junit.framework.TestCase;

/**
 * Classe de test du pattern "Adresse de retour"
 *
 */
public class TestReturnAddressPattern extends TestCase {

    /**
     * Both requests are sent before either reply is read. Checking the correlationId proves each
     * requestor got its own reply, not just whichever reply came first.
     */
    public void testReturnAddressPattern() throws Exception {
        // création de trois canaux de communication
        IChannel requestChannel = new Channel("Request Channel");
        IChannel replyChannel_1 = new Channel("Reply Channel 1");
        IChannel replyChannel_2 = new Channel("Reply Channel 2");

        // Création de deux objets de type Requestor
        IRequestor requestor_1 = new Requestor(requestChannel,replyChannel_1);
        IRequestor requestor_2 = new Requestor(requestChannel,replyChannel_2);
       
        // Création du server qui va exécuter les requêtes
        // et envoyers des réponses (supposons que le traitement
        // d'un message dure 10 secondes)
        new Replier(requestChannel,10000L);

        // création de deux messages associés à chacun des deux requestors
        IMessage message1 = new Message("message_1",replyChannel_1,1L);
        IMessage message2 = new Message("message_2",replyChannel_2,2L);

        // envoyons un premier message au replier
        System.out.println("Envoi de "+message2+" depuis requestor_2");
        requestor_2.send(message2);

        // envoi du second message au replier
        System.out.println("Envoi de "+message1+" depuis requestor_1");
        requestor_1.send(message1);
       
        // The 2 s sleep plus the 10 s timeout below gives requestor_1 about 12 s, against a 10 s
        // processing time per request.
        Thread.sleep(2000);
       
        // examinons les réponses associée aux requêtes "message1" et "message2"
        IMessage received = requestor_1.receive(10000L); // on attend 10 secondes max ...
        System.out.println("\n\tRéception de "+received+" par requestor_1");
        assertEquals("message_1",received.getContent().toString()); // on vérifie que le contenu du message reçu est correcte
        assertEquals(1L,received.getCorrelationId()); // on vérifie qu'on a bien récupéré le message avec comme correlationId 1

        received = requestor_2.receive(10000L); // on attend toujours au plus l'arrivée de 10 secondes ...
        System.out.println("\n\tRéception de "+received+" par requestor_2");
        assertEquals("message_2",received.getContent().toString()); // on vérifie que le contenu du message reçu est correcte
        assertEquals(2L,received.getCorrelationId()); // on vérifie qu'on a bien récupéré le message avec comme correlationId 2
    }

    public void testGetTheLastMessageReceivedAttendLaReponse() throws Exception {
        IChannel requestChannel = new Channel("Request Channel");
        IChannel replyChannel = new Channel("Reply Channel");
        Requestor requestor = new Requestor(requestChannel, replyChannel);
        new Replier(requestChannel, 10000L);
        IMessage[] attendu = new IMessage[1];
        Thread lecteur = new Thread(() -> attendu[0] = requestor.getTheLastMessageReceived());
        lecteur.start();
        while (lecteur.getState() != Thread.State.WAITING)
            Thread.sleep(10);
        requestor.send(new Message("message_3", replyChannel, 3L));
        requestor.receive(10000L);
        lecteur.join(10000L);
        assertEquals(3L, attendu[0].getCorrelationId());
    }

    public void testReplierInterrompuSArrete() throws Exception {
        Replier replier = new Replier(new Channel("Request Channel"), 10000L);
        while (replier.getState() != Thread.State.TIMED_WAITING)
            Thread.sleep(10);
        replier.interrupt();
        replier.join(1000L);
        assertFalse(replier.isAlive());
    }

}
