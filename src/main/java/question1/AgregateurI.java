/*
 * Operations of a batch collector of Message objects; through this interface every implementation
 * is marked Serializable.
 */
package question1;

import java.io.Serializable;

public interface AgregateurI extends Serializable {

	public void recevoir(Message message) throws Exception;

	public Message[] lireMessages() throws Exception;

	public void initialiser(int taille) throws Exception;

	public void vider() throws Exception;

	public void annuler() throws Exception;
}
