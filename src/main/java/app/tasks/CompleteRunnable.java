/*
 * Calls the wrapper's completion listener with the stored task, holding the wrapper's lock for the
 * whole call and skipping the call if the listener field is null.
 */
package app.tasks;

final class CompleteRunnable implements Runnable {

    final CompleteListenerWrapper owner;

    final Task task;

    CompleteRunnable(CompleteListenerWrapper completeListenerWrapper, Task task) {
        this.owner = completeListenerWrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerWrapper.getLock(this.owner)) {
            if (CompleteListenerWrapper.getListener(this.owner) != null) {
                CompleteListenerWrapper.getListener(this.owner).onComplete(this.task);
            }
        }
    }
}
