package app.androidtools.myfiles;

/** Stand-in for the parameters of a basic signal. */
public class SignalParams {
}
