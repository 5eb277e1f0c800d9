package app.androidtools.myfiles;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite: a generated message answers each
 * MessageOperation through handleOperation, and its default instance is registered by class.
 */
public abstract class MessageBase {
    public static final Map<Class, MessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object handleOperation(MessageOperation operation, Object arg, Object arg2);

    public static void registerDefault(Class type, MessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static void registerDefaultInstance(Class type, MessageBase defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    /** The field layout of a generated message; its info string is kept as generated. */
    public static MessageInfo buildMessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        return new MessageInfo() {
        };
    }

    public static MessageInfo newMessageInfo(MessageBase defaultInstance, String info, Object objects) {
        return buildMessageInfo(defaultInstance, info, (Object[]) objects);
    }

    public Object createBuilder() {
        return handleOperation(MessageOperation.NEW_BUILDER, null, null);
    }

    /**
     * The message infos of this build carry no field layout, so only the empty encoding, which
     * is the message with no field set, can be parsed.
     */
    public static MessageBase parseMessage(MessageBase defaultInstance, byte[] data, ExtensionRegistryLite extensions)
            throws MessageParseException {
        // Any non-empty input throws here, unlike protobuf-lite, which parses the bytes against
        // the message's field layout.
        if (data.length > 0) {
            throw new MessageParseException("No field layout to parse " + data.length + " bytes with");
        }
        return (MessageBase) defaultInstance.handleOperation(MessageOperation.NEW_MUTABLE_INSTANCE, null, null);
    }
}
