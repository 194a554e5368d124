/*
 * Exercises the Task API without Android. It covers completed tasks made by Tasks.forResult,
 * forException and call, tasks completed by hand through TaskCompletionSource, listener delivery,
 * and continuations that map a result or chain to another task. Every callback is given
 * TaskExecutors.executor, and each assertion comes right after the call it checks, so the tests
 * depend on that executor having already run the work.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TasksTest {

    /**
     * Every test passes this executor; the assertions made right after a call rely on the callback
     * having already run.
     */
    private final Executor now = TaskExecutors.executor;

    /**
     * One shared instance, so assertSame can prove that a failure is passed on as the same object
     * rather than wrapped or replaced.
     */
    private final Exception boom = new Exception("boom");

    @Test
    public void forResultForExceptionAndCall() {
        assertEquals("a", Tasks.forResult("a").getResult());
        Task<String> failed = Tasks.forException(boom);
        assertFalse(failed.isSuccessful());
        try {
            // getResult on a failed task throws ExecutionException with the original exception as
            // its cause; fail() is reached only if nothing is thrown.
            failed.getResult();
            fail();
        } catch (ExecutionException e) {
            assertSame(boom, e.getCause());
        }
        assertEquals(Integer.valueOf(3), Tasks.call(now, () -> 3).getResult());
        // A callable that throws gives a failed task holding that exception, not an exception at
        // the call site.
        assertSame(boom, Tasks.call(now, () -> { throw boom; }).getException());
    }

    /** Listeners added before and after completion each run once. */
    @Test
    public void sourceOutcomeReachesListeners() {
        List<String> seen = new ArrayList<>();
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        // These listeners are attached before setResult, so they must fire when the result
        // arrives; the next listen call attaches a second set to the already completed task.
        listen(ok.getTask(), seen);
        ok.setResult("r");
        listen(ok.getTask(), seen);
        TaskCompletionSource<String> bad = new TaskCompletionSource<>();
        listen(bad.getTask(), seen);
        bad.setException(boom);
        listen(bad.getTask(), seen);
        // Each listen call adds exactly two entries, success or failure first and then complete.
        // Canceled never appears, and the listeners attached late run just like the early ones.
        assertEquals(Arrays.asList("success r", "complete", "success r", "complete",
                "failure boom", "complete", "failure boom", "complete"), seen);
    }

    /**
     * Registers all four listener kinds by chaining, since each add method returns a task that
     * accepts the next listener; the strings record which ran and with what value.
     */
    private void listen(Task<String> task, final List<String> seen) {
        task.addOnSuccessListener(now, r -> seen.add("success " + r))
                .addOnFailureListener(now, e -> seen.add("failure " + e.getMessage()))
                .addOnCanceledListener(now, () -> seen.add("canceled"))
                .addOnCompleteListener(now, t -> seen.add("complete"));
    }

    @Test
    public void continueWithMapsResultAndPassesFailureAndCancel() {
        // For "ab" the mapped task holds 2. A failed source gives a mapped task carrying the same
        // boom instance, and cancelling the source cancels the mapped task.
        Continuation<String, Integer> length = t -> t.getResult().length();
        assertEquals(Integer.valueOf(2), Tasks.forResult("ab").continueWith(now, length).getResult());
        assertSame(boom, Tasks.<String>forException(boom).continueWith(now, length).getException());
        // A TaskImpl is created directly so the test can call setCanceled on it.
        TaskImpl<String> source = new TaskImpl<>();
        Task<Integer> mapped = source.continueWith(now, length);
        source.setCanceled();
        assertTrue(mapped.isCanceled());
    }

    @Test
    public void continueWithTaskWaitsForInnerTask() {
        final TaskCompletionSource<Integer> inner = new TaskCompletionSource<>();
        Task<Integer> chained = Tasks.forResult("a").continueWithTask(now, t -> inner.getTask());
        // The outer task is already done, but the chained task stays incomplete until the task
        // returned by the continuation completes.
        assertFalse(chained.isComplete());
        inner.setResult(5);
        assertEquals(Integer.valueOf(5), chained.getResult());
        Task<Object> toNull = Tasks.forResult("a").continueWithTask(now, t -> null);
        // A continuation that returns null instead of a task makes the chained task fail with
        // NullPointerException rather than throw to the caller.
        assertTrue(toNull.getException() instanceof NullPointerException);
    }

    @Test
    public void trySettersReturnFalseOnCompletedTask() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        assertTrue(source.trySetResult("a"));
        // Once a result is set, further try setters return false and leave the first result in
        // place.
        assertFalse(source.trySetResult("b"));
        assertFalse(source.trySetException(boom));
        assertEquals("a", source.getTask().getResult());
    }
}
