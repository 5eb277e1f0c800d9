package app.androidtools.myfiles;

/** Stand-in for sshj's ConnectionException. */
public class ji extends g91 {
    public ji(String message) {
        super(message);
    }
}
