package app.androidtools.myfiles;

/** Stand-in for protobuf's InvalidProtocolBufferException. */
public class MessageParseException extends java.io.IOException {
    public MessageParseException(String message) {
        super(message);
    }
}
