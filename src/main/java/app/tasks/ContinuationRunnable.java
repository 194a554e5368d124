/*
 * Runs a continuation on a finished task and settles the target TaskImpl. A canceled input cancels
 * the target without calling the continuation, a thrown exception fails it, and otherwise the
 * target gets the returned value.
 */
package app.tasks;

final class ContinuationRunnable implements Runnable {

    final ContinueWithListener owner;

    final Task task;

    ContinuationRunnable(ContinueWithListener continueWithListener, Task task) {
        this.owner = continueWithListener;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            ContinueWithListener.getTcs(this.owner).setCanceled();
            return;
        }
        Object applied;
        try {
            applied = ContinueWithListener.getContinuation(this.owner).apply(this.task);
        } catch (ExecutionException e) {
            // An ExecutionException is unwrapped when its cause is an Exception, so one wrapping
            // an IOException fails the target with that IOException; any other cause keeps the
            // wrapper.
            if (e.getCause() instanceof Exception) {
                ContinueWithListener.getTcs(this.owner).setException((Exception) e.getCause());
                return;
            }
            ContinueWithListener.getTcs(this.owner).setException(e);
            return;
        } catch (Exception e) {
            ContinueWithListener.getTcs(this.owner).setException(e);
            return;
        }
        ContinueWithListener.getTcs(this.owner).setResult(applied);
    }
}
