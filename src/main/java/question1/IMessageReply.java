package question1;

/**
 * Reply message. It redeclares getReplyChannel with the same signature.
 */
public interface IMessageReply extends IMessage{
	public IChannel getReplyChannel();
}
