/*
 * Adapts a completion listener: every outcome, whether success, failure or cancel, is passed with
 * its task to a CompleteRunnable on the given executor, unless the listener field is null.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CompleteListenerWrapper<TResult> implements OnCompleteListener<TResult> {

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private CompleteListener<TResult> listener;

    private final Object lock = new Object();

    public CompleteListenerWrapper(Executor executor, CompleteListener<TResult> completeListener) {
        this.executor = executor;
        this.listener = completeListener;
    }

    /**
     * Static accessors that CompleteRunnable uses to reach the private listener and lock.
     */
    static CompleteListener getListener(CompleteListenerWrapper completeListenerWrapper) {
        return completeListenerWrapper.listener;
    }

    static Object getLock(CompleteListenerWrapper completeListenerWrapper) {
        return completeListenerWrapper.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // Runs outside the lock; CompleteRunnable checks the listener again under the lock before
        // calling it.
        this.executor.execute(new CompleteRunnable(this, task));
    }
}
