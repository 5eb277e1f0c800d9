package app.androidtools.myfiles;

/** Stand-in, under its minified name, for ExoPlayer's Metadata: here the ID3 tag as it was read. */
public class n33 {
    public final byte[] tag;

    public n33(byte[] tag) {
        this.tag = tag;
    }
}
