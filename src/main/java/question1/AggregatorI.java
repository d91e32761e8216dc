package question1;

/**
 * Contract for gathering a fixed number of messages and handing them over only once all of them
 * have arrived.
 */
public interface AggregatorI {
	// envoyer un message à l'agrégateur
	public void send(String message) throws Exception;

	// tous les messages attendus sont-ils arrivés ? Si la réponse est oui,
	// les fournir sous la forme d'un tableau. Autrement propager une exception
	public String[] getMessages() throws Exception;

	// réinitialiser l'agrégateur par suppression de tous les messages stockés
	public void reset();

	// positionner le nombre de messages attendus, toujours après vidage
	public void setSize(int size) throws Exception;

	// retourner le nombre de messages déjà envoyés
	public int getSent();
}
