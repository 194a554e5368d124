/*
 * Adapts a cancel listener to completion events: onComplete acts only on canceled tasks and hands
 * the call to a CancelRunnable on the given executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CanceledListenerWrapper<TResult> implements OnCompleteListener<TResult> {

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private OnCanceledListener listener;

    private final Object lock = new Object();

    public CanceledListenerWrapper(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    /**
     * These static accessors let CancelRunnable read the private listener and lock.
     */
    static OnCanceledListener getListener(CanceledListenerWrapper wrapper) {
        return wrapper.listener;
    }

    static Object getLock(CanceledListenerWrapper wrapper) {
        return wrapper.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // The lock is released before execute, so CancelRunnable checks the listener again
            // under the lock when it runs.
            this.executor.execute(new CancelRunnable(this));
        }
    }
}
