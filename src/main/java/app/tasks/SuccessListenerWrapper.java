/*
 * Adapts a success listener: onComplete schedules a SuccessRunnable on the given executor only
 * when the task succeeded and the listener field is non-null. Failed and canceled tasks are
 * ignored.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessListenerWrapper<TResult> implements OnCompleteListener<TResult> {

    private final Executor executor;

    /**
     * The wildcard lets a listener for a supertype of TResult receive the result, for example an
     * OnSuccessListener of Object on a task of String.
     */
    @Nullable
    @GuardedBy("lock")
    private OnSuccessListener<? super TResult> listener;

    private final Object lock = new Object();

    public SuccessListenerWrapper(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    static OnSuccessListener getListener(SuccessListenerWrapper successListenerWrapper) {
        return successListenerWrapper.listener;
    }

    static Object getLock(SuccessListenerWrapper successListenerWrapper) {
        return successListenerWrapper.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Scheduled outside the lock; SuccessRunnable checks the listener again before calling
            // it.
            this.executor.execute(new SuccessRunnable(this, task));
        }
    }
}
