package app.androidtools.myfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Pattern;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import net.schmizz.sshj.common.LoggerFactory;
import net.schmizz.sshj.common.SSHPacket;
import net.schmizz.sshj.connection.ConnectionException;
import net.schmizz.sshj.connection.channel.Window;
import net.schmizz.sshj.transport.Transport;
import net.schmizz.sshj.transport.TransportException;
import org.junit.Test;
import org.slf4j.Marker;
import org.slf4j.event.Level;

/** The SDK pieces that compute something for a caller, on plain JUnit. */
public class SdkPiecesTest {

    @Test
    public void endiannessWritesAndReadsBothByteOrders() throws Exception {
        Buffer.PlainBuffer le = new Buffer.PlainBuffer(Endian.LE);
        Endianness.LITTLE_ENDIAN.writeUint16(le, 0x1234);
        Endianness.LITTLE_ENDIAN.writeUint32(le, 0xA1B2C3D4L);
        Endianness.LITTLE_ENDIAN.writeUint64(le, 0x0102030405060708L);
        Endianness.LITTLE_ENDIAN.writeNullTerminatedString(le, "Aé");
        // Each number is written low byte first: 0x1234 becomes 34 12. The string is written as
        // two bytes per character, low byte first, then a two-byte zero terminator, so "Aé" takes
        // 6 bytes and the buffer 2 + 4 + 8 + 6 = 20.
        assertArrayEquals(new byte[] {0x34, 0x12, (byte) 0xD4, (byte) 0xC3, (byte) 0xB2, (byte) 0xA1,
                8, 7, 6, 5, 4, 3, 2, 1, 'A', 0, (byte) 0xE9, 0, 0, 0}, le.getCompactData());
        // Reads start at position 0 of the same buffer, so values must be read back in the order
        // they were written.
        assertEquals(0x1234, Endianness.LITTLE_ENDIAN.readUint16(le));
        assertEquals(0xA1B2C3D4L, Endianness.LITTLE_ENDIAN.readUint32(le));
        assertEquals(0x0102030405060708L, Endianness.LITTLE_ENDIAN.readUint64Checked(le));
        assertEquals("Aé", Endianness.LITTLE_ENDIAN.readNullTerminatedString(le));

        Buffer.PlainBuffer be = new Buffer.PlainBuffer(Endian.BE);
        Endianness.BIG_ENDIAN.writeUint32(be, 0xA1B2C3D4L);
        Endianness.BIG_ENDIAN.writeString(be, "ok");
        be.putRawBytes(new byte[] {1, 2, 3});
        // Here the string is two bytes per character, high byte first, with no terminator, and the
        // raw bytes follow it directly.
        assertArrayEquals(new byte[] {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, 0, 'o', 0, 'k', 1, 2, 3},
                be.getCompactData());
        assertEquals(0xA1B2C3D4L, Endianness.BIG_ENDIAN.readUint32(be));
        // The count is in characters, so 2 reads 4 bytes and leaves exactly the three raw bytes
        // for the 24-bit read.
        assertEquals("ok", Endianness.BIG_ENDIAN.readString(be, 2));
        assertEquals(0x010203, Endianness.BIG_ENDIAN.readUint24(be));
    }

    @Test
    public void endiannessRefusesValuesOutOfRange() {
        Buffer.PlainBuffer buffer = new Buffer.PlainBuffer(Endian.BE);
        // 0x10000 is one past the largest 16-bit unsigned value.
        assertThrows(IllegalArgumentException.class, () -> Endianness.BIG_ENDIAN.writeUint16(buffer, 0x10000));
        assertThrows(IllegalArgumentException.class, () -> Endianness.LITTLE_ENDIAN.writeUint32(buffer, -1));
        assertThrows(IllegalArgumentException.class, () -> Endianness.BIG_ENDIAN.writeUint64(buffer, -1));
        // Writes eight 0xFF bytes. The checked read refuses them, as they exceed what a signed
        // long holds.
        Endianness.BIG_ENDIAN.writeUint64Unchecked(buffer, -1);
        assertThrows(Buffer.BufferException.class, () -> Endianness.BIG_ENDIAN.readUint64Checked(buffer));
        // This throws only because the failed checked read still consumed all eight bytes, leaving
        // fewer than two.
        assertThrows(Buffer.BufferException.class, () -> Endianness.LITTLE_ENDIAN.readUint16(buffer));
    }

    @Test
    public void emptyBufferSuppliesNoDataAtItsOffset() {
        EmptyBuffer empty = new EmptyBuffer(4096);
        assertEquals(4096, empty.getOffset());
        assertEquals(0, empty.bytesLeft());
        assertEquals(0, empty.getChunk(new byte[8]));
        assertFalse(empty.isAvailable());
    }

    /**
     * Builds the expected SSH channel message: type byte, recipient as a four-byte big-endian
     * number, then for data a four-byte length and the payload. Message 94 is channel data and 96
     * is channel EOF, which has only the type and recipient, so 5 bytes. Only the low byte of the
     * recipient and the low two bytes of the length are set, so recipients must stay under 256 and
     * lengths under 65536.
     */
    private static byte[] frame(int message, int recipient, byte[] data, int from, int length) {
        byte[] header = {(byte) message, 0, 0, 0, (byte) recipient, 0, 0, (byte) (length >> 8), (byte) length};
        byte[] frame = Arrays.copyOf(header, message == 96 ? 5 : 9 + length);
        if (message != 96) {
            System.arraycopy(data, from, frame, 9, length);
        }
        return frame;
    }

    /** A transport that keeps each packet written, as no SSH session backs the stream here. */
    private static Transport recordingTransport(List<byte[]> sent) {
        // Any call other than write throws, so the test fails if the stream uses the transport for
        // anything else.
        return (Transport) Proxy.newProxyInstance(Transport.class.getClassLoader(), new Class<?>[] {Transport.class}, (proxy, method, args) -> {
            if (!method.getName().equals("write")) {
                throw new UnsupportedOperationException(method.getName());
            }
            SSHPacket packet = (SSHPacket) args[0];
            // Copies the readable span so that later changes to the packet cannot alter what was
            // recorded.
            sent.add(Arrays.copyOfRange(packet.array(), packet.rpos(), packet.wpos()));
            return 0L;
        });
    }

    @Test
    public void channelOutputStreamFramesDataWithinTheWindow() throws Exception {
        SshChannel channel = new SshChannel(3, 7);
        List<byte[]> sent = new ArrayList<>();
        // The window starts at 5000 bytes with a 4096-byte maximum packet. Writing 6000 sends one
        // 4096-byte packet and leaves 5000 - 4096 = 904 of window and 1904 bytes buffered.
        Window.Remote window = new Window.Remote(5000, 4096, 0, LoggerFactory.DEFAULT);
        ChannelOutputStream out = new ChannelOutputStream(channel, recordingTransport(sent), window);
        byte[] data = new byte[7000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        // Only one full packet goes out on write; the remaining 1904 bytes wait for flush even
        // though 904 of them would fit the window.
        out.write(data, 0, 6000);
        assertEquals(1, sent.size());
        assertArrayEquals(frame(94, 7, data, 0, 4096), sent.get(0));
        assertEquals(904, window.getSize());

        // The window takes 904 of the 1904 buffered bytes; flush waits for it to grow.
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            window.expand(3000);
        }).start();
        out.flush();
        assertArrayEquals(frame(94, 7, data, 4096, 904), sent.get(1));
        assertArrayEquals(frame(94, 7, data, 5000, 1000), sent.get(2));
        // After the 904 bytes the window is 0; the expand by 3000 lets the last 1000 go, leaving
        // 3000 - 1000 = 2000.
        assertEquals(2000, window.getSize());

        // The single byte is only buffered; close sends it before the EOF, and the second close
        // sends nothing more, which keeps the count at 5.
        out.write(data[6000]);
        out.close();
        out.close();
        assertEquals(5, sent.size());
        assertArrayEquals(frame(94, 7, data, 6000, 1), sent.get(3));
        assertArrayEquals(frame(96, 7, null, 0, 0), sent.get(4));
        assertEquals("Stream closed", assertThrows(ConnectionException.class, () -> out.write(1)).getMessage());
    }

    @Test
    public void channelOutputStreamReportsTheErrorThatEndedIt() throws Exception {
        SshChannel channel = new SshChannel(1, 2);
        List<byte[]> sent = new ArrayList<>();
        Transport transport = recordingTransport(sent);
        // A window of 0 means none of the 10 bytes may be sent.
        ChannelOutputStream out = new ChannelOutputStream(channel, transport, new Window.Remote(0, 32, 0, LoggerFactory.DEFAULT));
        out.write(new byte[10], 0, 10);
        out.close();
        // Closing with no window leaves the data buffered and still sends the EOF.
        assertEquals(1, sent.size());
        assertArrayEquals(frame(96, 2, null, 0, 0), sent.get(0));

        ChannelOutputStream dropped = new ChannelOutputStream(channel, transport, new Window.Remote(100, 32, 0, LoggerFactory.DEFAULT));
        // Marks the shared channel closed before the error arrives; flush must then rethrow that
        // same error.
        channel.open = false;
        dropped.notifyError(new TransportException("connection reset"));
        assertEquals("connection reset", assertThrows(TransportException.class, dropped::flush).getMessage());
    }

    /** Records what AbstractLogger routes; the calls that it leaves to a logger do nothing. */
    private abstract static class RecordingLogger extends AbstractLogger {
        @Override public String getName() { return "test"; }
        @Override public boolean isTraceEnabled() { return false; }
        @Override public boolean isDebugEnabled() { return true; }
        @Override public boolean isInfoEnabled() { return true; }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public boolean isErrorEnabled() { return true; }
        @Override public void trace(String msg) {}
        @Override public void trace(String msg, Object... args) {}
        @Override public void trace(String msg, Throwable thrown) {}
        @Override public void warn(String msg) {}
        @Override public void warn(String msg, Throwable thrown) {}
        @Override public boolean isTraceEnabled(Marker marker) { return false; }
        @Override public boolean isDebugEnabled(Marker marker) { return false; }
        @Override public boolean isInfoEnabled(Marker marker) { return false; }
        @Override public boolean isWarnEnabled(Marker marker) { return false; }
        @Override public boolean isErrorEnabled(Marker marker) { return false; }
        @Override public void trace(Marker marker, String msg) {}
        @Override public void trace(Marker marker, String msg, Object arg) {}
        @Override public void trace(Marker marker, String msg, Object arg1, Object arg2) {}
        @Override public void trace(Marker marker, String msg, Object... args) {}
        @Override public void trace(Marker marker, String msg, Throwable thrown) {}
        @Override public void debug(Marker marker, String msg) {}
        @Override public void debug(Marker marker, String msg, Object arg) {}
        @Override public void debug(Marker marker, String msg, Object arg1, Object arg2) {}
        @Override public void debug(Marker marker, String msg, Object... args) {}
        @Override public void debug(Marker marker, String msg, Throwable thrown) {}
        @Override public void info(Marker marker, String msg) {}
        @Override public void info(Marker marker, String msg, Object arg) {}
        @Override public void info(Marker marker, String msg, Object arg1, Object arg2) {}
        @Override public void info(Marker marker, String msg, Object... args) {}
        @Override public void info(Marker marker, String msg, Throwable thrown) {}
        @Override public void warn(Marker marker, String msg) {}
        @Override public void warn(Marker marker, String msg, Object arg) {}
        @Override public void warn(Marker marker, String msg, Object arg1, Object arg2) {}
        @Override public void warn(Marker marker, String msg, Object... args) {}
        @Override public void warn(Marker marker, String msg, Throwable thrown) {}
        @Override public void error(Marker marker, String msg) {}
        @Override public void error(Marker marker, String msg, Object arg) {}
        @Override public void error(Marker marker, String msg, Object arg1, Object arg2) {}
        @Override public void error(Marker marker, String msg, Object... args) {}
        @Override public void error(Marker marker, String msg, Throwable thrown) {}
    }

    @Test
    public void abstractLoggerRoutesEachLevelCallToOneRecord() {
        List<Object[]> records = new ArrayList<>();
        AbstractLogger logger = new RecordingLogger() {
            @Override
            public void logRecord(Level level, Marker marker, String msg, Object[] args, Throwable thrown) {
                records.add(new Object[] {level, msg, args, thrown});
            }
        };
        IllegalStateException failure = new IllegalStateException("x");
        // Trace is disabled in RecordingLogger, so this makes no record and only five remain.
        logger.trace("hidden {}", 1);
        logger.debug("plain");
        // A single Throwable cast to Object stays a format argument and is not taken as the cause.
        logger.info("one {}", (Object) failure);
        // With two or more arguments a trailing Throwable becomes the cause and is removed from
        // the arguments.
        logger.warn("two {} {}", 5, failure);
        logger.error("many {} {}", 1, 2, failure);
        // The message-and-Throwable form records no arguments at all.
        logger.error("cause", failure);
        assertEquals(5, records.size());
        assertArrayEquals(new Object[] {Level.DEBUG, "plain", null, null}, records.get(0));
        assertArrayEquals(new Object[] {Level.INFO, "one {}", new Object[] {failure}, null}, records.get(1));
        assertArrayEquals(new Object[] {Level.WARN, "two {} {}", new Object[] {5}, failure}, records.get(2));
        assertArrayEquals(new Object[] {Level.ERROR, "many {} {}", new Object[] {1, 2}, failure}, records.get(3));
        assertArrayEquals(new Object[] {Level.ERROR, "cause", null, failure}, records.get(4));
    }

    @Test
    public void splitterSplitsByLengthMatcherAndPattern() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            text.append((char) ('a' + i % 26));
        }
        List parts = Splitter.fixedLength(4000).splitToList(text);
        assertEquals(Arrays.asList(4000, 4000, 1000), Arrays.asList(((String) parts.get(0)).length(),
                ((String) parts.get(1)).length(), ((String) parts.get(2)).length()));
        assertEquals(text.toString(), String.join("", parts));
        assertEquals(Arrays.asList("abc", "de"), Splitter.fixedLength(3).splitToList("abcde"));

        Splitter commas = Splitter.onMatcher(com.google.common.base.CharMatcher.anyOf(",;"));
        // The two adjacent separators yield an empty string between them.
        assertEquals(Arrays.asList("a", "", "b", "c"), commas.splitToList("a,;b;c"));
        List<String> lazy = new ArrayList<>();
        commas.splittingIterable("x,y").forEach(part -> lazy.add((String) part));
        assertEquals(Arrays.asList("x", "y"), lazy);

        assertEquals(Arrays.asList("k", "v", "w"), Splitter.onPattern(Pattern.compile("\\s*=\\s*")).splitToList("k = v=w"));
        // A pattern that can match the empty string is refused when the splitter is built.
        assertThrows(IllegalArgumentException.class, () -> Splitter.onPattern(Pattern.compile("x*")));
    }

    @Test
    public void mappingListIteratorMapsEachElementBothWays() {
        MappedList lengths = new MappedList(new ArrayList<>(Arrays.asList("a", "bbb", "cc")), s -> ((String) s).length());
        // Starts before "bbb"; the later previous() steps back over "cc", so remove deletes "cc"
        // from the backing list.
        ListIterator it = lengths.listIterator(1);
        assertEquals(3, it.next());
        assertEquals(2, it.next());
        assertFalse(it.hasNext());
        assertEquals(2, it.previous());
        it.remove();
        assertEquals(Arrays.asList(1, 3), new ArrayList<>(lengths));
    }

    @Test
    public void aesGcmParametersBuildAndCompareByKeySizeAndVariant() throws Exception {
        // TINK carries a key id; the default variant equals NO_PREFIX and carries none.
        AesGcmParameters tink = AesGcmParameters.builder().setKeySizeBytes(32).setVariant(AesGcmVariant.TINK).build();
        AesGcmParameters raw = AesGcmParameters.builder().setKeySizeBytes(32).build();
        assertEquals(32, tink.getKeySizeBytes());
        assertTrue(tink.hasIdRequirement());
        assertFalse(raw.hasIdRequirement());
        assertNotEquals(tink, raw);
        assertEquals(raw, AesGcmParameters.builder().setKeySizeBytes(32).setVariant(AesGcmVariant.NO_PREFIX).build());
        assertEquals(raw.hashCode(), AesGcmParameters.builder().setKeySizeBytes(32).build().hashCode());
        assertEquals("AesGcm Parameters (variant: TINK, 12-byte IV, 16-byte tag, and 32-byte key)", tink.toString());
        // The bad key size is refused by the setter itself, before build.
        assertThrows(GeneralSecurityException.class, () -> AesGcmParameters.builder().setKeySizeBytes(20));
    }

    @Test
    public void kmsEnvelopeAeadRegistrationRegistersItsKeyManager() throws Exception {
        // Registration writes into global registries shared by every test in this JVM.
        KmsEnvelopeAeadRegistration.register(true);
        String typeUrl = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
        assertSame(KmsEnvelopeAeadRegistration.KMS_ENVELOPE_AEAD_KEY_TEMPLATE, KeyManagerCatalog.globalInstance().managers.get(typeUrl));
        assertTrue(KeyManagerCatalog.globalInstance().newKeyAllowed.get(typeUrl));
        assertTrue(SerializationRegistry.globalInstance().serializations.containsKey(KmsEnvelopeAeadSerialization.TYPE_URL));
        KmsEnvelopeAeadParameters parameters = new KmsEnvelopeAeadParameters("kms://key", null);
        KmsEnvelopeAeadKey key = (KmsEnvelopeAeadKey) KeyCreationRegistry.globalInstance().creators
                .get(KmsEnvelopeAeadParameters.class).create(parameters, 42);
        assertSame(parameters, key.parameters);
        assertEquals(Integer.valueOf(42), key.idRequirement);
        PrimitiveBuilder constructor = PrimitiveConstructorRegistry.globalInstance().constructors.get(KmsEnvelopeAeadKey.class);
        assertTrue(constructor.factory.create(key) instanceof AeadPrimitive);
    }

    @Test
    public void primitiveWrapperMakesAPrimitiveFromAKeyThroughItsFactory() throws Exception {
        KeyMaterial key = new KeyMaterial() {
        };
        PrimitiveWrapper wrapper = new PrimitiveWrapper(KeyMaterial.class, String.class, k -> "primitive of " + (k == key));
        assertEquals("primitive of true", wrapper.getPrimitive(key));
        PrimitiveWrapper refusing = new PrimitiveWrapper(KeyMaterial.class, String.class, k -> {
            throw new GeneralSecurityException("no key");
        });
        assertEquals("no key", assertThrows(GeneralSecurityException.class, () -> refusing.getPrimitive(key)).getMessage());
    }

    @Test
    public void intArrayListGrowsChangesComparesAndStaysImmutable() {
        IntArrayList list = (IntArrayList) IntArrayList.emptyList().mutableCopyWithCapacity(0);
        for (int i = 0; i < 11; i++) {
            list.addInt(i);
        }
        // Eleven additions into a copy of capacity 0 end with a backing array of 16 slots.
        assertEquals(16, list.array.length);
        list.add(0, 100);
        list.set(1, 7);
        assertEquals(Integer.valueOf(100), list.remove(0));
        // The list is 7,1,2,...,10 here; removing indices 2 to 9 leaves 7,1,10.
        list.removeRange(2, 10);
        assertEquals(Arrays.asList(7, 1, 10), list);
        assertEquals(Arrays.asList(7, 1, 10).hashCode(), list.hashCode());
        assertEquals(1, list.indexOf(1));
        // An element is an int, so a String never matches it.
        assertFalse(list.contains("1"));

        // Only the first three slots count; the 99 past the size is ignored by equals.
        IntArrayList other = new IntArrayList(new int[] {7, 1, 10, 99}, 3, true);
        assertEquals(other, list);
        assertTrue(list.addAll(other));
        assertTrue(list.addAll(Arrays.asList(5)));
        assertEquals(Arrays.asList(7, 1, 10, 7, 1, 10, 5), list);
        assertThrows(IndexOutOfBoundsException.class, () -> list.getInt(7));
        // A capacity of 6 is less than the current size of 7, so it is refused.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(6));

        assertThrows(UnsupportedOperationException.class, () -> IntArrayList.emptyList().addInt(1));
        IntArrayList frozen = new IntArrayList(new int[] {1, 2}, 2, false);
        assertThrows(UnsupportedOperationException.class, () -> frozen.setInt(0, 5));
        assertThrows(UnsupportedOperationException.class, () -> frozen.remove(0));
        assertEquals(Arrays.asList(1, 2), frozen);
    }

    @Test
    public void mapFieldHelperMergesIntoACopyOfAnImmutableMap() {
        MapFieldHelper helper = new MapFieldHelper();
        MutableMap<String, Integer> dest = (MutableMap<String, Integer>) helper.newMutableMap(null);
        dest.put("a", 1);
        MutableMap<String, Integer> src = (MutableMap<String, Integer>) helper.newMutableMap(null);
        // Merging an empty map returns the destination unchanged.
        assertSame(dest, helper.mergeFrom(dest, src));
        src.put("a", 2);
        src.put("b", 3);
        assertSame(dest, helper.mergeFrom(dest, src));
        assertEquals(Map.of("a", 2, "b", 3), helper.asMapForRead(dest));

        helper.toImmutable(dest);
        assertTrue(helper.isImmutable(dest));
        // Merging into an immutable map yields a new mutable copy, leaving the original frozen.
        MutableMap merged = (MutableMap) helper.mergeFrom(dest, src);
        assertNotSame(dest, merged);
        assertTrue(merged.isMutable());
        assertEquals(dest, merged);
        assertThrows(UnsupportedOperationException.class, () -> dest.put("c", 4));
        assertEquals(0, helper.computeEntriesSize(1, helper.newMutableMap(null), new Object()));
        assertThrows(NullPointerException.class, () -> helper.newEnumSchema(null));
    }

    @Test
    public void messageFactoryChainAnswersWithTheFirstFactoryThatSupportsAClass() {
        MessageInfo stringInfo = new MessageInfo() {
        };
        MessageInfoFactory strings = factory(String.class, stringInfo);
        // The third factory also supports String but is never asked, since the first supporting
        // factory answers.
        MessageFactoryChain chain = new MessageFactoryChain(factory(Integer.class, null), strings,
                factory(String.class, null));
        assertSame(stringInfo, chain.createInfo(String.class));
        // Supports only asks whether some factory claims the class; this one's info is null.
        assertTrue(chain.supports(Integer.class));
        assertFalse(chain.supports(Long.class));
        assertEquals("No factory is available for message type: java.lang.Long",
                assertThrows(UnsupportedOperationException.class, () -> chain.createInfo(Long.class)).getMessage());
    }

    private static MessageInfoFactory factory(Class supported, MessageInfo info) {
        return new MessageInfoFactory() {
            @Override
            public boolean supports(Class type) {
                return type == supported;
            }

            @Override
            public MessageInfo createInfo(Class type) {
                return info;
            }
        };
    }

    @Test
    public void messagesHoldTheFieldsThatTheirBuildersSet() throws Exception {
        BytesMessageBuilder bytes = BytesMessage.newBuilder().setFirst(ByteSequence.copyOf("one")).setFourth(ByteSequence.copyOf("four"));
        BytesMessage built = (BytesMessage) bytes.build();
        // Changing the builder after build leaves the built message as it was.
        bytes.setFirst(ByteSequence.copyOf("changed"));
        assertEquals(ByteSequence.copyOf("one"), built.getFirst());
        assertEquals(ByteSequence.EMPTY, built.getSecond());
        assertEquals(ByteSequence.copyOf("four"), built.getFourth());
        assertEquals(ByteSequence.copyOf("changed"), ((BytesMessage) bytes.build()).getFirst());
        assertEquals(ByteSequence.EMPTY, BytesMessage.getDefaultInstance().getFirst());
        assertEquals(ByteSequence.EMPTY, BytesMessage.parseFrom(new byte[0], null).getFirst());

        LongListMessage.Builder longs = LongListMessage.newBuilder().setValue(3).addAllValues(Arrays.asList(5L, 6L));
        LongListMessage first = (LongListMessage) longs.build();
        // The earlier message keeps its two values; only the second build sees 7.
        longs.addAllValues(Arrays.asList(7L));
        LongListMessage second = (LongListMessage) longs.build();
        assertTrue(first.hasValue());
        assertEquals(3, second.getValue());
        assertEquals(Arrays.asList(5L, 6L), first.getValuesList());
        assertEquals(7L, second.getValueAt(2));
        assertEquals(3, second.getValuesCount());
        assertFalse(LongListMessage.getDefaultInstance().hasValue());
        assertThrows(NullPointerException.class, () -> LongListMessage.newBuilder().addAllValues(Arrays.asList(1L, null)));

        for (MessageBase message : new MessageBase[] {ProtoLiteMessageA.getDefaultInstance(), ProtoLiteMessageB.getDefaultInstance(),
                ProxyStreamMessage.getDefaultInstance()}) {
            MessageBase made = ((LiteMessageBuilder) message.createBuilder()).build();
            assertSame(message.getClass(), made.getClass());
            // Building from a default instance yields a new object of the same class.
            assertNotSame(message, made);
        }
        // The parser is one shared object, returned again on every request.
        assertSame(ProtoLiteMessageA.getDefaultInstance().handleOperation(MessageOperation.GET_PARSER, null, null),
                ProtoLiteMessageA.getDefaultInstance().handleOperation(MessageOperation.GET_PARSER, null, null));
    }
}
