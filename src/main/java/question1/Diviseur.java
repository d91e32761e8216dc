/*
 * Holds one batch of Message objects and a map from each index to a read flag. Both are written to
 * two files named after nom after every envoyer, lire and vider, so a Diviseur built with the same
 * nom resumes the last saved state. A new batch is accepted only when every flag is true. The four
 * interface methods are synchronized on the instance.
 */
package question1;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Covers the unchecked cast of the deserialized flag map in restoreMessages.
 */
@SuppressWarnings("unchecked")
public class Diviseur implements DiviseurI {
	private Message[] messages;
	private Map<Integer, Boolean> messagesLus; // registre des messages à lire
	private String nom;

	private final static String FILENAME1 = "splitterMessages_";
	private final static String FILENAME2 = "splitterMessagesLus_";

	public Diviseur(String nom) {
		this.nom = nom;
		try {
			restoreMessages(this, nom);
		} catch (Exception e) {
			// Any restore failure, such as absent files on first use, starts with no batch and an
			// empty flag map.
			messages = null;
			messagesLus = new TreeMap<Integer, Boolean>();
		}
	}

	// ---------------------------------------------------------------------
	// Implémentation des méthodes de DiviseurI
	// ---------------------------------------------------------------------

	public synchronized void envoyer(Message... messages) throws Exception {
		// An empty flag map counts as all read, so the first envoyer after an empty start passes
		// this check.
		if (!tousLesMessagesSontLus())
			throw new Exception("tous les messages n'ont pas été lus ...");
		else {
			// The varargs array itself is kept, not copied, and each index from 0 to length-1 gets
			// a false flag.
			this.messages = messages;
			messagesLus.clear();
			for (int i = 0; i < messages.length; i++)
				messagesLus.put(i, false);
			saveMessages(this, nom);
		}
	}

	private boolean tousLesMessagesSontLus() {
		for (Integer i : messagesLus.keySet())
			if (!messagesLus.get(i).booleanValue())
				return false;
		return true;
	}

	public synchronized Message lire(int index) throws Exception {
		try {
			Message m = messages[index];
			// Reading an index again is allowed and leaves it read; the flag is saved before the
			// message is returned.
			messagesLus.put(index, true);
			saveMessages(this, nom);
			return m;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new Exception("cet index est erroné ...");
		} catch (NullPointerException e) {
			// messages is null before any envoyer and after vider, which leads here.
			throw new Exception("pas de messages à consulter ...");
		}
	}

	public synchronized void vider() throws Exception {
		// Flags are checked first, so the batch is emptied and saved even when messages were
		// unread, and only then is the exception raised.
		boolean tousLus = tousLesMessagesSontLus();
		messages = null;
		messagesLus.clear();
		saveMessages(this, nom);
		if (tousLus == false)
			throw new Exception("tous les messages n'ont pas été lus ...");
	}

	public synchronized Set<Integer> messagesNonLus() throws Exception {
		// After vider messages is null, so this fails until the next envoyer.
		if (messages == null)
			throw new Exception("aucun envoi n'a eu lieu ...");
		Set<Integer> set = new TreeSet<Integer>();
		for (Integer i : messagesLus.keySet())
			if (!messagesLus.get(i).booleanValue())
				set.add(i);
		return set;
	}

	// ---------------------------------------------------------------------
	// Fonctions de sauvegarde et restauration des messages
	// ---------------------------------------------------------------------

	private static void saveMessages(Diviseur splitter, String nom) throws Exception {

		// Two files per nom: nom "a" uses splitterMessages_a.ser and splitterMessagesLus_a.ser.
		// writeObject requires the Message elements to be serializable. Each file is closed even
		// when writing fails.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(FILENAME1 + nom + ".ser"))) {
			oos.writeObject(splitter.messages);
		}

		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(FILENAME2 + nom + ".ser"))) {
			oos.writeObject(splitter.messagesLus);
		}
	}

	private static void restoreMessages(Diviseur splitter, String nom) throws Exception {

		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(FILENAME1 + nom + ".ser"))) {
			splitter.messages = (Message[]) ois.readObject();
		}

		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(FILENAME2 + nom + ".ser"))) {
			splitter.messagesLus = (Map<Integer, Boolean>) ois.readObject();
		}
	}
}
