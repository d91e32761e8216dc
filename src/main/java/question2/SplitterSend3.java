package question2;

import java.io.Serializable;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;

public class SplitterSend3 {

	public static void main(String[] args) throws Exception {
		System.setSecurityManager(new RMISecurityManager());
		
		SplitterRMII<Class<?>> splitter = (SplitterRMII<Class<?>>) Naming.lookup("splitter");
		try {
	    	splitter.clear();
	    } catch (Exception e) {
	    	// l'implémentation du clear dans une implémentation "réelle" peut
	    	// positivement renvoyer une exception, mais dans cet exemple on n'a pas le droit.
	    }
		// Class objects are Serializable, so they can be sent as messages. The receiving side must
		// be able to load each named class.
		splitter.send(Integer.class, Boolean.class, SplitterRMI.class, SplitterRMII.class, Serializable.class, SplitterSend3.class);

		while (splitter.unreadMessages().size() > 0 ){
			System.out.println(splitter.unreadMessages().size()+" message(s) non lu(s)," +
			    " leur(s) indice(s) : " + splitter.unreadMessages());
			Thread.sleep(500);
		}
	}
}
