package app.tasks;
import java.util.concurrent.Executor;
public class TaskExecutors { public static final Executor executor = Runnable::run; }
