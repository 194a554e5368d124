package app.tasks;

final class FailureRunnable implements Runnable {

    final FailureListenerWrapper owner;

    final Task task;

    FailureRunnable(FailureListenerWrapper failureListenerWrapper, Task task) {
        this.owner = failureListenerWrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerWrapper.getLock(this.owner)) {
            if (FailureListenerWrapper.getListener(this.owner) != null) {
                // The exception passes through a null check before it reaches the listener, which is
                // called with the lock held.
                FailureListenerWrapper.getListener(this.owner).onFailure(java.util.Objects.requireNonNull(this.task.getException()));
            }
        }
    }
}
