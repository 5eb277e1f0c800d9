package app.androidtools.myfiles;

/** Stand-in for a value that RemoteServiceApi's binder calls pass or return. */
public class Registration {
}
