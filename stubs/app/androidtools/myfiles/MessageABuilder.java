package app.androidtools.myfiles;

/** Stand-in for ProtoLiteMessageA's generated builder, which the message hands out. */
public final class MessageABuilder extends LiteMessageBuilder {
    public MessageABuilder(Object access) {
        super(ProtoLiteMessageA.getDefaultInstance());
    }
}
