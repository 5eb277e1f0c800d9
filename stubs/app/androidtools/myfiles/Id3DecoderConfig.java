package app.androidtools.myfiles;

/** Stand-in for the ID3 decoder's configuration. */
public class Id3DecoderConfig {
}
