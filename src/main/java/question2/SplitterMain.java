package question2;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;

import question1.Splitter;

/** <b>SplitterMain</b>
 * pour que cette application Main fonctionne, il faudra lancer le rmiregistry avant.
 * Lancez ensuite cette classe SplitterMain. Elle va créé une classe RMI et attacher
 * en internet ce point d'entrée sur le port 1099, qui est le port par défaut.
 */
public class SplitterMain {

    /** la RMISecurityManager est nécessaire pour que cette classe aussi */
    /** puisse charger des bouts de code depuis l'autre machine */
	public static void main(String args[]) throws Exception {

		// The security manager is set before the stub is created, so every class this JVM later
		// loads for the remote object goes through it.
		System.setSecurityManager(new RMISecurityManager());
		Remote splitter_stub = new SplitterRMI<String>( new Splitter<String>());
        // rebind replaces any existing binding under "splitter", so restarting this main does not
        // fail on an already bound name.
        Naming.rebind("splitter", splitter_stub );
		System.out.println("splittermain.example, service splitter installé");
	}

}
