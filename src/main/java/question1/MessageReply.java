/*
 * Reply message whose Channel lives in its own field, while the inherited field stays null and the
 * id -1.
 */
package question1;

public class MessageReply extends Message implements IMessageReply{

	private Channel replyChannel;
	
	public MessageReply(String content, Channel replyChannel) {
		super(content);
		this.replyChannel = replyChannel;
	}
	
	public Channel getReplyChannel() {
		return replyChannel;
	}
	
	public String toString() {
		return "message:<"+getContent()+","+getReplyChannel()+">";
	}
}
