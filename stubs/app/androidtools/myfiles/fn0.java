package app.androidtools.myfiles;

/** Stand-in for sshj's Message: the SSH message numbers that a channel stream sends. */
public enum fn0 {
    CHANNEL_DATA(94), CHANNEL_EOF(96);

    public final int code;

    fn0(int code) {
        this.code = code;
    }
}
