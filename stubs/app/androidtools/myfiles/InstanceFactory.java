package app.androidtools.myfiles;

/** Stand-in for Dagger's Factory that ContextWorkerProvider implements. */
public interface InstanceFactory extends InstanceProvider {
}
