package app.tasks;

/**
 * Called by a task once it completes, whatever the outcome.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
