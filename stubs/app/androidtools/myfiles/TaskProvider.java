package app.androidtools.myfiles;

/** Stand-in for the ads source of tasks that a TaskScheduler runs. */
public interface TaskProvider {
}
