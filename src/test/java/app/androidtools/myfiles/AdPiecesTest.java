package app.androidtools.myfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApkChecksum;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad settings, flags and signal pieces. */
@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {

    /**
     * Flags live in a shared settings instance, so they are cleared after each test.
     */
    @After
    public void resetFlags() {
        SettingsProvider.instance().values.clear();
    }

    /**
     * A 16-byte key is used, and 20 bytes of data come back as 48 bytes once Base64-decoded.
     */
    @Test
    public void aesCryptoEncryptsToTextAndRefusesAWrongKeyOrDamagedText() throws Exception {
        AesCrypto crypto = new AesCrypto(null);
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        String text = crypto.encrypt(key, "twenty bytes of data".getBytes("UTF-8"));
        assertEquals(48, Base64.getDecoder().decode(text).length);
        // Encrypting the same data twice gives different text, so each result carries fresh
        // randomness, and decrypting still returns the data.
        assertNotEquals(text, crypto.encrypt(key, "twenty bytes of data".getBytes("UTF-8")));
        assertEquals("twenty bytes of data", new String(crypto.decrypt(key, text), "UTF-8"));
        // A wrong-length key, truncated text and text that is not Base64 all fail with
        // CryptoException rather than with some other exception.
        assertThrows(CryptoException.class, () -> crypto.decrypt("short".getBytes("UTF-8"), text));
        assertThrows(CryptoException.class, () -> crypto.decrypt(key, text.substring(0, 20)));
        assertThrows(CryptoException.class, () -> crypto.decrypt(key, "not base64!"));
    }

    @Test
    public void digestHelperSplitsIntoBlocksAndHashes() throws Exception {
        byte[] data = new byte[600];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // 600 bytes split into blocks of 255 gives 255, 255 and 90.
        Vector<byte[]> blocks = DigestHelper.split(data, 255);
        assertEquals(Arrays.asList(255, 255, 90), Arrays.asList(blocks.get(0).length, blocks.get(1).length, blocks.get(2).length));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
        assertArrayEquals(md5, DigestHelper.computeHash(data));

        byte[] encoded = Base64.getUrlDecoder().decode(DigestHelper.encodeToString(data, "key"));
        // Each block takes 256 bytes, a length byte and then the block, and the 16-byte MD5 of the
        // whole data follows: 3 * 256 + 16 = 784.
        assertEquals(3 * 256 + 16, encoded.length);
        assertEquals((byte) 255, encoded[0]);
        assertArrayEquals(Arrays.copyOfRange(data, 0, 255), Arrays.copyOfRange(encoded, 1, 256));
        // The third block starts at 2 * 256 = 512, and its length byte is 90.
        assertEquals((byte) 90, encoded[512]);
        assertArrayEquals(md5, Arrays.copyOfRange(encoded, 768, 784));
    }

    /** Signals are the touch counts, so the signal string tells what was recorded. */
    static class TouchSignals extends BaseSignalCollector {
        TouchSignals(Context context) {
            super(context);
        }

        @Override
        public SignalBuilder createBasicSignal(Context context, SignalParams params) {
            // The counts are packed into one number, so one down, one move and one up give 1000 +
            // 100 + 10 = 1110.
            SignalBuilder builder = SignalResponse.newBuilder().setSize(downCount * 1000 + moveCount * 100 + upCount * 10 + cancelCount);
            builder.recordSignal(primaryScore);
            // For the touches in the test, (10,10) to (13,14) is 5 and (13,14) to (16,18) is 5, so
            // the distance is 10.
            builder.recordSignal((long) totalDistance);
            return builder;
        }

        @Override
        public SignalBuilder createViewSignal(Context context, View view, Activity activity) {
            return SignalResponse.newBuilder();
        }

        @Override
        public SignalBuilder createActivitySignal(Context context, View view, Activity activity) {
            throw new IllegalStateException("no activity");
        }

        @Override
        public TouchStats extractTouchData(MotionEvent event) {
            return new TouchStats((long) event.getX(), (long) event.getY(), null, null);
        }

        @Override
        public long computeStackScore(StackTraceElement[] elements) {
            return elements.length;
        }
    }

    @Test
    public void baseSignalCollectorTurnsTouchesIntoItsSignalString() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TouchSignals signals = new TouchSignals(context);
        signals.recordTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signals.recordTouch(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 13, 14, 0));
        signals.recordTouch(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 16, 18, 0));
        // On the test's main thread collectSignals throws IllegalStateException, while the same
        // call on a worker thread succeeds.
        assertThrows(IllegalStateException.class, () -> signals.collectSignals(context));

        String[] collected = new String[1];
        Thread worker = new Thread(() -> collected[0] = signals.collectSignals(context));
        worker.start();
        worker.join();
        SignalResponse expected = SignalResponse.newBuilder().setSize(1000 + 100 + 10).build();
        // 27 is the recorded primary score and 10 is the total distance, in that order.
        expected.signals.addAll(Arrays.asList(27L, 10L));
        assertEquals(SignalConfig.encodeBytes(expected.toBytes(), null), collected[0]);
        assertEquals("5", signals.collectSignalsForView(context, null, null));
        assertEquals("5", signals.collectSignalsForClick(context, null, null));

        // With RESET_TOUCH_ON_NEW off, the last recorded event must stay the UP at time 12 after
        // the simulated touch at 13.
        SettingsProvider.instance().values.put(FlagKeys.RESET_TOUCH_ON_NEW, false);
        signals.recordTouch(MotionEvent.obtain(0, 12, MotionEvent.ACTION_UP, 16, 18, 0));
        signals.simulateTouch(1, 2, 13);
        assertEquals(12, ((MotionEvent) signals.eventHistory.getLast()).getEventTime());
    }

    @Test
    public void signalCollectorGathersItsAdaptersSignalsWithinTheTimeout() throws Exception {
        // Silent never calls back, so after 300 ms its entry becomes a timeout error instead of a
        // signal.
        SettingsProvider.instance().values.put(FlagKeys.adapterTimeoutMs, 300L);
        // Answers come back in the order of this map, so each index in the assertions below
        // matches one adapter.
        Map<String, AdapterEntry> adapters = new LinkedHashMap<>();
        adapters.put("Answering", new AdapterEntry("Answering", new Bundle(), true, true));
        adapters.put("Silent", new AdapterEntry("Silent", new Bundle(), true, true));
        adapters.put("Missing", new AdapterEntry("Missing", new Bundle(), true, true));
        AdapterConfigSource config = new AdapterConfigSource() {
            @Override
            public Map<String, AdapterEntry> getAdapters(String adUnitId, String format) {
                assertEquals("banner", format);
                return adapters;
            }

            @Override
            public Object getLegacyAdapters(String adUnitId, String format) {
                return new AdapterBundleMap();
            }

            @Override
            public Map<String, AdapterEntry> getExtraAdapters() {
                return Collections.emptyMap();
            }
        };
        RtbAdapter answering = (context, adUnitId, extras, params, adSpec, callback) -> callback.onSuccess("signals of " + adUnitId);
        RtbAdapter silent = (context, adUnitId, extras, params, adSpec, callback) -> { };
        RtbAdapterCache cache = new RtbAdapterCache() {
            @Override
            public void load(String className) {
            }

            @Override
            public RtbAdapter get(String className) {
                // Missing gets no adapter from the cache, so its answer is the "is missing" error.
                return className.equals("Answering") ? answering : className.equals("Silent") ? silent : null;
            }
        };
        Bundle device = new Bundle();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ErrorResult request = new ErrorResult(new RequestParams("app", null), "BANNER", "spec", false);
        SignalCollector collector = new SignalCollector(BackgroundExecutor.DEFAULT, scheduler, "unit-1", config,
                RuntimeEnvironment.getApplication(), request, cache, null, () -> device, 1);
        // The 5-second bound keeps a hung collector from stalling the test.
        SignalResponse response = (SignalResponse) collector.collectSignals().get(5, TimeUnit.SECONDS);
        JSONArray answers = new JSONArray(response.json);
        assertEquals(3, answers.length());
        assertEquals("signals of unit-1", answers.getJSONObject(0).getString("signals"));
        assertEquals("Signal collection timeout.", answers.getJSONObject(1).getString("error"));
        assertEquals("Adapter Missing is missing", answers.getJSONObject(2).getString("error"));
        assertSame(device, response.bundle);

        // With a null context and 2 as the last argument, the collector gives the shared
        // EMPTY_SIGNALS object.
        SignalCollector empty = new SignalCollector(BackgroundExecutor.DEFAULT, scheduler, "unit-1", config, null, request,
                cache, null, () -> device, 2);
        assertSame(SignalCollector.EMPTY_SIGNALS, empty.collectSignals().get());
        // The allowlist does not name the adapters used here, and with the request's last flag
        // set, only EMPTY_SIGNALS comes back.
        SettingsProvider.instance().values.put(FlagKeys.rtbAllowlist, "other");
        SignalCollector restricted = new SignalCollector(BackgroundExecutor.DEFAULT, scheduler, "unit-1", config, null,
                new ErrorResult(new RequestParams("app", null), "BANNER", "spec", true), cache, null, () -> device, 1);
        assertSame(SignalCollector.EMPTY_SIGNALS, restricted.collectSignals().get());
        // The scheduler's thread is released so it does not outlive the test.
        scheduler.shutdown();
    }

    @Test
    public void bufferSizeConfigTakesItsLimitsFromTheFlagsAndFollowsUpdates() {
        SettingsProvider.instance().values.put(FlagKeys.MAX_BUFFER_SIZE, 4096);
        BufferSizeConfig config = new BufferSizeConfig();
        // The minimum defaults to 16384 even though the maximum flag here is 4096.
        assertEquals(16384, config.getMinBufferSize());
        assertEquals(4096, config.getMaxBufferSize());
        config.onConfigUpdated(new UpdateEvent(new UpdatePayload(new BufferLimits(10, 20))));
        // An update whose payload has no limits leaves the 10 and 20 from the previous update in
        // place.
        config.onConfigUpdated(new UpdateEvent(new UpdatePayload(null)));
        assertEquals(Arrays.asList(10, 20), Arrays.asList(config.getMinBufferSize(), config.getMaxBufferSize()));
        SettingsProvider.instance().values.put(FlagKeys.BUFFER_LIMIT_UPDATES_ENABLED, false);
        // With BUFFER_LIMIT_UPDATES_ENABLED off, updates are ignored and the maximum stays 20.
        config.onConfigUpdated(new UpdateEvent(new UpdatePayload(new BufferLimits(1, 2))));
        assertEquals(20, config.getMaxBufferSize());
    }

    @Test
    public void checksumCallbackHandsOnTheFirstSha256() throws Exception {
        ChecksumCallback callback = new ChecksumCallback();
        // Only type 8 checksums count, and of those only the first one is used.
        callback.onChecksumsReady(Arrays.asList(new ApkChecksum(null, 1, new byte[] {9}),
                new ApkChecksum(null, 8, new byte[] {1, 2, 3, 4}), new ApkChecksum(null, 8, new byte[] {5})));
        // The bytes {1, 2, 3, 4} are Base64-encoded without padding as "AQIDBA".
        assertEquals("AQIDBA", callback.future.get());
        ChecksumCallback none = new ChecksumCallback();
        none.onChecksumsReady(Collections.singletonList(new ApkChecksum(null, 1, new byte[] {9})));
        // With no type 8 checksum, the result is an empty string rather than null.
        assertEquals("", none.future.get());
    }

    @Test
    public void signalTasksGiveTheirCachedSignal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cached signal is static, so it is cleared first so a value from an earlier test is
        // not picked up.
        AdSignalTask.cachedSignal = null;
        AdSignalTask task = new AdSignalTask(BackgroundExecutor.DEFAULT, context, Collections.singleton("banner"));
        String first = ((BiddingSignal) task.collectSignals().get()).signal;
        assertTrue(first.startsWith(context.getPackageName() + ":"));
        // The signal is the same after a pause, so it is cached and not built again on each call.
        Thread.sleep(5);
        assertEquals(first, ((BiddingSignal) task.collectSignals().get()).signal);
        SettingsProvider.instance().values.put(FlagKeys.signalsEnabled, false);
        // With signals turned off, the signal is null even though one is cached.
        assertEquals(null, ((BiddingSignal) task.collectSignals().get()).signal);

        SignalBuilder builder = SignalResponse.newBuilder();
        AdIdentifierTask.cachedAdId = 42L;
        AdIdentifierTask identifier = new AdIdentifierTask(null, null, null, builder, 0, 0);
        identifier.execute();
        identifier.execute();
        // Each execute records the cached id again, so two runs give two entries.
        assertEquals(Arrays.asList(42L, 42L), builder.signals);
    }
}
