package app.androidtools.myfiles;

/** Stand-in for protobuf's Schema, which protobuf keeps to its own package. */
public class Schema {
}
