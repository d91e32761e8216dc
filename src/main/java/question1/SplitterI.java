package question1;

import java.util.Iterator;

/**
 * Iterable whose iterator removes each message as it returns it, so a batch is traversed only
 * once.
 */
public interface SplitterI extends Iterable<String> {
	// envoyer un lot de messages à répartir
	public void send(String[] messages) throws Exception;

	// parcourir les messages en les consommant
	public Iterator<String> iterator();

	// supprimer le lot des messages
	public void reset();
	
	// donner les messages n'ayant pas encore été consultés
	public String[] unreadMessages();
}
