package question1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Splitter implements SplitterI {
	private List<String> messages;

	public Splitter() {
	}

	public void send(String[] messagesArray) throws Exception {
		// A new batch is refused while unread messages remain. A batch that was never sent or is
		// fully consumed allows it.
		if (messages != null && messages.size() > 0)
			throw new Exception("tous les messages n'ont pas été lus ...");
		else {
			// instanciation du registre
			messages = new ArrayList<>();
			// remplissage du récipient
			Collections.addAll(messages, messagesArray);
		}
	}

	public Iterator<String> iterator() {
		// send must have been called first, because the iterator reads the list directly.
		return new TableIterator(messages);
	}

	// définition de la classe TableIterator
	private class TableIterator implements java.util.Iterator<String> {
		private int index;
		private List<String> messages;

		public TableIterator(List<String> messages) {
			this.messages = messages;
			// Walks from the end: [a, b, c] yields c, b, a. Each element is removed, so the list
			// is empty once hasNext is false.
			index = messages.size();
		}

		public boolean hasNext() {
			return index > 0;
		}

		public String next() {
			index--;
			// après lecture, vidage du message
			String element = messages.get(index);
			// Removing the last element shifts nothing.
			messages.remove(index);
			return element;
		}

		/**
		 * next already removes each element.
		 */
		public void remove() {
		}
	}


	public synchronized void reset() {
		messages.clear();
	}

	public String[] unreadMessages() {
		// Remaining unread messages, in their original order.
		String[] itemsArray = new String[messages.size()];
		return messages.toArray(itemsArray);  // obtenir la collection sous forme de tableau
	}
}
