package app.androidtools.myfiles;

/** Stand-in for the failure to read a touch or stack signal. */
public class SignalException extends Exception {
    public SignalException(String message) {
        super(message);
    }
}
