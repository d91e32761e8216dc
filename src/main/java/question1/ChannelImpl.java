/*
 * Unnamed FIFO channel of IMessage values on an unbounded LinkedBlockingQueue; get waits up to
 * timeout milliseconds and turns an empty wait into an InterruptedException.
 */
package question1;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChannelImpl implements IChannel {
	private BlockingQueue<IMessage> queue;

	public ChannelImpl() {
		queue = new LinkedBlockingQueue<>();
	}

	public void put(IMessage message) {
		try {
			queue.put(message);
		} catch (InterruptedException e) {
			throw new RuntimeException("ne devrait pas se produire");
		}
	}

	public IMessage get(long timeout) throws InterruptedException {
		IMessage message = queue.poll(timeout, TimeUnit.MILLISECONDS);
		if (message == null)
			throw new InterruptedException("waiting time elapses");
		return message;
	}

	public String toString() {
		// Shows the queued messages through the queue's own toString, for example ChannelImpl:[m1,
		// m2].
		return "ChannelImpl:" + queue;
	}
}
