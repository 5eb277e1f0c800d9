package app.androidtools.myfiles;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the builder of DigestHelper's chunked message. */
public class ChunkedMessageBuilder implements MessageBuilder {
    public final List<ByteSequence> chunks = new ArrayList<>();
    public ByteSequence digest = ByteSequence.EMPTY;

    public ChunkedMessageBuilder addChunk(ByteSequence chunk) {
        chunks.add(chunk);
        return this;
    }

    public ChunkedMessageBuilder setDigest(ByteSequence digest) {
        this.digest = digest;
        return this;
    }

    @Override
    public ChunkedMessage build() {
        return new ChunkedMessage(new ArrayList<>(chunks), digest);
    }
}
