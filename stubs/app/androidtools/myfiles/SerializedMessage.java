package app.androidtools.myfiles;

/** Stand-in for a serialized protobuf message. */
public interface SerializedMessage {
    byte[] toBytes();
}
