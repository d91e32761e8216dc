package question2;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Set;

import question1.SplitterI;

/**
 * une api pour implémenter le cacher d'un objet cible par RMI.
 */
public class SplitterRMI<M extends Serializable> implements SplitterRMII<M>{

	/** à chaque instance, je sauve sa cible. @see SplitterI */
	private SplitterI<M> splitter;
	
	/**
	 * Créé une enveloppe RMI pour un cacher réel.
	 * 
	 * @param splitter la cible
	 */
	public SplitterRMI( SplitterI<M> splitter) throws RemoteException{
		this.splitter = splitter;
		// Port 0 lets RMI pick an anonymous port. The target is assigned first, so no remote call
		// can reach a null splitter.
		UnicastRemoteObject.exportObject(this, 0);
	}

	/* (non-Javadoc)
	 * @see question2.SplitterRMII#send(M[])
	 */
	@Override
	public void send(M... messages) throws RemoteException, Exception {
		// Every method only delegates, and any exception from the target travels back to the
		// remote caller.
		splitter.send(messages);
	}
	
	/* (non-Javadoc)
	 * @see question2.SplitterRMII#get(int)
	 */
	@Override
	public M get(int index) throws RemoteException, Exception {
		return splitter.get(index);
	}
	
	 /* (non-Javadoc)
     * @see question2.SplitterRMII#clear()
     */
    @Override
    public void clear() throws RemoteException, Exception {
    	splitter.clear();
    }

	/* (non-Javadoc)
	 * @see question2.SplitterRMII#unreadMessages()
	 */
	@Override
	public Set<Integer> unreadMessages() throws RemoteException, Exception {
		return splitter.unreadMessages();
	}
	
}
