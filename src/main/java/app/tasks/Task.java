package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The outcome of an asynchronous job: a result, an exception or a cancel. Listeners run once on
 * their executor, whether added before or after the task completes.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Throws ExecutionException carrying the exception of a failed task.
     */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener);

    /**
     * Returns a task with the continuation's value; a canceled source cancels it.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);

    /**
     * Returns a task that completes as the task returned by the continuation does.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);
}
