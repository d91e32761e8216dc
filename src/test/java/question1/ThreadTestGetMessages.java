package question1;

import java.util.Random;

/**
 * Ce Thread se charge d'essayer de lire des messages d'un splitter
 *
 */
class ThreadTestGetMessages implements Runnable {

    private SplitterI<String> s;

    private Random random = new Random();
   
    public ThreadTestGetMessages(SplitterI<String> splitter) {
        this.s = splitter;
    }
   
    public void run() {
        try {
            while (true) {
                // random.nextInt(5) gives an index from 0 to 4. The loop has no exit condition; it
                // ends only when get or sleep throws, and that exception is dropped without any
                // output.
                String msg = s.get(random.nextInt(5));
                System.out.println("msg lu : "+msg);
                Thread.sleep(10);    
            } 
        } catch (Exception ex) { // votre exception est une InterruptedException
                                 // en principe mais il y a peut être
                                 // d'autres exceptions qui peuvent survenir ?
        }
    }
}
