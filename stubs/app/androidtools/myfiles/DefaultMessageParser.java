package app.androidtools.myfiles;

/** Stand-in for protobuf-lite's DefaultInstanceBasedParser: parses messages of its default instance's class. */
public final class DefaultMessageParser implements MessageParser, Parser {
    public final MessageBase defaultInstance;

    public DefaultMessageParser(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
