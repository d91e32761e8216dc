package question1;

class FirstMessageReader implements Runnable {

    final TestSplitter owner;

    FirstMessageReader(TestSplitter splitter) {
        this.owner = splitter;
    }

    // lit le premier message du splitter de la classe de test
    public void run() {
        try {
            // Reads index 0 and discards the result. Any exception is swallowed, so run never
            // reports a failure.
            owner.splitter.get(0);
        } catch (Exception ex) {}
    }

}
