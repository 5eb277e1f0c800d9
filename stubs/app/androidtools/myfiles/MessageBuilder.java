package app.androidtools.myfiles;

/** Stand-in for a protobuf message builder. */
public interface MessageBuilder {
    Object build();
}
