package app.androidtools.myfiles;

import java.io.IOException;

/** Stand-in for sshj's SSHException. */
public class g91 extends IOException {
    public g91(String message) {
        super(message);
    }
}
