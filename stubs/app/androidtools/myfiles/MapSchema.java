package app.androidtools.myfiles;

/** Stand-in for protobuf's MapFieldSchema: how a message's map fields are read, merged and sized. */
public interface MapSchema {
    java.util.Map<?, ?> asMapForRead(Object mapField);

    java.util.Map<?, ?> asMapForWrite(Object mapField);

    boolean isImmutable(Object mapField);

    Object toImmutable(Object mapField);

    Object mergeFrom(Object destMap, Object srcMap);

    int computeEntriesSize(int fieldNumber, Object mapField, Object mapDefaultEntry);

    Object newMutableMap(Object mapDefaultEntry);

    MapEntryMetadata newEnumSchema(Object mapDefaultEntry);
}
