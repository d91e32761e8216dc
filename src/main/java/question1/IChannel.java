package question1;

/**
 * Queue carrying messages between a requestor and a replier.
 */
public interface IChannel {
	// depose un message dans le récipient
	public void put(IMessage message);
	// tente de recuperer un message,
	// au bout du temps de garde,
	// leve une exception
	public IMessage get(long timeout) throws InterruptedException;
}
