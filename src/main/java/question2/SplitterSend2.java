/*
 * Finds the splitter in the local RMI registry, empties it, sends the Integers 0 to 4, then prints
 * the unread indices every half second.
 */
package question2;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;

public class SplitterSend2 {

	public static void main(String[] args) throws Exception {
		System.setSecurityManager(new RMISecurityManager());
		
		SplitterRMII<Integer> splitter = (SplitterRMII<Integer>) Naming.lookup("splitter");
		try {
	    	splitter.clear();
	    } catch (Exception e) {}
		splitter.send(0,1,2,3,4);

		// The loop ends only once some reader has read every index.
		while (splitter.unreadMessages().size() > 0 ){
			System.out.println(splitter.unreadMessages().size()+" message(s) non lu(s)," +
			    " leur(s) indice(s) : " + splitter.unreadMessages());
			Thread.sleep(500);
		}
	}
}
