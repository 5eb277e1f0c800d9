package app.androidtools.myfiles;

/** Stand-in for the provider of the task source that SchedulerProvider reads. */
public interface TaskProviderFactory extends Supplier {
    @Override
    TaskProvider get();
}
