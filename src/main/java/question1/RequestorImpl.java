package question1;

public class RequestorImpl implements Requestor {
	private Channel requestChannel;
	private Channel replyChannel;
	private Message messageSent;
	private Message messageReceived;
	private Object synchro;

	public RequestorImpl(Channel requestChannel, Channel replyChannel) {
		this.requestChannel = requestChannel;
		this.replyChannel = replyChannel;
		synchro = new Object();
	}

	public void send(Message message) {
		requestChannel.send(message);
		messageSent = message;
	}

	public Message receive(long timeout) throws InterruptedException {
		// On timeout the exception propagates before notify, so waiting threads are not woken.
		messageReceived = replyChannel.receive(timeout);
		synchronized(synchro) {
			// Wakes one waiting thread only. A caller that starts waiting after this waits for the
			// next receive.
			synchro.notify();
		}
		System.out.println("receive : " + messageReceived);
		return messageReceived;
	}

	public Message getTheLastMessageSent() {
		return messageSent;
	}

	public Message getTheLastMessageReceived() {
		// attend la notification émise par receive avant de rendre
		// le dernier message reçu
		try {
			// Blocks until the next receive completes, even if a message was already received.
			synchronized(synchro) {
				synchro.wait();
			}
		}
		catch(Exception e) {

		}
		
		return messageReceived;
	}
}
