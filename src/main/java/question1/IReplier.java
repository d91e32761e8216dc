package question1;

/**
 * Gives the message most recently taken from the request channel.
 */
public interface IReplier {
	public IMessage getTheLastMessageReceived();
}
