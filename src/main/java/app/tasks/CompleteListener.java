package app.tasks;

/**
 * A caller's complete listener, run on its executor through CompleteListenerWrapper.
 */
public interface CompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
