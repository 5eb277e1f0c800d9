/*
 * Turns byte data into a chunked, scrambled message and encodes it as a string. encodeToString
 * calls encodeMessage, which splits the data into 255-byte chunks, scrambles each chunk into a
 * 256-byte block and adds a hash of the whole input; empty input produces a single scrambled
 * filler block instead. Hashes come from one shared MessageDigest. computeHash starts the init
 * thread once, waits up to two seconds on the ready latch, and runs every use of the digest under
 * lock.
 */
package app.androidtools.myfiles;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class DigestHelper {
    /**
     * Serializes use of the shared digest, because its reset, update and digest calls must not
     * interleave between threads.
     */
    public static final Object lock = new Object();
    public static final Object startLock = new Object();
    /**
     * computeHash waits on this latch for up to two seconds before it reads sharedDigest.
     */
    public static final CountDownLatch ready = new CountDownLatch(1);
    public static boolean started;

    // Splits the data into chunks of at most 255 bytes; the size argument is not used.
    public static Vector<byte[]> split(byte[] data, int size) {
        int length = data.length;
        // Empty input returns null rather than an empty vector.
        if (length <= 0) {
            return null;
        }
        // Adding 254 makes the division round up: 600 bytes give (600 + 254) / 255 = 3 chunks, of
        // 255, 255 and 90 bytes.
        length += 254;
        Vector<byte[]> vector = new Vector<>();
        for (int index = 0; index < length / 255; index++) {
            try {
                int start = index * 255;
                int end = data.length;
                // The last chunk is shorter when fewer than 255 bytes remain.
                if (end - start > 255) {
                    end = start + 255;
                }
                vector.add(Arrays.copyOfRange(data, start, end));
            } catch (IndexOutOfBoundsException unused) {
                return null;
            }
        }
        return vector;
    }

    /**
     * Read by computeHash only after the latch wait, and it stays null until setSharedDigest is
     * called.
     */
    public static MessageDigest sharedDigest;

    public static void setSharedDigest(MessageDigest messageDigest) {
        sharedDigest = messageDigest;
    }

    public static void startHashThread() {
        // Checking and setting started under startLock means at most one init thread is ever
        // started, however many callers race.
        synchronized (startLock) {
            if (!started) {
                started = true;
                new Thread(new DigestInitTask(null)).start();
            }
        }
    }

    public static byte[] computeHash(byte[] data) throws NoSuchAlgorithmException {
        byte[] digest;
        synchronized (lock) {
            startHashThread();
            MessageDigest messageDigest = null;
            try {
                // A timeout, an interrupt or a still-null digest each leave messageDigest null,
                // which ends in NoSuchAlgorithmException.
                if (ready.await(2L, TimeUnit.SECONDS) && sharedDigest != null) {
                    messageDigest = sharedDigest;
                }
            } catch (InterruptedException unused) {
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
            if (messageDigest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            // reset clears any earlier partial input so the digest covers only this data.
            messageDigest.reset();
            messageDigest.update(data);
            digest = sharedDigest.digest();
        }
        return digest;
    }

    public static byte[] scramble(byte[] data, String key, boolean withHash) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] block;
        // With a hash, the block is 240 bytes inside a 256-byte result, so 16 bytes are left for
        // the hash and the payload limit drops from 255 to 239.
        int limit = withHash ? 239 : 255;
        if (data.length > limit) {
            data = randomBlock(4096).toBytes();
        }
        int size = limit + 1;
        // The first byte records the payload length, 90 for a 90-byte chunk; a 255-byte chunk
        // wraps to the byte value -1.
        byte b = (byte) data.length;
        int length = data.length;
        // Short payloads are filled with random padding up to the block size: 1 length byte + 90
        // data bytes + 165 padding bytes = 256 when the limit is 255.
        if (length < limit) {
            byte[] padding = new byte[limit - length];
            new SecureRandom().nextBytes(padding);
            block = ByteBuffer.allocate(size).put(b).put(data).put(padding).array();
        } else {
            block = ByteBuffer.allocate(size).put(b).put(data).array();
        }
        if (withHash) {
            byte[] hash = computeHash(block);
            block = ByteBuffer.allocate(256).put(hash).put(block).array();
        }
        byte[] output = new byte[256];
        // Each of the 12 handlers is applied with the same block and the 256-byte output array,
        // which starts zeroed.
        BlockTransform[] handlers = new CounterBank().handlers;
        for (int i = 0; i < 12; i++) {
            handlers[i].apply(block, output);
        }
        // A non-empty key is cut to at most 32 characters, which can be more than 32 UTF-8 bytes,
        // before it drives a further cipher over the output; a null or empty key skips this step.
        if (key != null && key.length() > 0) {
            if (key.length() > 32) {
                key = key.substring(0, 32);
            }
            new KeyCipher(key.getBytes("UTF-8")).apply(output);
        }
        return output;
    }

    public static SignalResponse randomBlock(int size) {
        // Builds a filler message with its size field set to 4096.
        SignalBuilder builder = SignalResponse.newBuilder();
        builder.setSize(4096L);
        return (SignalResponse) builder.build();
    }

    public static ChunkedMessageBuilder encodeMessage(byte[] data, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Vector<byte[]> chunks = split(data, 255);
        // A null or empty chunk list makes this method return null, and encodeToString then uses a
        // hashed filler block instead.
        if (chunks == null || chunks.isEmpty()) {
            return null;
        }
        ChunkedMessageBuilder builder = ChunkedMessage.newBuilder();
        Iterator<byte[]> it = chunks.iterator();
        while (it.hasNext()) {
            // Each 256-byte scrambled block is copied whole into the builder, in chunk order.
            builder.addChunk(ByteSequence.copyOf(scramble(it.next(), key, false), 0, 256));
        }
        // The hash covers the original unsplit data, not the scrambled chunks.
        byte[] hash = computeHash(data);
        builder.setDigest(ByteSequence.copyOf(hash, 0, hash.length));
        return builder;
    }

    public static String encodeToString(byte[] data, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] encoded;
        ChunkedMessageBuilder builder = encodeMessage(data, key);
        if (builder == null) {
            encoded = scramble(randomBlock(4096).toBytes(), key, true);
        } else {
            encoded = ((ChunkedMessage) builder.build()).toBytes();
        }
        return ByteEncoder.encode(encoded, true);
    }
}
