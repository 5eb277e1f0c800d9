/*
 * Declares a reader for protocol buffer wire data. Each scalar method returns one value per call,
 * and each List method appends repeated values to a list the caller supplies. readMessage and
 * readGroup fill a given message object through a Schema, using an ExtensionRegistryLite for
 * extensions.
 */
package app.androidtools.myfiles;

import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public interface MessageReader {
    boolean readBool();

    void readBoolList(List list);

    void readBytesList(List list);

    double readDouble();

    void readDoubleList(List list);

    int readEnum();

    void readEnumList(List list);

    int readFieldNumber();

    int readFixed32();

    void readFixed32List(List list);

    long readFixed64();

    void readFixed64List(List list);

    float readFloat();

    void readFloatList(List list);

    void readGroup(Object message, Schema schema, ExtensionRegistryLite registry);

    void readGroupList(List list, Schema schema, ExtensionRegistryLite registry);

    int readInt32();

    void readInt32List(List list);

    long readInt64();

    void readInt64List(List list);

    ByteString readBytes();

    void readMessage(Object message, Schema schema, ExtensionRegistryLite registry);

    void readMessageList(List list, Schema schema, ExtensionRegistryLite registry);

    int readSFixed32();

    void readSFixed32List(List list);

    long readSFixed64();

    void readSFixed64List(List list);

    /**
     * The SInt readers take the zigzag-encoded protobuf types, unlike the plain Int32 and Int64
     * readers.
     */
    int readSInt32();

    void readSInt32List(List list);

    long readSInt64();

    String readString();

    String readStringUtf8();

    void readStringList(List list);

    int readTag();

    int readUInt32();

    void readUInt32List(List list);

    long readUInt64();

    void readUInt64List(List list);
}
