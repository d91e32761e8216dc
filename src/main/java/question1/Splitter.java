package question1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Splitter<M> implements SplitterI<M> {
	private List<M> messages;
	private TreeSet<Integer> nonLus = new TreeSet<>(); // registre des messages non lus

	public Splitter() {
	}

	public synchronized void send(M... messagesArray) throws Exception {
		// A new batch is refused while unread messages remain. A batch that was never sent or is
		// fully read allows it.
		if (nonLus.size() > 0)
			throw new Exception("tous les messages n'ont pas été lus ...");
		else {
			// instanciation du registre
			messages = new ArrayList<>();
			// remplissage du récipient
			Collections.addAll(messages, messagesArray);
			for (int i = 0; i < messages.size(); i++)
				nonLus.add(i);
		}
	}

	public synchronized M get(int index) throws Exception {
		try {
			// The read flag is set only after the access succeeds. A bad index and an absent
			// batch become checked exceptions.
			M element = messages.get(index);
			nonLus.remove(index);
			return element;
		} catch (IndexOutOfBoundsException e) {
			throw new Exception("cet index est erroné ...");
		} catch (NullPointerException e) {
			throw new Exception("pas de messages à consulter ...");
		}
	}

	public Iterator<M> iterator() {
		return new TableIterator();
	}

	// définition de la classe TableIterator
	private class TableIterator implements java.util.Iterator<M> {
		// Walks from the last unread message: [a, b, c] yields c, b, a. Each one is marked read,
		// so hasNext is false once nothing is unread, and a new iterator goes on from there.

		public boolean hasNext() {
			synchronized (Splitter.this) {
				return nonLus.size() > 0;
			}
		}

		public M next() {
			synchronized (Splitter.this) {
				// après lecture, le message est marqué lu ; last() lève une exception s'il n'y en a plus
				int index = nonLus.last();
				nonLus.remove(index);
				return messages.get(index);
			}
		}

		/**
		 * next already marks each element read.
		 */
		public void remove() {
		}
	}


	public synchronized void reset() {
		messages = null;
		nonLus.clear();
	}

	public synchronized void clear() throws Exception {
		// The batch is dropped even when messages remain unread, and the exception is raised
		// only afterwards.
		boolean tousLus = nonLus.isEmpty();
		reset();
		if (tousLus == false)
			throw new Exception("tous les messages n'ont pas été lus ...");
	}

	public synchronized Set<Integer> unreadMessages() throws Exception {
		// Remaining unread indices, in order, as a copy.
		if (messages == null)
			throw new Exception("aucun envoi n'a eu lieu ...");
		return new TreeSet<>(nonLus);
	}
}
