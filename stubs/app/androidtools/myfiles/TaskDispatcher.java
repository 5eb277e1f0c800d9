package app.androidtools.myfiles;

/** Stand-in for the coroutine dispatcher that a ContextWorker runs on. */
public class TaskDispatcher {
}
