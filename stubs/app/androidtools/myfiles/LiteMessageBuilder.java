package app.androidtools.myfiles;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder: writes go to a mutable instance;
 * build() hands that instance out, and the next write first copies it, so a built message keeps
 * its values.
 */
public class LiteMessageBuilder {
    public final MessageBase defaultInstance;
    public MessageBase instance;
    public boolean isBuilt;

    public LiteMessageBuilder(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageBase) defaultInstance.handleOperation(MessageOperation.NEW_MUTABLE_INSTANCE, null, null);
    }

    public void copyOnWrite() {
        if (!isBuilt) {
            return;
        }
        MessageBase copy = (MessageBase) defaultInstance.handleOperation(MessageOperation.NEW_MUTABLE_INSTANCE, null, null);
        try {
            for (Field field : instance.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(instance);
                    // A list stays with the built message; the copy makes its own on its first add.
                    if (value instanceof ProtobufList) {
                        ((ProtobufList) value).makeImmutable();
                    }
                    field.set(copy, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        instance = copy;
        isBuilt = false;
    }

    /**
     * Lists stay mutable until the next write; protobuf's build makes them immutable at once.
     */
    public MessageBase build() {
        isBuilt = true;
        return instance;
    }
}
