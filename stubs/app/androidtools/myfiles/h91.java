package app.androidtools.myfiles;

/** Stand-in for sshj's SSHPacket: a buffer that starts with its message number. */
public class h91 extends nb {
    public h91(fn0 message) {
        S(message);
    }

    public h91 S(fn0 message) {
        q(new byte[] {(byte) message.code}, 0, 1);
        return this;
    }
}
