package question1;

/**
 * Un petit Thread juste pour définir une classe et pouvoir l'utiliser comme object
 * contenu dans un pool de Threads ...
 */
class ThreadTest implements Runnable {

    private SplitterI<String> splitter;

    /**
     * The empty run() means this object only carries a splitter so it can be given to a thread
     * pool.
     */
    public ThreadTest(SplitterI<String> splitter) {
        this.splitter = splitter;
    }
   
    /**
     * Exécution triviale ...
     */
    public void run() {
       
    }

}
