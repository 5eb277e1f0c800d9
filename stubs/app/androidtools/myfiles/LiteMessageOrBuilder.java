package app.androidtools.myfiles;

/** Stand-in for protobuf's MessageLiteOrBuilder. */
public interface LiteMessageOrBuilder {
}
