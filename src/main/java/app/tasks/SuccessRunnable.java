/*
 * Passes the task's result to the wrapper's success listener, holding the wrapper's lock during
 * the call and skipping the call when the listener field is null.
 */
package app.tasks;

final class SuccessRunnable implements Runnable {

    final SuccessListenerWrapper owner;

    final Task task;

    SuccessRunnable(SuccessListenerWrapper successListenerWrapper, Task task) {
        this.owner = successListenerWrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerWrapper.getLock(this.owner)) {
            if (SuccessListenerWrapper.getListener(this.owner) != null) {
                SuccessListenerWrapper.getListener(this.owner).onSuccess(this.task.getResult());
            }
        }
    }
}
