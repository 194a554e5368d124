/*
 * Adapts a failure listener: onComplete schedules a FailureRunnable only for a task that is
 * neither successful nor canceled, and only while the listener field is non-null.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureListenerWrapper<TResult> implements OnCompleteListener<TResult> {

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private OnFailureListener listener;

    private final Object lock = new Object();

    public FailureListenerWrapper(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    static OnFailureListener getListener(FailureListenerWrapper wrapper) {
        return wrapper.listener;
    }

    static Object getLock(FailureListenerWrapper wrapper) {
        return wrapper.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // A canceled task counts as neither success nor failure here, so it triggers nothing.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // Dispatched after the lock is released; FailureRunnable checks the listener again under
        // the lock.
        this.executor.execute(new FailureRunnable(this, task));
    }
}
