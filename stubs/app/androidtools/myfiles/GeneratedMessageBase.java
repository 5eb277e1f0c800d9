package app.androidtools.myfiles;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite as the messages that number its operations
 * see it: operation n is MessageOperation's ordinal plus one.
 */
public abstract class GeneratedMessageBase extends MessageBase {
    private static final ProtobufList EMPTY_LONG_LIST = new ProtobufList();

    static {
        EMPTY_LONG_LIST.makeImmutable();
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    public final Object handleOperation(MessageOperation operation, Object arg, Object arg2) {
        return dynamicMethod(operation.ordinal() + 1, arg, arg2);
    }

    public static ProtobufList emptyLongList() {
        return EMPTY_LONG_LIST;
    }

    public static ProtobufList mutableCopy(ProtobufList list) {
        ProtobufList copy = new ProtobufList();
        copy.addAll(list);
        return copy;
    }

    /** Stand-in for GeneratedMessageLite.Builder under this runtime's name. */
    public static class BuilderBase extends LiteMessageBuilder {
        public BuilderBase(MessageBase defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Stand-in for the parser that the generated message makes of its default instance. */
    public static final class SerializedForm implements Parser {
        public final MessageBase defaultInstance;

        public SerializedForm(MessageBase defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
