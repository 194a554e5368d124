/*
 * Static helpers that build tasks. forException and forResult return tasks already completed with
 * the given outcome, while call returns at once and lets the executor complete the task later
 * through a CallableRunnable.
 */
package app.tasks;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    public static <TResult> Task<TResult> forException(Exception exc) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        taskImpl.setException(exc);
        return taskImpl;
    }

    public static <TResult> Task<TResult> forResult(TResult r) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        taskImpl.setResult(r);
        return taskImpl;
    }

    @Deprecated
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        // Both arguments are checked before any task is created or scheduled, so a null argument
        // fails fast with a NullPointerException.
        Objects.requireNonNull(executor, "Executor must not be null");
        Objects.requireNonNull(callable, "Callback must not be null");
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        executor.execute(new CallableRunnable(taskImpl, callable));
        return taskImpl;
    }
}
