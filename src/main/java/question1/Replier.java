package question1;

public class Replier extends Thread implements IReplier {
	private IChannel requestChannel;
	private IMessage messageReceived;
	private long timeout;

	public Replier(IChannel requestChannel, long timeout) {
		this.requestChannel = requestChannel;
		this.timeout = timeout;
		// The thread starts before the constructor returns.
		setPriority(MAX_PRIORITY);
		this.start();
	}

	public IMessage getTheLastMessageReceived() {
		return messageReceived;
	}

	public void run() {
		// The catch is inside the loop, so a timeout is logged and polling continues; an interrupt
		// stops the loop.
		while(!interrupted())
		try {
			// reçoit un nouveau message
			messageReceived = requestChannel.get(timeout);
			// construit une copie du message reçu
			IMessage returnMessage = new Message(messageReceived);

			// il envoie la réponse sur le canal-réponse associé
			// au message reçu...
			messageReceived.getReplyChannel().put(returnMessage);
		}
		catch(InterruptedException ie) {
			System.err.println("arrêt: délai de garde échu..");
			// le canal signale un délai échu sous ce message ; toute autre exception est une
			// interruption, dont l'indicateur effacé est rétabli pour arrêter la boucle
			if (!"waiting time elapses".equals(ie.getMessage()))
				interrupt();
		}
	}
	
	
}
