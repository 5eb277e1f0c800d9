package app.androidtools.myfiles;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** Stand-in for DigestHelper's chunked message: its chunks, then the digest of the data. */
public class ChunkedMessage implements SerializedMessage {
    public final List<ByteSequence> chunks;
    public final ByteSequence digest;

    public ChunkedMessage(List<ByteSequence> chunks, ByteSequence digest) {
        this.chunks = chunks;
        this.digest = digest;
    }

    public static ChunkedMessageBuilder newBuilder() {
        return new ChunkedMessageBuilder();
    }

    @Override
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (ByteSequence chunk : chunks) {
            bytes.write(chunk.bytes, 0, chunk.bytes.length);
        }
        bytes.write(digest.bytes, 0, digest.bytes.length);
        return bytes.toByteArray();
    }
}
