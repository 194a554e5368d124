/*
 * Plays two roles for a continuation that returns a Task. As a completion listener on the source
 * task, it schedules a ContinueWithRunnable on its executor. As the success, failure and cancel
 * listener on the returned task, it copies that task's outcome into tcs.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinueWithTaskListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnCanceledListener, OnFailureListener, OnCompleteListener {

    private final Continuation<TResult, Task<TContinuationResult>> continuation;

    private final TaskImpl<TContinuationResult> tcs;

    public ContinueWithTaskListener(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> tcs) {
        this.executor = executor;
        this.continuation = continuation;
        this.tcs = tcs;
    }

    static Continuation getContinuation(ContinueWithTaskListener continueWithTaskListener) {
        return continueWithTaskListener.continuation;
    }

    static TaskImpl getTcs(ContinueWithTaskListener continueWithTaskListener) {
        return continueWithTaskListener.tcs;
    }

    private final Executor executor;

    /**
     * Callback from the returned task: its result becomes the result of tcs unchanged.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        this.tcs.setResult(result);
    }

    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new ContinueWithRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        this.tcs.setCanceled();
    }

    /**
     * Also called directly by ContinueWithRunnable when the continuation returns null.
     */
    @Override
    public final void onFailure(Exception exc) {
        this.tcs.setException(exc);
    }
}
