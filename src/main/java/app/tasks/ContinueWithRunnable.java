/*
 * Applies a continuation that returns a Task, then links that task to the target, so its success,
 * failure or cancel is passed on through the owner's listener methods.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinueWithRunnable implements Runnable {

    final ContinueWithTaskListener owner;

    final Task task;

    ContinueWithRunnable(ContinueWithTaskListener continueWithTaskListener, Task task) {
        this.owner = continueWithTaskListener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            // Unlike ContinuationRunnable, no cancel check comes before this call, so the
            // continuation also runs for a canceled source task; exceptions are unwrapped the same
            // way.
            continuationTask = (Task) ContinueWithTaskListener.getContinuation(this.owner).apply(this.task);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ContinueWithTaskListener.getTcs(this.owner).setException((Exception) e.getCause());
                return;
            }
            ContinueWithTaskListener.getTcs(this.owner).setException(e);
            return;
        } catch (Exception e) {
            ContinueWithTaskListener.getTcs(this.owner).setException(e);
            return;
        }
        // A null task fails the target with a NullPointerException rather than leaving it
        // incomplete.
        if (continuationTask == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.executor;
        continuationTask.addOnSuccessListener(executor, this.owner);
        continuationTask.addOnFailureListener(executor, this.owner);
        continuationTask.addOnCanceledListener(executor, this.owner);
    }
}
