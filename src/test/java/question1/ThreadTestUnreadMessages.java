/*
 * Polls a shared splitter every 100 ms, printing its set of unread message indices, and stops once
 * that set is empty or any call throws, in which case the stack trace is printed.
 */
package question1;

import java.util.Set;

/**
 * Ce Thread s'occupe de lire les messages non lus d'un splitter ...
 *
 */
class ThreadTestUnreadMessages implements Runnable {

    private SplitterI<String> s;

    public ThreadTestUnreadMessages(SplitterI<String> splitter) {
        this.s = splitter;
    }
   
    public void run() {
        try {
            while (s.unreadMessages().size()>0) {
                Set<Integer> unread = s.unreadMessages();
                System.out.println("s.unreadMessages() : "+unread);
                Thread.sleep(100);    
            } 
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
