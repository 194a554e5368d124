package app.tasks;
import java.util.concurrent.Executor;
class TaskImpl<TResult> extends Task<TResult> {
public boolean isComplete(){return false;} public boolean isSuccessful(){return false;} public boolean isCanceled(){return false;}
public TResult getResult(){return null;} public Exception getException(){return null;}
public Task<TResult> addOnSuccessListener(Executor e, OnSuccessListener<? super TResult> l){return this;}
public Task<TResult> addOnFailureListener(Executor e, OnFailureListener l){return this;}
public Task<TResult> addOnCanceledListener(Executor e, OnCanceledListener l){return this;}
void setResult(TResult r){} void setException(Exception e){} boolean trySetResult(TResult r){return false;} boolean trySetException(Exception e){return false;} void setCanceled(){}
}
