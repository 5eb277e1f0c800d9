/*
 * Protobuf-lite style message carrying an optional int value and a repeated list of longs. The
 * Builder changes its working instance only through the static setters, after calling copyOnWrite.
 * The shared default instance, registered in the static block, seeds new builders and the parser.
 * dynamicMethod answers the runtime's requests for new instances, builders, message info, the
 * default instance and a lazily created parser.
 */
package app.androidtools.myfiles;

import java.util.List;

public final class LongListMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final LongListMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Bit 1 records whether value_ was explicitly set; hasValue reads it.
     */
    private int bitField0_;
    private int value_;
    /**
     * Starts as the shared empty list; addAllValues swaps in a mutable copy whenever the current
     * list is not modifiable.
     */
    private ProtobufList values_ = GeneratedMessageBase.emptyLongList();

    public static final class Builder extends GeneratedMessageBase.BuilderBase implements MessageOrBuilder {
        public Builder() {
            super(LongListMessage.getDefaultInstance());
        }

        public final Builder addAllValues(Iterable iterable) {
            // Each builder mutator calls copyOnWrite before it touches instance.
            copyOnWrite();
            LongListMessage.addAllValues((LongListMessage) instance, iterable);
            return this;
        }

        public final Builder setValue(int i) {
            copyOnWrite();
            LongListMessage.setValue((LongListMessage) instance, i);
            return this;
        }

        public Builder(BuilderMarker builderMarker) {
            this();
        }
    }

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        GeneratedMessageBase.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    public static void addAllValues(LongListMessage message, Iterable iterable) {
        ProtobufList values = message.values_;
        // Copying only when needed leaves the shared empty list untouched, while later additions
        // go straight into the list that is already mutable.
        if (!values.isModifiable()) {
            message.values_ = GeneratedMessageBase.mutableCopy(values);
        }
        LiteHelpers.addAll(iterable, message.values_);
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(LongListMessage message, int i) {
        // The presence bit is set even when i is zero, so hasValue returns true afterwards.
        message.bitField0_ |= 1;
        message.value_ = i;
    }

    public final long getValueAt(int i) {
        return this.values_.getLong(i);
    }

    public final int getValue() {
        return this.value_;
    }

    public final List getValuesList() {
        return this.values_;
    }

    public final boolean hasValue() {
        int i = this.bitField0_ & 1;
        return i != 0;
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodTables.ordinals[method - 1]) {
            case 1:
                return new LongListMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object value = new Object[]{"", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", value);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so a second thread either sees the
                // finished parser or rechecks under the class lock, and at most one parser is
                // created.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LongListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageBase.SerializedForm(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                // Any other ordinal throws NullPointerException.
                throw null;
        }
    }
}
