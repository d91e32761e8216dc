package question2;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.util.Random;

/** <b>SplitterReceive</b> reçoit des messages */
public class SplitterReceive {

	public static void main(String[] args) throws Exception {

		System.setSecurityManager(new RMISecurityManager());

		System.out.print("SplitterReceiver ");
		
		while (true) {
			// The lookup is repeated every outer round, so a splitter rebound in the meantime is
			// picked up.
			SplitterRMII<?> splitter = (SplitterRMII<?>) Naming
					.lookup("rmi://splittermain.example:1099/splitter");

			// on attends le plus possible
			boolean tableVide = true;
			// Polls once per second until something is unread. Failures are swallowed and only
			// print a dot, so the loop keeps waiting, one second before each new try.
			do {
				try {
					tableVide = splitter.unreadMessages().size() == 0;
					if (tableVide)
						Thread.sleep(1000);
				} catch (Exception e) {
					Thread.sleep(1000);
				} finally {
					System.out.print(".");
				}
			} while (tableVide );

			int numberOfMessages = splitter.unreadMessages().size(); 
			Random random = new Random();
			
			// on ne reçoit que ce qui est à disposition y compris ceux envoyés
			// ultérieurement
			while (splitter.unreadMessages().size() > 0 ) {
				try {
					// on choisit un indice au hasard, qui peut être inexistant
					int index = random.nextInt(numberOfMessages+2);
					System.out.print("lecture en "+index);
					// A failed get is only printed; the loop ends only when nothing is left
					// unread.
					System.out.print(" de " + splitter.get(index));
					Thread.sleep(2000);
				} catch (Exception e) {
					System.out.print(" exception : "+e.getMessage());
				} finally {
					System.out.println();
				}
			}

		}

	}

}
