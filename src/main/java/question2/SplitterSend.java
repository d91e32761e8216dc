package question2;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;

/**
 * envoie des messages au splitter par RMI.
 */
public class SplitterSend {

	public static void main( String[] args) throws Exception{
		System.setSecurityManager(new RMISecurityManager());
	    SplitterRMII<String> splitter = (SplitterRMII<String>) Naming.lookup("rmi://localhost:1099/splitter");
	    try {
	    	// Clearing first makes the unread count below cover only this run's five messages.
	    	splitter.clear();
	    } catch (Exception e) {
	    	// l'implémentation du clear dans une implémentation "réelle" peut
	    	// positivement renvoyer une exception, mais dans cet exemple on n'a pas le droit.
	    }
	    splitter.send("zero","un","deux","trois","quatre");
		// Polls every half second until a receiver has read everything; with no receiver this
		// never ends.
		while (splitter.unreadMessages().size() > 0 ){
			System.out.println(splitter.unreadMessages().size()+" message(s) non lu(s)," +
			" leur(s) indice(s) : " + splitter.unreadMessages());
			Thread.sleep(500);
		}
	}
	
}
