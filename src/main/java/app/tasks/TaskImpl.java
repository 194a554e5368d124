/*
 * Keeps one outcome under a single lock. Every add and continue method wraps its callback as an
 * OnCompleteListener and passes it to add, which either queues it or runs it at once. The set and
 * trySet methods all funnel into complete, which records the outcome once and then drains the
 * queue outside the lock. continueWith and continueWithTask hand a fresh TaskImpl to their wrapper
 * listener and return it, so a chained task completes when that wrapper completes it.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * The task behind TaskCompletionSource, Tasks and the continuations. It completes once; the
 * listeners waiting then are called after the lock is released.
 */
final class TaskImpl<TResult> extends Task<TResult> {

    private final Object lock = new Object();

    /**
     * Holds listeners added before completion; complete runs them and then empties the list.
     */
    @GuardedBy("lock")
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    /**
     * Set once and never cleared; every later set or trySet call sees it and changes nothing.
     */
    @GuardedBy("lock")
    private boolean complete;

    @GuardedBy("lock")
    private boolean canceled;

    @GuardedBy("lock")
    private TResult result;

    @GuardedBy("lock")
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (this.lock) {
            // A canceled task, or one holding an exception, is not successful, and neither is an
            // incomplete task.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (this.lock) {
            // A failed task throws here; an incomplete or canceled task returns the stored result,
            // which is null.
            if (this.exception != null) {
                throw new ExecutionException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return add(new SuccessListenerWrapper<TResult>(executor, listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new FailureListenerWrapper<TResult>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new CanceledListenerWrapper<TResult>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener) {
        return add(new CompleteListenerWrapper<TResult>(executor, listener));
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // The returned task starts empty; the wrapper listener completes it once this task
        // completes.
        TaskImpl<TContinuationResult> tcs = new TaskImpl<>();
        add(new ContinueWithListener<TResult, TContinuationResult>(executor, continuation, tcs));
        return tcs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl<TContinuationResult> tcs = new TaskImpl<>();
        add(new ContinueWithTaskListener<TResult, TContinuationResult>(executor, continuation, tcs));
        return tcs;
    }

    /**
     * Queues the listener, or calls it now when the task is already complete.
     */
    private Task<TResult> add(OnCompleteListener<TResult> listener) {
        // The check and the queueing share one lock, so a listener is either queued before
        // complete drains the list or sees complete as true.
        synchronized (this.lock) {
            if (!this.complete) {
                this.listeners.add(listener);
                return this;
            }
        }
        // An already complete task runs the listener on the caller's thread, after the lock is
        // released.
        listener.onComplete(this);
        return this;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setCanceled() {
        // A cancel stores neither result nor exception, so afterwards getResult and getException
        // both return null.
        if (!complete(null, null, true)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * Unlike setResult, a second completion returns false instead of throwing; trySetResult after
     * setCanceled leaves the task canceled.
     */
    public boolean trySetResult(TResult result) {
        return complete(result, null, false);
    }

    public boolean trySetException(Exception e) {
        return complete(null, e, false);
    }

    /**
     * Returns false, changing nothing, when the task is already complete.
     */
    private boolean complete(TResult result, Exception e, boolean canceled) {
        synchronized (this.lock) {
            // The first of any set, trySet or cancel call wins.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = e;
            this.canceled = canceled;
        }
        // No listener is queued once complete is set, so the list is read without the lock.
        for (OnCompleteListener<TResult> listener : this.listeners) {
            listener.onComplete(this);
        }
        // All queued listeners have run by now; clearing drops the references to them.
        this.listeners.clear();
        return true;
    }
}
