package app.tasks;
import java.util.concurrent.Executor;
public abstract class Task<TResult> {
public abstract boolean isComplete(); public abstract boolean isSuccessful(); public abstract boolean isCanceled();
public abstract TResult getResult(); public abstract Exception getException();
public abstract Task<TResult> addOnSuccessListener(Executor e, OnSuccessListener<? super TResult> l);
public abstract Task<TResult> addOnFailureListener(Executor e, OnFailureListener l);
public abstract Task<TResult> addOnCanceledListener(Executor e, OnCanceledListener l);
}
