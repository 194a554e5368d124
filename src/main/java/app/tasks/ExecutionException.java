package app.tasks;
public class ExecutionException extends RuntimeException { }
