package app.androidtools.myfiles;

/** Stand-in for protobuf-lite's GeneratedMessageLite as the messages that name it dynamicMethod see it. */
public abstract class LiteMessage extends MessageBase {
    public abstract Object dynamicMethod(MessageOperation operation, Object arg0, Object arg1);

    @Override
    public final Object handleOperation(MessageOperation operation, Object arg, Object arg2) {
        return dynamicMethod(operation, arg, arg2);
    }
}
