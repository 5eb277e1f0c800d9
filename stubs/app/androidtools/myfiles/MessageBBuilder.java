package app.androidtools.myfiles;

/** Stand-in for ProtoLiteMessageB's generated builder, which the message hands out. */
public final class MessageBBuilder extends LiteMessageBuilder {
    public MessageBBuilder(Object access) {
        super(ProtoLiteMessageB.getDefaultInstance());
    }
}
