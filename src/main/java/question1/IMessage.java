package question1;

/**
 * A request or reply with content, a reply channel and a correlation id.
 */
public interface IMessage {
	public IChannel getReplyChannel();

	public Object getContent();

	public long getCorrelationId();
}
