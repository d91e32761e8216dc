package question1;

public class RequestorImpl implements IRequestor {
	private IChannel requestChannel;
	private IChannel replyChannel;
	private IMessage messageSent;
	private IMessage messageReceived;
	private Object synchro;

	public RequestorImpl(IChannel requestChannel, IChannel replyChannel) {
		this.requestChannel = requestChannel;
		this.replyChannel = replyChannel;
		synchro = new Object();
	}

	public void send(IMessage message) {
		requestChannel.put(message);
		messageSent = message;
	}

	public IMessage receive(long timeout) throws InterruptedException {
		// On timeout the exception propagates before notify, so waiting threads are not woken.
		messageReceived = replyChannel.get(timeout);
		synchronized(synchro) {
			// Wakes one waiting thread only. A caller that starts waiting after this gets this
			// message at once.
			synchro.notify();
		}
		System.out.println("receive : " + messageReceived);
		return messageReceived;
	}

	public IMessage getTheLastMessageSent() {
		return messageSent;
	}

	public IMessage getTheLastMessageReceived() {
		// attend la notification émise par receive avant de rendre
		// le dernier message reçu
		try {
			// Blocks until a receive completes, unless a message was already received.
			synchronized(synchro) {
				while (messageReceived == null)
					synchro.wait();
			}
		}
		catch(InterruptedException e) {
			// l'interruption est rendue à l'appelant
			Thread.currentThread().interrupt();
		}
		
		return messageReceived;
	}
}
