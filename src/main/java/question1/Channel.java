/*
 * FIFO channel of IMessage values on an unbounded LinkedBlockingQueue; get waits up to timeout
 * milliseconds, and toString gives the channel's name.
 */
package question1;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Channel implements IChannel {
	private BlockingQueue<IMessage> queue;
	private String name;
	
	public Channel(String name) {
		this.name = name;
		this.queue = new LinkedBlockingQueue<>();
	}
	public void put(IMessage message) {
		try {
			this.queue.put(message);
		}
		catch(InterruptedException e) {
			throw new RuntimeException("ne devrait pas se produire...");
		}
	}
	
	
	public IMessage get(long timeout) throws InterruptedException {
		IMessage message = this.queue.poll(timeout, TimeUnit.MILLISECONDS);
		if(message == null) {
			// A timeout surfaces as an InterruptedException with this exact text, which Replier
			// tests to tell it apart from a real interrupt.
			throw new InterruptedException("waiting time elapses");
		}
		return message;
	}
	
	public String toString() {
		return this.name;
	}
	
}
