package app.tasks;
public interface CompleteListener<T> { void onComplete(Task<T> task); }
