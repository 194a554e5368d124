package app.tasks;

/**
 * Turns a finished task into a value (continueWith) or into another task (continueWithTask).
 */
public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult apply(Task<TResult> task) throws Exception;
}
