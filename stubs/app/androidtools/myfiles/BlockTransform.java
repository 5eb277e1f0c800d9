package app.androidtools.myfiles;

/** Stand-in for an ads encoding pass over a block. */
public interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
