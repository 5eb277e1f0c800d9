/*
 * Represents a message with four byte-sequence fields on the MessageBase runtime, in the style of
 * generated protobuf-lite code. Each static setter stores its value and sets one presence bit in
 * bitField0_ (1, 2, 4 and 8 for first through fourth), while getters return the stored value or
 * the empty default. handleOperation answers the runtime's requests for the default instance, new
 * instances, builders and a lazily created parser, and parseFrom decodes bytes through that
 * runtime.
 */
package app.androidtools.myfiles;

import com.google.protobuf.ExtensionRegistryLite;

public final class BytesMessage extends MessageBase implements MessageView {
    private static final BytesMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    /**
     * Presence bits, one per field; after setFirst and setThird it holds 1 | 4 = 5.
     */
    private int bitField0_;
    private ByteSequence first_ = ByteSequence.EMPTY;
    private ByteSequence second_ = ByteSequence.EMPTY;
    private ByteSequence third_ = ByteSequence.EMPTY;
    private ByteSequence fourth_ = ByteSequence.EMPTY;

    public static BytesMessageBuilder newBuilder() {
        return (BytesMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFourth(BytesMessage bytesMessage, ByteSequence value) {
        bytesMessage.bitField0_ |= 8;
        bytesMessage.fourth_ = value;
    }

    @Override
    public final Object handleOperation(MessageOperation operation, Object arg, Object arg2) {
        MessageParser parser;
        // Dispatches on the operation's ordinal; ordinal 1 and any ordinal above 6 reach the
        // default branch, which throws a NullPointerException.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new BytesMessage();
            case 4:
                return new BytesMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read returns an existing parser without
                // locking, and the synchronized block reads PARSER again so that racing threads
                // still create only one parser.
                MessageParser current = PARSER;
                if (current != null) {
                    return current;
                }
                synchronized (BytesMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final ByteSequence getFirst() {
        return this.first_;
    }

    public final ByteSequence getFourth() {
        return this.fourth_;
    }

    public final ByteSequence getSecond() {
        return this.second_;
    }

    public final ByteSequence getThird() {
        return this.third_;
    }

    static {
        // The default instance is built and registered with MessageBase when the class loads, so
        // it exists before newBuilder, getDefaultInstance or parseFrom can use it.
        BytesMessage bytesMessage = new BytesMessage();
        DEFAULT_INSTANCE = bytesMessage;
        MessageBase.registerDefault(BytesMessage.class, bytesMessage);
    }

    public static BytesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirst(BytesMessage bytesMessage, ByteSequence value) {
        bytesMessage.bitField0_ |= 1;
        bytesMessage.first_ = value;
    }

    public static void setSecond(BytesMessage bytesMessage, ByteSequence value) {
        bytesMessage.bitField0_ |= 2;
        bytesMessage.second_ = value;
    }

    public static void setThird(BytesMessage bytesMessage, ByteSequence value) {
        bytesMessage.bitField0_ |= 4;
        bytesMessage.third_ = value;
    }

    public static BytesMessage parseFrom(byte[] data, ExtensionRegistryLite extensions) throws MessageParseException {
        // Parsing is delegated to the runtime with the default instance as prototype; malformed
        // input surfaces as MessageParseException.
        return (BytesMessage) MessageBase.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }
}
