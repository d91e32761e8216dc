package question1;

import java.util.Set;

/**
 * A batch of messages read by index, tracking which indices are still unread.
 */
public interface DiviseurI {
	// envoyer un lot de messages à répartir
	public void envoyer(Message... messages) throws Exception;

	// consulter le message à l'index idx
	public Message lire(int index) throws Exception;

	// supprimer le lot des messages, mais en toute sécurité
	public void vider() throws Exception;

	// donner le jeu des index de messages n'ayant pas encore été consultés
	public Set<Integer> messagesNonLus() throws Exception;
}
