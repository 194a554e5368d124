/*
 * Runs on the wrapper's executor and calls its cancel listener while holding the wrapper's lock,
 * checking the listener again there so that a null field calls nothing.
 */
package app.tasks;

final class CancelRunnable implements Runnable {

    final CanceledListenerWrapper owner;

    CancelRunnable(CanceledListenerWrapper canceledListenerWrapper) {
        this.owner = canceledListenerWrapper;
    }

    @Override
    public final void run() {
        synchronized (CanceledListenerWrapper.getLock(this.owner)) {
            if (CanceledListenerWrapper.getListener(this.owner) != null) {
                CanceledListenerWrapper.getListener(this.owner).onCanceled();
            }
        }
    }
}
