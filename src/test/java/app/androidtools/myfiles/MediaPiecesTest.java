package app.androidtools.myfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media player, extractor and metadata pieces. */
@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    /** A FLAC frame header of the given bytes with its CRC-8 appended. */
    private static BitReader header(int... bytes) {
        // One byte more than the header, to hold the CRC-8 written below.
        BitReader reader = new BitReader(bytes.length + 1);
        for (int i = 0; i < bytes.length; i++) {
            reader.getData()[i] = (byte) bytes[i];
        }
        // CRC-8 over every header byte, starting from 0. Any change to a header byte therefore
        // still yields a frame whose CRC matches.
        reader.getData()[bytes.length] = (byte) Util.crc8(reader.getData(), 0, bytes.length, 0);
        return reader;
    }

    @Test
    public void flacFrameReaderChecksAFrameHeaderAgainstTheStream() throws Exception {
        StreamInfo stereo = new StreamInfo(44100, 9, 2, 4, 4096);
        LongHolder sample = new LongHolder();
        // Fixed 4096-sample blocks, 44.1 kHz, stereo, 16 bits, frame 5.
        BitReader frame = header(0xFF, 0xF8, 0xC9, 0x18, 0x05);
        // Fixed blocks count in frames, so frame 5 of 4096-sample blocks starts at sample 5 × 4096
        // = 20480.
        assertTrue(FlacFrameReader.verifyFrameHeader(frame, stereo, 0xFFF8, sample));
        assertEquals(20480, sample.value);
        // The five header bytes and the CRC byte are all consumed.
        assertEquals(6, frame.getPosition());

        // Variable blocks with an 8-bit block size and the rate in kHz; sample 200 in two UTF-8 bytes.
        StreamInfo rate48 = new StreamInfo(48000, 0, 2, 4, 4096);
        // 0xC3 0x88 is UTF-8 for 200: (0x03 << 6) | 0x08. 0x6C asks for an 8-bit block size (0xFF)
        // and an 8-bit rate in kHz (48), which must match rate48.
        assertTrue(FlacFrameReader.verifyFrameHeader(header(0xFF, 0xF9, 0x6C, 0x18, 0xC3, 0x88, 0xFF, 48), rate48, 0xFFF9, sample));
        assertEquals(200, sample.value);

        BitReader damaged = header(0xFF, 0xF8, 0xC9, 0x18, 0x05);
        // Flips a bit of the CRC byte only, so the check fails on the CRC alone.
        damaged.getData()[5] ^= 1;
        assertFalse(FlacFrameReader.verifyFrameHeader(damaged, stereo, 0xFFF8, sample));
        // 0x08 declares one channel where the stream has two.
        assertFalse(FlacFrameReader.verifyFrameHeader(header(0xFF, 0xF8, 0xC9, 0x08, 0x05), stereo, 0xFFF8, sample));
        // 0xFF can't start a UTF-8 coded frame number.
        assertFalse(FlacFrameReader.verifyFrameHeader(header(0xFF, 0xF8, 0xC9, 0x18, 0xFF), stereo, 0xFFF8, sample));
        // The header's 44 kHz disagrees with the stream's 48000.
        assertFalse(FlacFrameReader.verifyFrameHeader(header(0xFF, 0xF9, 0x6C, 0x18, 0x01, 0xFF, 44), rate48, 0xFFF9, sample));
        // The header carries sync 0xFFF8 but 0xFFF9 is expected.
        assertFalse(FlacFrameReader.verifyFrameHeader(header(0xFF, 0xF8, 0xC9, 0x18, 0x05), stereo, 0xFFF9, sample));

        // The trailing zeros are no valid CRC, yet the sample count is still read.
        StreamReader input = new StreamReader(new byte[] {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, 0x05, 0, 0});
        assertEquals(20480, FlacFrameReader.readHeaderSampleCount(input, stereo));
        // Reading only peeks: the peek position is back at 0 afterwards.
        assertEquals(0, input.peekPosition);
    }

    @Test
    public void id3ReaderPeeksTheTagAtTheStartOfAStream() throws Exception {
        // Tag header, 200-byte body, second tag header, 5-byte body, then two bytes that are no
        // tag.
        byte[] stream = new byte[10 + 200 + 10 + 5 + 2];
        // Syncsafe size bytes 0, 0, 1, 0x48 give 1 × 128 + 72 = 200.
        byte[] first = {'I', 'D', '3', 4, 0, 0, 0, 0, 1, 0x48};
        System.arraycopy(first, 0, stream, 0, 10);
        stream[10] = 'T';
        byte[] second = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 5};
        System.arraycopy(second, 0, stream, 210, 10);
        // Offset 225 = 210 + 10 + 5, just past the second tag. 0xFF there ends the run of tags.
        stream[225] = (byte) 0xFF;
        StreamReader input = new StreamReader(stream);
        MetadataEntry metadata = new Id3Reader().readId3Metadata(input, new Id3DecoderConfig());
        // Only the first tag, header and body (210 bytes), comes back, though peeking went past
        // both tags.
        assertArrayEquals(Arrays.copyOf(stream, 210), metadata.tag);
        assertEquals(225, input.peekPosition);
        // A stream without "ID3" gives null, even with a null config.
        assertEquals(null, new Id3Reader().readId3Metadata(new StreamReader(new byte[] {1, 2, 3}), null));
    }

    @Test
    public void commentFrameComparesAndTravelsInAParcel() {
        CommentFrame comment = new CommentFrame("eng", "note", "hello");
        assertEquals(comment, new CommentFrame("eng", "note", "hello"));
        assertEquals(comment.hashCode(), new CommentFrame("eng", "note", "hello").hashCode());
        assertNotEquals(comment, new CommentFrame("deu", "note", "hello"));
        assertEquals("COMM: language=eng, description=note, text=hello", comment.toString());
        Parcel parcel = Parcel.obtain();
        comment.writeToParcel(parcel, 0);
        // Rewind before reading, or createFromParcel reads from the end.
        parcel.setDataPosition(0);
        assertEquals(comment, CommentFrame.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void constantSeekMapAnswersItsDurationAndSingleSeekPoint() {
        ConstantSeekMap fromStart = new ConstantSeekMap(5_000_000, 0);
        // At byte position 0 any time maps to SeekPoint.START.
        assertSame(SeekPoint.START, fromStart.getSeekPoints(1_000).first);
        assertEquals(5_000_000, fromStart.getDurationUs());
        assertFalse(fromStart.isSeekable());
        // With a nonzero position both seek points are one point at that position, whatever the
        // time asked for.
        SeekPoints later = new ConstantSeekMap(1, 4096).getSeekPoints(99);
        assertEquals(4096, later.first.position);
        assertSame(later.first, later.second);
    }

    @Test
    public void delegatingPeriodHandsEachCallToThePeriodOnceCreated() {
        List<String> calls = new ArrayList<>();
        Period created = (Period) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Period.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
                    // Long methods answer 7 and boolean ones true, so the forwarded results can be
                    // told apart.
                    return method.getReturnType() == long.class ? 7L : method.getReturnType() == boolean.class ? true : null;
                });
        List<Object> prepared = new ArrayList<>();
        DelegatingPeriod period = new DelegatingPeriod(new PeriodId(), new Allocator(), 100);
        period.setSource(new PeriodSource() {
            @Override
            public Period createPeriod(PeriodId id, Allocator allocator, long startTimeUs) {
                calls.add("create " + startTimeUs);
                return created;
            }

            @Override
            public void releasePeriod(Period released) {
                calls.add("release " + (released == created));
            }

            @Override
            public void maybeThrowError() {
                calls.add("source error");
            }
        });
        // Before a period exists, the error check goes to the source.
        period.maybeThrowPrepareError();
        // No period yet: loading is refused and nothing is forwarded.
        assertFalse(period.continueLoading(null));
        period.prepare(new PeriodCallback() {
            @Override
            public void onPeriodPrepared(Period p) {
                prepared.add(p);
            }

            @Override
            public void onContinueLoadingRequested(SequenceableLoader source) {
                prepared.add(source);
            }
        }, 0);
        // The override, set before creation, replaces the 100 given at construction for create and
        // prepare.
        period.setStartPositionOverrideUs(250);
        period.createPeriod(new PeriodId());
        // The callback hears of the delegating period, not of the created one.
        period.onPeriodPrepared(created);
        assertEquals(Arrays.asList(period), prepared);
        assertEquals(7L, period.selectTracks(null, null, null, null, 100));
        // The override is used once: the first selectTracks gets 250, the second the 100 passed
        // in.
        assertEquals(7L, period.selectTracks(null, null, null, null, 100));
        assertTrue(period.continueLoading(null));
        period.discardBufferFlagged(5, true);
        // The source gets back exactly the period it created.
        period.releasePeriod();
        assertEquals(Arrays.asList("source error", "create 250", "prepare 250", "selectTracks 250", "selectTracks 100",
                "continueLoading null", "discardBufferFlagged true", "release true"), calls);
    }

    @Test
    public void windowTimelineWrapperMarksThePeriodsOfItsWindows() {
        MediaTimeline timeline = new MediaTimeline() {
            @Override
            public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long projection) {
                // Only window 0 is dynamic.
                window.isDynamic = windowIndex == 0;
                return window;
            }

            @Override
            public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
                return period.update("p" + periodIndex, "u" + periodIndex, periodIndex, 1000, 300, null, false);
            }
        };
        WindowTimelineWrapper wrapper = new WindowTimelineWrapper(null, timeline);
        TimelinePeriod dynamic = wrapper.getPeriod(0, new TimelinePeriod(), true);
        assertTrue(dynamic.placeholder);
        // For a dynamic window the position becomes 0 and the null ad info becomes EMPTY.
        assertEquals(0, dynamic.positionInWindowUs);
        assertSame(AdPlaybackInfo.EMPTY, dynamic.adPlaybackInfo);
        TimelinePeriod fixed = wrapper.getPeriod(1, new TimelinePeriod(), true);
        // The fake passed false last, yet the wrapper still marks the period as placeholder.
        assertTrue(fixed.placeholder);
        assertEquals(300, fixed.positionInWindowUs);
        assertEquals("p1", fixed.id);
    }

    @Test
    public void playerEventForwarderHandsEventsOnToThePlayersListeners() {
        List<String> reports = new ArrayList<>();
        PlayerAnalytics analytics = (PlayerAnalytics) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {PlayerAnalytics.class}, (proxy, method, args) -> reports.add(method.getName()));
        PlayerImpl player = new PlayerImpl(analytics);
        List<String> heard = new ArrayList<>();
        player.listenerQueue.listeners.add(new Listener() {
            @Override
            public void onSkipSilenceEnabledChanged(boolean enabled) {
                heard.add("skip silence " + enabled);
            }

            @Override
            public void onRenderedFirstFrame() {
                heard.add("first frame");
            }

            @Override
            public void onMetadata(MetadataEntry metadata) {
                heard.add("metadata");
            }
        });
        PlayerEventForwarder forwarder = new PlayerEventForwarder(player, null);
        forwarder.onSurfaceTextureAvailable(null, 640, 360);
        assertEquals(Arrays.asList(640, 360), Arrays.asList(player.surfaceWidth, player.surfaceHeight));
        Object output = new Object();
        PlayerImpl.setVideoOutput(player, output);
        // Only the current video output reaches the listeners. Another output (next line) is only
        // reported to analytics.
        forwarder.onRenderedFirstFrame(output, 5);
        forwarder.onRenderedFirstFrame(new Object(), 6);
        forwarder.onVideoDecoderInitialized("video", 1, 2);
        forwarder.onAudioUnderrun(1, 2, 3);
        forwarder.onSkipSilenceChanged(true);
        // The repeated value isn't heard again.
        forwarder.onSkipSilenceChanged(true);
        forwarder.onMetadata(new MetadataEntry(new byte[0]));
        forwarder.onError(new Exception("failed"));
        // Destroying the texture clears the output and the surface size.
        assertTrue(forwarder.onSurfaceTextureDestroyed(null));
        assertEquals(null, player.videoOutput);
        assertEquals(0, player.surfaceWidth);
        PlayerImpl.setVideoOutput(player, output);
        forwarder.surfaceDestroyed(null);
        assertEquals(null, player.videoOutput);
        assertEquals(Arrays.asList("reportRenderedFirstFrame", "reportRenderedFirstFrame", "reportVideoDecoderInitialized",
                "reportAudioUnderrun", "reportError"), reports);
        assertEquals(Arrays.asList("first frame", "skip silence true", "metadata"), heard);
    }

    @Test
    public void eventDispatcherAndAnalyticsConsumerHandTheirEventOn() {
        Owner2 owner = new Owner2();
        MediaSourceKey key = new MediaSourceKey();
        ListenerHolder info = new ListenerHolder();
        EventDispatcher dispatcher = new EventDispatcher(owner, key, info);
        List<Object> heard = new ArrayList<>();
        SourceEventListener listener = (windowIndex, periodId, sourceKey, loadInfo) ->
                heard.addAll(Arrays.asList(windowIndex, periodId, sourceKey, loadInfo));
        // Set after the dispatcher is built: the period id is read when accept runs.
        owner.periodId = new PeriodId();
        dispatcher.accept(listener);
        // The window index is always 0 here.
        assertEquals(Arrays.asList(0, owner.periodId, key, info), heard);

        Object parameters = new Object();
        List<Object> changed = new ArrayList<>();
        new AnalyticsConsumer(new PlaybackInfo(parameters)).invoke((Receiver) changed::add);
        assertEquals(Arrays.asList(parameters), changed);
    }
}
