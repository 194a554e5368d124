/*
 * Listener registered on a source task: when that task completes, onComplete schedules a
 * ContinuationRunnable on the stored executor, which applies the continuation and writes the
 * outcome into tcs.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinueWithListener<TResult, TContinuationResult> implements OnCompleteListener<TResult> {

    private final Continuation<TResult, TContinuationResult> continuation;

    private final TaskImpl<TContinuationResult> tcs;

    public ContinueWithListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> tcs) {
        this.executor = executor;
        this.continuation = continuation;
        this.tcs = tcs;
    }

    /**
     * These static accessors give ContinuationRunnable the private continuation and target task.
     */
    static Continuation getContinuation(ContinueWithListener continueWithListener) {
        return continueWithListener.continuation;
    }

    static TaskImpl getTcs(ContinueWithListener continueWithListener) {
        return continueWithListener.tcs;
    }

    private final Executor executor;

    @Override
    public final void onComplete(Task<TResult> task) {
        // Called for every outcome; cancel handling is left to ContinuationRunnable.
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
