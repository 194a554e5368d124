/*
 * Owns one TaskImpl created with the source, hands it out as a Task, and forwards each set and
 * trySet call to it, so consumers of the task see what the producer sets.
 */
package app.tasks;

public class TaskCompletionSource<TResult> {

    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception e) {
        this.task.setException(e);
    }

    public void setResult(TResult result) {
        this.task.setResult(result);
    }

    public boolean trySetException(Exception e) {
        return this.task.trySetException(e);
    }

    public boolean trySetResult(TResult result) {
        return this.task.trySetResult(result);
    }
}
