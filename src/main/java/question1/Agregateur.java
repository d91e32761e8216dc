package question1;

import java.util.List;
import java.util.Vector;

/**
 * Aggregator that holds at most tailleMax messages and gives them out only as a complete batch.
 */
public class Agregateur implements AgregateurI {

	private List<Message> messages; // le récipient des messages
	private List<Message> sauvegarde;
	private int tailleMax;
	private String nom;

	public Agregateur(String nom, int tailleMax) {
		this.nom = nom;
		// tailleMax is only the initial capacity here, and the limit itself is enforced in
		// recevoir.
		this.messages = new Vector<Message>(tailleMax);
		this.tailleMax = tailleMax;
		this.sauvegarde = new Vector<Message>();
	}

	// envoyer un message à l'agrégateur
	@Override
	public void recevoir(Message message) throws Exception {
		// When full, the extra message is still kept in sauvegarde before being refused with an
		// exception.
		if (this.messages.size() == this.tailleMax) {
			this.sauvegarde.add(message);
			throw new Exception("le nombre de messages attendus est déjà atteint !");
		}

		else
			this.messages.add(message);
	}
	// tous les messages attendus sont-ils arrivés ? Si la réponse est oui,
	// les fournir sous la forme d'un tableau. Autrement propager une exception

	@Override
	public Message[] lireMessages() throws Exception {
		// Only a full batch can be read. Reading empties messages so the next batch starts at
		// zero, and sauvegarde is left untouched.
		if (this.messages.size() == this.tailleMax) {
			Message[] msg = this.messages.toArray(new Message[0]);
			messages.clear();
			return msg;
		} else
			throw new Exception("la lecture intervient avant le nombre de messages escomptés !");
	}

	@Override
	public void initialiser(int taille) throws Exception {
		if (this.messages.size() == this.tailleMax) {
			throw new Exception("le lot complet n'a pas encore été lu !");
		}
		// un lot partiel est abandonné
		this.messages.clear();
		this.tailleMax = taille;
	}

	@Override
	public void vider() throws Exception {
		this.messages.clear();
	}

	@Override
	public void annuler() throws Exception {
		this.messages.clear();
		this.sauvegarde.clear();
	}
}
