/*
 * Validates and decodes FLAC frame headers through a BitReader, checking each field against the
 * stream's StreamInfo. verifyFrameHeader reads the header in order: the sync word and keys, then
 * the frame index, the optional block-size and sample-rate bytes, and finally the CRC-8. Each
 * helper therefore consumes its bytes from the shared reader in sequence. readHeaderSampleCount
 * peeks only far enough into an input to decode the frame index, and reuses readFrameIndex to turn
 * it into a sample number.
 */
package app.androidtools.myfiles;

import java.io.IOException;

public abstract class FlacFrameReader {

    /**
     * Returns {@code true} if the header was found and {@code bits} has been advanced to the end of
     * the header. If the header could not be found, {@code bits} is in an undefined state.
     */
    public static boolean verifyFrameHeader(
            BitReader bits,
            StreamInfo streamInfo,
            int frameStartMarker,
            LongHolder sampleNumberHolder) {
        StreamInfo streamInfoRef = streamInfo;
        int frameStartPosition = bits.getPosition();

        long frameHeader = bits.readUnsignedInt();

        // Sync code followed by the blocking strategy bit.
        long syncCode = frameHeader >>> 16;
        // The upper 16 bits must equal frameStartMarker exactly, so the marker already carries the
        // blocking-strategy bit, whose low bit is read back just below.
        if (syncCode != frameStartMarker) {
            return false;
        }

        boolean variableBlockSize = (syncCode & 0x01) == 0x01;

        int blockSizeKey = (int) ((frameHeader >> 12) & 0x0F);

        int sampleRateKey = (int) ((frameHeader >> 8) & 0x0F);

        int channelAssignmentKey = (int) ((frameHeader >> 4) & 0x0F);

        int bitsPerSampleKey = (int) ((frameHeader >> 1) & 0x07);

        // Reserved: 0.
        boolean isReservedSet = (frameHeader & 0x01) == 1;

        // Keys 0 to 7 mean key + 1 independent channels, so key 1 matches only a two-channel
        // stream. Keys 8 to 10 require exactly two channels, and keys 11 to 15 are rejected.
        if (channelAssignmentKey <= 7) {
            if (channelAssignmentKey != streamInfoRef.channels - 1) {
                return false;
            }
        } else if (channelAssignmentKey <= 10) {
            if (streamInfoRef.channels != 2) {
                return false;
            }
        } else {
            return false;
        }

        // A bits-per-sample key of 0 defers to the stream info, and any other key must match it.
        // The reserved bit must also be clear.
        if ((bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfoRef.bitsPerSampleLookupKey)
                && !isReservedSet) {

            // The index is read before the block size because the optional block-size and
            // sample-rate bytes follow it in the header.
            if (!readFrameIndex(bits, streamInfoRef, variableBlockSize, sampleNumberHolder)) {
                return false;
            }

            int blockSize = blockSizeFor(bits, blockSizeKey);
            // -1 comes from block-size key 0. A block larger than the stream's maximum cannot
            // belong to this stream.
            if (blockSize == -1 || blockSize > streamInfoRef.maxBlockSizeSamples) {
                return false;
            }

            int sampleRate = streamInfoRef.sampleRate;
            // Sample-rate key 0 means the rate is taken from the stream info, so nothing extra is
            // read or checked.
            if (sampleRateKey != 0) {
                if (sampleRateKey <= 11) {
                    if (sampleRateKey != streamInfoRef.sampleRateLookupKey) {
                        return false;
                    }
                } else if (sampleRateKey == 12) {
                    // Key 12 stores the rate in kHz in one byte, so 44 becomes 44000.
                    if (bits.readUnsignedByte() * 1000 != sampleRate) {
                        return false;
                    }
                } else if (sampleRateKey <= 14) {
                    int esr = bits.readUnsignedShort();
                    // Key 13 stores Hz directly, while key 14 stores tens of Hz, so 4410 becomes
                    // 44100.
                    if (sampleRateKey == 14) {
                        esr *= 10;
                    }
                    if (esr != sampleRate) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            int actualCrc = bits.readUnsignedByte();
            int headerEnd = bits.getPosition();
            // The CRC starts at the frame start, and the range ends at headerEnd - 1, which is the
            // position of the CRC byte just read.
            int computedCrc = Util.crc8(bits.getData(), frameStartPosition, headerEnd - 1, 0);
            return actualCrc == computedCrc;
        }
        return false;
    }

    public static long readHeaderSampleCount(StreamReader input, StreamInfo streamInfo)
            throws IOException {
        // Peeking starts again at the frame start. The first byte holds only sync bits and is
        // skipped.
        input.resetPeekPosition();

        // Read beginning of the frame header and extract the blocking strategy bit.
        input.advancePeekPosition(1);
        byte[] data = new byte[1];
        input.peekFully(data, 0, 1);
        // The low bit of the second header byte is the blocking strategy; when it is set, the
        // block size is variable.
        boolean blockSizeBits = (data[0] & 1) == 1;

        // Skips the two bytes holding the block-size, sample-rate, channel and bit-depth keys,
        // leaving the peek position at the frame index.
        input.advancePeekPosition(2);

        // Peek the frame index, which is UTF-8 coded.
        int frameIndexSize = blockSizeBits ? 7 : 6;
        BitReader reader = new BitReader(frameIndexSize);
        reader.setLimit(PeekUtil.peekToLength(input, reader.getData(), 0, frameIndexSize));

        // Resetting the peek position lets a later peek start again at the frame start.
        input.resetPeekPosition();

        LongHolder frameIndex = new LongHolder();
        // An undecodable index is reported as a malformed-input parse error instead of a false
        // result.
        if (!readFrameIndex(reader, streamInfo, blockSizeBits, frameIndex)) {
            throw ParseErrors.createMalformed(null, null);
        }

        return frameIndex.value;
    }

    /**
     * Maps the 4-bit block-size key to a sample count. For example, key 3 gives 576 << 1 = 1152
     * and key 10 gives 256 << 2 = 1024. Keys 6 and 7 read an extra 8- or 16-bit value from bits
     * and add one. Key 0 returns -1.
     */
    public static int blockSizeFor(BitReader bits, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return bits.readUnsignedByte() + 1;
            case 7:
                return bits.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Stores the frame or sample index in {@code holder}; returns false if it could not be read.
     */
    public static boolean readFrameIndex(BitReader bits, StreamInfo streamInfo,
                                         boolean variableBlockSize, LongHolder holder) {
        try {
            long index = bits.readUtf8EncodedLong();
            // Fixed-block streams store a frame number, which is scaled by the maximum block size;
            // frame 3 with 4096-sample blocks gives 12288. Variable-block streams store the sample
            // number directly.
            holder.value = !variableBlockSize ? index * streamInfo.maxBlockSizeSamples : index;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
