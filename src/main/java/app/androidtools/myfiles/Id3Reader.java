/*
 * Loops over 10-byte headers that begin with the ID3 marker, stopping at end of stream or at a
 * header without the marker. Only the first tag is read in full and decoded with Id3Decoder; the
 * sizes of later tags are passed to the reader's C.
 */
package app.androidtools.myfiles;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Reader {
    public final BitReader scratch = new BitReader(10);

    public final MetadataEntry readId3Metadata(StreamReader streamReader, Id3DecoderConfig config) throws IOException {
        int peekedBytes = 0;
        MetadataEntry metadata = null;
        while (true) {
            try {
                streamReader.M(this.scratch.n(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            this.scratch.l(0);
            // 4801587 is 0x494433, the "ID3" tag marker.
            if (this.scratch.E() != 4801587) {
                break;
            }
            this.scratch.m(3);
            int tagSize = this.scratch.B();
            // Each tag spans its 10-byte header plus the size read from that header; for example,
            // tags of 100 and 50 bytes make peekedBytes 110 + 60 = 170.
            int totalSize = 10 + tagSize;
            if (metadata == null) {
                byte[] tag = new byte[totalSize];
                System.arraycopy(this.scratch.n(), 0, tag, 0, 10);
                streamReader.M(tag, 10, tagSize);
                metadata = Id3Decoder.decode(tag, totalSize, config, new Id3FramePredicate());
            } else {
                streamReader.C(tagSize);
            }
            peekedBytes += totalSize;
        }
        streamReader.j();
        streamReader.C(peekedBytes);
        // Null when no header carried the ID3 marker.
        return metadata;
    }
}
