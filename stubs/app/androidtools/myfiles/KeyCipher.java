package app.androidtools.myfiles;

/** Stand-in for the ads keyed pass, whose work can't be told from its callers: it leaves the block as it is. */
public class KeyCipher {
    public final byte[] key;

    public KeyCipher(byte[] key) {
        this.key = key;
    }

    public void apply(byte[] block) {
    }
}
