package app.androidtools.myfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.webkit.WebView;

import androidx.work.WorkerParameters;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binder, parcel and AndroidX/Kotlin pieces, with Parcel and Binder run in-process by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BinderPiecesTest {

    /** A service end that checks the interface token and answers through answer. */
    static class Service extends android.os.Binder {
        final String descriptor;
        Answer answer;

        interface Answer {
            void write(int code, Parcel data, Parcel reply);
        }

        Service(String descriptor, Answer answer) {
            this.descriptor = descriptor;
            this.answer = answer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // A call written under another interface token fails here and never reaches answer.
            data.enforceInterface(descriptor);
            // Written before answer runs, so the caller's readException passes and answer's values
            // follow it.
            reply.writeNoException();
            answer.write(code, data, reply);
            return true;
        }
    }

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    private static Parcel call(IBinder binder, String descriptor, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (Object arg : args) {
            // Integers go as ints, binders and null as strong binders. Anything else goes as a
            // Parcelable behind a 1.
            if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof IBinder || arg == null) {
                data.writeStrongBinder((IBinder) arg);
            } else {
                // The 1 marks a present Parcelable; the service side reads it as such, and 0 as
                // absent.
                data.writeInt(1);
                ((android.os.Parcelable) arg).writeToParcel(data, 0);
            }
        }
        Parcel reply = Parcel.obtain();
        assertTrue(binder.transact(code, data, reply, 0));
        // Rethrows whatever exception the far end wrote. Service always writes none.
        reply.readException();
        return reply;
    }

    private static boolean answers(IBinder binder, String descriptor, int code) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // transact returns what onTransact returned: false for a code the stub does not handle.
        return binder.transact(code, data, Parcel.obtain(), 0);
    }

    @Test
    public void assetModuleProxyWritesEachCallUnderItsCode() throws Exception {
        List<String> calls = new ArrayList<>();
        Service service = new Service("com.google.android.play.core.assetpacks.protocol.IAssetModuleService", (code, data, reply) -> {
            StringBuilder call = new StringBuilder(code + ":" + data.readString());
            // Code 14 carries a typed list of bundles before its single bundle.
            if (code == 14) {
                call.append(",list of " + data.createTypedArrayList(Bundle.CREATOR).size());
            }
            // Codes 5, 10 and 14 carry one bundle after the name; every other code carries two.
            for (int i = code == 5 || code == 10 || code == 14 ? 1 : 2; i > 0; i--) {
                // A leading 1 is followed by a bundle; anything else is shown as "-".
                call.append(data.readInt() == 1 ? "," + Bundle.CREATOR.createFromParcel(data).getString("k") : ",-");
            }
            call.append(data.readStrongBinder() == null ? "" : ",callback");
            calls.add(call.toString());
        });
        AssetModuleServiceProxy proxy = new AssetModuleServiceProxy(service);
        proxy.requestPackStates("app", bundle("a"), null, null);
        proxy.requestChunkTransfer("app", bundle("c"), null);
        proxy.notifyChunkTransferred("app", null, bundle("o"), null);
        proxy.requestRemoveModule("app", bundle("m"), bundle("o"), null);
        proxy.requestCancelDownload("app", null, null);
        proxy.notifyModuleCompleted("app", bundle("m"), null, null);
        proxy.requestDownloadInfo("app", Arrays.asList(bundle("x")), bundle("d"), null);
        // One entry per call, e.g. requestRemoveModule gives "9:app,m,o": code 9, name, both
        // bundles, no callback.
        assertEquals(Arrays.asList("6:app,a,-", "5:app,c", "7:app,-,o", "9:app,m,o", "10:app,-", "11:app,m,-",
                "14:app,list of 1,d"), calls);
    }

    @Test
    public void nativeAdImageProxyReadsEachReply() {
        Binder.Stub image = new Binder.Stub() {
        };
        Service service = new Service("com.google.android.gms.ads.internal.formats.client.INativeAdImage", (code, data, reply) -> {
            switch (code) {
                case 1:
                    reply.writeStrongBinder(image);
                    break;
                case 2:
                    reply.writeInt(1);
                    Uri.writeToParcel(reply, Uri.parse("https://example.org/a.png"));
                    break;
                case 3:
                    reply.writeDouble(1.5);
                    break;
                default:
                    // Codes 4 and 5 get 400 and 500, which the proxy returns as width and height.
                    reply.writeInt(code * 100);
            }
        });
        NativeAdImageProxy proxy = new NativeAdImageProxy(service);
        assertSame(image, proxy.getImage());
        assertEquals(Uri.parse("https://example.org/a.png"), proxy.getUri());
        assertEquals(1.5, proxy.getScale(), 0);
        assertEquals(400, proxy.getWidth());
        assertEquals(500, proxy.getHeight());
    }

    @Test
    public void stubsDispatchEachCodeToTheirCallback() throws Exception {
        String itemDescriptor = "com.google.android.gms.ads.internal.reward.client.IRewardItem";
        RewardItemStub item = new RewardItemStub() {
            @Override
            public String getType() {
                return "coins";
            }

            @Override
            public int getAmount() {
                return 5;
            }
        };
        assertEquals("coins", call(item, itemDescriptor, 1).readString());
        assertEquals(5, call(item, itemDescriptor, 2).readInt());
        // Code 3 is not one the item stub handles, so the transaction reports false.
        assertFalse(answers(item, itemDescriptor, 3));

        List<Object> events = new ArrayList<>();
        RewardedAdCallbackStub callback = new RewardedAdCallbackStub() {
            @Override public void onOpened() { events.add("opened"); }
            @Override public void onClosed() { events.add("closed"); }
            @Override public void onRewarded(RewardedItem reward) { events.add(reward); }
            @Override public void onFailedToShow(int errorCode) { events.add(errorCode); }
            @Override public void onFailedToShowWithDetails(RewardedEventParcel event) { events.add(event.message); }
            @Override public void onImpression() { events.add("impression"); }
            @Override public void onClicked() { events.add("clicked"); }
        };
        String descriptor = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback";
        for (int code : new int[] {1, 2, 6, 7}) {
            call(callback, descriptor, code);
        }
        // A null binder reaches onRewarded as null, which is events entry 4.
        call(callback, descriptor, 3, (Object) null);
        call(callback, descriptor, 3, item);
        call(callback, descriptor, 4, 3);
        call(callback, descriptor, 5, new RewardedEventParcel(2, "no fill"));
        assertEquals(Arrays.asList("opened", "closed", "impression", "clicked", null), events.subList(0, 5));
        // A non-null binder reaches onRewarded wrapped in a RewardedItemProxy over that same
        // binder.
        assertEquals(item, ((RewardedItemProxy) events.get(5)).asBinder());
        assertEquals(Arrays.asList(3, "no fill"), events.subList(6, 8));
        // The stub refuses the call when a value is left unread after the error code.
        assertThrows(BadParcelableException.class, () -> call(callback, descriptor, 4, 3, 4));
        assertFalse(answers(callback, descriptor, 8));

        List<String> heard = new ArrayList<>();
        Owner owner = new Owner("ad", null);
        owner.listener = new Owner.Listener() {
            @Override public void onEvent(Object target, Event event) { heard.add(target + " event " + event.name); }
            @Override public void onValue(Object target, int value) { heard.add(target + " value " + value); }
            @Override public void onStarted(Object target) { heard.add(target + " started"); }
            @Override public void onPaused(Object target) { heard.add(target + " paused"); }
            @Override public void onStopped(Object target) { heard.add(target + " stopped"); }
            @Override public void onCompleted(Object target) { heard.add(target + " completed"); }
        };
        ForwardingCallback forwarding = new ForwardingCallback(owner);
        String playback = "app.androidtools.myfiles.PlaybackCallback";
        call(forwarding, playback, 1, new Event("midpoint"));
        call(forwarding, playback, 2, new VolumeInfo(30));
        // Changed between calls: the calls after this are heard with "other", so the target is
        // read at each call.
        owner.target = "other";
        call(forwarding, playback, 3, 7);
        for (int code = 4; code <= 7; code++) {
            call(forwarding, playback, code);
        }
        assertEquals(Arrays.asList("ad event midpoint", "ad value 30", "other value 7", "other started", "other paused",
                "other stopped", "other completed"), heard);
    }

    @Test
    public void safeParcelsAreWrittenAndReadBackByFieldId() {
        Parcel parcel = Parcel.obtain();
        new ListResult(true, new ArrayList<>(Arrays.asList("a", 2))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ListResult read = ListResult.CREATOR.createFromParcel(parcel);
        assertTrue(read.enabled);
        assertEquals(Arrays.asList("a", 2), read.items);

        Parcel result = Parcel.obtain();
        int start = ParcelWriter.beginHeader(result);
        // Field header: id 2 in the low 16 bits, size 4 in the high bits. Fields are written out
        // of order (2, 9, 3, 1) to show they are read by id.
        result.writeInt((4 << 16) | 2);
        result.writeInt(20);
        // Field 9 is not one ParcelResult keeps; reading skips it by its size.
        ParcelWriter.writeBoolean(result, 9, true);
        // beginField leaves room for the length. endHeader fills it in once the string is written.
        int text = ParcelWriter.beginField(result, 3);
        result.writeString("done");
        ParcelWriter.endHeader(result, text);
        result.writeInt((4 << 16) | 1);
        result.writeInt(10);
        // Fills in the total length of the object begun at start.
        ParcelWriter.endHeader(result, start);
        result.setDataPosition(0);
        ParcelResult value = new ResultParcelCreator().createFromParcel(result);
        assertEquals(Arrays.asList(10, 20, "done"), Arrays.asList(value.first, value.second, value.text));

        Parcel wrong = Parcel.obtain();
        // A lone int that is not an object header is refused.
        wrong.writeInt(7);
        wrong.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ResultParcelCreator().createFromParcel(wrong));
    }

    @Test
    public void resultsWrapAFailureAndRethrowIt() {
        IOException failure = new IOException("disk");
        Object wrapped = Results.failure(failure);
        // A value that is not a wrapped failure passes without throwing.
        Results.throwOnFailure("value");
        assertSame(failure, assertThrows(IOException.class, () -> Results.throwOnFailure(wrapped)));
        assertThrows(NullPointerException.class, () -> Results.failure(null));
    }

    @Test
    public void workStarterStartsAndStopsWorkThroughItsProcessor() {
        WorkProcessor processor = new WorkProcessor();
        List<Runnable> queued = new ArrayList<>();
        WorkStarter starter = new WorkStarter(processor, queued::add);
        WorkSpecId id = new WorkSpecId("sync");
        WorkerParameters.RuntimeExtras extras = new WorkerParameters.RuntimeExtras();
        starter.startWork(id, extras);
        // startWork only queues; nothing reaches the processor until the queued task runs.
        assertTrue(processor.running.isEmpty());
        queued.remove(0).run();
        assertSame(extras, processor.running.get("sync"));
        starter.stopWork(id, 3);
        queued.remove(0).run();
        assertTrue(processor.running.isEmpty());
        assertEquals(Integer.valueOf(3), processor.stopReasons.get("sync"));
    }

    @Test
    public void webMessageBridgeAddsAndRemovesListeners() throws Throwable {
        List<Object> provider = new ArrayList<>();
        WebMessageBridge bridge = new WebMessageBridge(new WebViewProviderBoundaryInterface() {
            @Override
            public void addWebMessageListener(String name, String[] rules, InvocationHandler listener) {
                provider.addAll(Arrays.asList(name, rules, listener));
            }

            @Override
            public void removeWebMessageListener(String name) {
                provider.add("removed " + name);
            }

            @Override
            public void setAudioMuted(boolean muted) {
                provider.add("muted " + muted);
            }
        });
        List<Object> messages = new ArrayList<>();
        String[] rules = {"https://example.org"};
        bridge.addWebMessageListener("files", rules, (view, message, origin, mainFrame, reply) -> messages.add(message));
        assertEquals("files", provider.get(0));
        assertArrayEquals(rules, (String[]) provider.get(1));
        ((InvocationHandler) provider.get(2)).invoke(null, WebMessageAdapter.class.getMethod("onPostMessage", WebView.class,
                Object.class, Uri.class, boolean.class, Object.class), new Object[] {null, "hello", null, true, null});
        assertEquals(Arrays.asList("hello"), messages);
        bridge.removeWebMessageListener("files");
        bridge.setAudioMuted(true);
        // Indices 3 and 4 follow the three values added by addWebMessageListener.
        assertEquals(Arrays.asList("removed files", "muted true"), provider.subList(3, 5));
    }
}
