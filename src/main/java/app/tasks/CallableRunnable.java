/*
 * Runs a Callable and stores its outcome in a TaskImpl: the return value as the result, any
 * Exception as it is, and any other Throwable wrapped in a RuntimeException.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {

    final TaskImpl task;

    final Callable callable;

    CallableRunnable(TaskImpl task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception e) {
            this.task.setException(e);
        } catch (Throwable th) {
            this.task.setException(new RuntimeException(th));
        }
    }
}
