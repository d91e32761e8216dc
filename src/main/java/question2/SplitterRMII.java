package question2;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Set;

/**
 * Extending Remote makes these the only methods reachable through the stub. M must be Serializable
 * because messages are passed by value across the network.
 */
public interface SplitterRMII <M extends Serializable> extends Remote {

	/**
	 * envoi un ou plusieurs messages.
	 * Un thread concurrent peut aussi bien émettre.
	 * @param messages les messages à émettre.
	 */
	public void send(M... messages) throws RemoteException, Exception;

	/**
	 * lecture d'un message par son indice.
	 * Un thread concurrent peut aussi bien lire des indices
	 * existants que des indices inexistants.
	 * Le message peut ou non être lu plusieurs fois.
	 * 
	 * @param index l'indice du message.
	 * @return le message
	 */
	public M get(int index) throws RemoteException, Exception;
	
	
	  /**
     * efface tous les messages.
     */
    public void clear() throws RemoteException, Exception;

	/**
	 * calcul les messages 
	 * qui n'ont jamais encore été lus par un "get".
	 * L'indice d'un message n'a pas à être connu d'avance :
	 * tous les messages envoyés doivent être considérés.
	 * 
	 * @return la liste des indices de messages à lire
	 */
	public Set<Integer> unreadMessages() throws RemoteException, Exception;

}
