package app.androidtools.myfiles;

/** Stand-in for sshj's TransportException. */
public class nl1 extends g91 {
    public nl1(String message) {
        super(message);
    }
}
