package app.androidtools.myfiles;

/** Stand-in for protobuf's MessageInfo: what the runtime knows of a message class. */
public interface MessageInfo {
}
