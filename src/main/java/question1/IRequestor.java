package question1;

/**
 * Sends requests and waits, up to a timeout, for replies.
 */
public interface IRequestor {

	// envoie un requestMessage
	public void send(IMessage requestMessage) throws Exception;
	// attend de recevoir un replyMessage
	// au bout du temps de garde,
	// leve une exception
	public IMessage receive(long delay) throws InterruptedException;
}
