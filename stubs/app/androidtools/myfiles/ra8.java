package app.androidtools.myfiles;

/** Stand-in for protobuf's ByteString, under its minified name. */
public class ra8 {
}
