/*
 * Value holding content, reply channel and correlation id. The copy constructor takes these three
 * from any IMessage, and the String constructor leaves the channel null and the id -1. Equality
 * compares content with equals but the reply channel by identity.
 */
package question1;

import java.io.Serializable;

public class Message implements IMessage, Serializable {

	private Object content;
	/**
	 * Serializing a Message writes this field too, so it must be null or a serializable channel
	 * whenever the message is written.
	 */
	private IChannel replyChannel;
	private long correlationId;
	
	public Message(Object content, IChannel replyChannel, long correlationId) {
		this.content = content;
		this.replyChannel = replyChannel;
		this.correlationId = correlationId;
	}
	public Message(IMessage message) {
		content = message.getContent();
		replyChannel = message.getReplyChannel();
		correlationId = message.getCorrelationId();
		 
	}
	public Message(String content) {
		this(content,null,-1L);
	}
	public IChannel getReplyChannel() {
		return replyChannel;
	}

	public Object getContent() {
		return content;
	}

	public Object contenu() {
		return content;
	}
	public String toString() {
		return "message:<"+content+","+
				replyChannel+","+correlationId+">";
	}
	public long getCorrelationId() {
		return correlationId;
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof Message))
			return false;
		Message msg = (Message) obj;
		return content.equals(msg.getContent()) &&
				replyChannel == msg.getReplyChannel() &&
				correlationId == msg.getCorrelationId();
	}
	
	
	
}
