package app.androidtools.myfiles;

/** Stand-in for protobuf's Schema, under its minified name. */
public class wd8 {
}
