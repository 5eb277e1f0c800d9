package app.androidtools.myfiles;

/** Stand-in for the generated message whose builder ProxyStream is. */
public final class ProxyStreamMessage extends LiteMessage {
    private static final ProxyStreamMessage DEFAULT_INSTANCE = new ProxyStreamMessage();

    public static ProxyStreamMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MessageOperation operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyStreamMessage();
            case NEW_BUILDER:
                return new ProxyStream(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Other operations throw, unlike generated protobuf messages.
            default:
                throw new UnsupportedOperationException(operation.name());
        }
    }
}
