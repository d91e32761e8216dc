package question1;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects exactly size messages, then releases them together as one batch.
 */
public class Aggregator implements AggregatorI {
	private List<String> messages = new ArrayList<>(); // le récipient des messages
	private int size; // le nombre de messages attendus

	public Aggregator(int size) {
		this.size = size;
	}

	public void send(String message) throws Exception {
		// A send past the expected count is refused and nothing is stored.
		if (messages.size() == size)
			throw new Exception("le nombre de messages attendus est déjà atteint !");
		// Messages are kept in arrival order, so sends of a, b, c give the array [a, b, c].
		messages.add(message);
	}

	public String[] getMessages() throws Exception {
		if (messages.size() == size) {
			// The messages are copied into the array before clear, and clear lets a new batch of
			// the same size start.
			String[] msg = messages.toArray(new String[0]);
			messages.clear();
			return msg;
		}
		else
			throw new Exception("la lecture intervient avant le nombre de messages escomptés !");
	}

	public void reset() {
		messages.clear();
	}

	public void setSize(int size) throws Exception {
		if (messages.size() != 0)
			throw new Exception("L'aggrégateur n'est pas vide");
		this.size = size;
	}

	public int getSent() {
		return messages.size();
	}
}
