package app.tasks;
public interface Continuation<T, R> { R apply(Task<T> task) throws Exception; }
