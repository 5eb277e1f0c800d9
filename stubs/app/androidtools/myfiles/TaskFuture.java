package app.androidtools.myfiles;

/** Stand-in for the Play services task that a fetch runs. */
public class TaskFuture {
}
