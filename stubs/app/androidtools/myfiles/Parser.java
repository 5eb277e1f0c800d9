package app.androidtools.myfiles;

/** Stand-in for protobuf's Parser. */
public interface Parser {
}
