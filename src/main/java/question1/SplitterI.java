package question1;

import java.util.Iterator;
import java.util.Set;

/**
 * Iterable whose iterator marks each message read as it returns it, so a batch is traversed only
 * once. Messages can also be read, and read again, by index.
 */
public interface SplitterI<M> extends Iterable<M> {
	// envoyer un lot de messages à répartir
	public void send(M... messages) throws Exception;

	// consulter le message à l'index idx
	public M get(int index) throws Exception;

	// parcourir les messages en les consommant
	public Iterator<M> iterator();

	// supprimer le lot des messages, mais en toute sécurité
	public void clear() throws Exception;

	// supprimer le lot des messages
	public void reset();
	
	// donner le jeu des index de messages n'ayant pas encore été consultés
	public Set<Integer> unreadMessages() throws Exception;
}
