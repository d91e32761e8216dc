package question1;

public class Requestor implements IRequestor {
	private IChannel requestChannel;
	private IChannel replyChannel;
	private IMessage messageSent;
	private IMessage messageReceived;
	private Object synchro;

	public Requestor(IChannel requestChannel, IChannel replyChannel) {
		this.requestChannel = requestChannel;
		this.replyChannel = replyChannel;
		synchro = new Object();
	}

	public void send(IMessage message) {
		requestChannel.put(message);
		// The message is recorded only after put returns.
		messageSent = message;
	}

	public IMessage receive(long timeout) throws InterruptedException {
		// If get throws, messageReceived keeps its previous value.
		messageReceived = replyChannel.get(timeout);
		synchronized(synchro) {
			// réveille un thread en attente dans getTheLastMessageReceived
			synchro.notify();
		}
		return messageReceived;
	}

	public IMessage getTheLastMessageSent() {
		return messageSent;
	}

	public IMessage getTheLastMessageReceived() {
		// attend une notification sur synchro avant de rendre
		// le dernier message reçu
		try {
			synchronized(synchro) {
				// Blocks until a receive has set a message and called notify on synchro; a message
				// already received is returned at once.
				while (messageReceived == null)
					synchro.wait();
			}
		}
		catch(InterruptedException e) {
			// l'interruption est rendue à l'appelant, qui reçoit la valeur courante
			Thread.currentThread().interrupt();
		}
		
		return messageReceived;
	}
}
