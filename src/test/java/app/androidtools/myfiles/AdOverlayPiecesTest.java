package app.androidtools.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad overlay, mediation and web view wrapper pieces. */
@RunWith(RobolectricTestRunner.class)
public class AdOverlayPiecesTest {

    /**
     * Settings and launched overlays are shared statics, so each test clears them so flags and
     * overlays from one test never reach the next.
     */
    @After
    public void resetFlags() {
        SettingsProvider.instance().values.clear();
        OverlayStarter.launched.clear();
    }

    /** A web view that keeps each ads call that reaches it. */
    static class RecordingWebView extends WebView implements tb4, xc4 {
        final List<String> calls = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override public gs6 A() { calls.add("A"); return null; }
        @Override public WebView B() { calls.add("B"); return null; }
        @Override public void C() { calls.add("C"); }
        @Override public void C0(w09 controller) { calls.add("C0" + Arrays.asList(controller)); }
        @Override public void D(boolean enabled, int value, boolean force) { calls.add("D" + Arrays.asList(enabled, value, force)); }
        @Override public List D0() { calls.add("D0"); return null; }
        @Override public void E() { calls.add("E"); }
        @Override public void E0(boolean expandosEnabled) { calls.add("E0" + Arrays.asList(expandosEnabled)); }
        @Override public wd4 G() { calls.add("G"); return null; }
        @Override public void G0() { calls.add("G0"); }
        @Override public void H0() { calls.add("H0"); }
        @Override public r53 I() { calls.add("I"); return null; }
        @Override public a03 J() { calls.add("J"); return null; }
        @Override public void J0(String countryCode, String deviceLanguage, int screenshotMode) { calls.add("J0" + Arrays.asList(countryCode, deviceLanguage, screenshotMode)); }
        @Override public ud4 K() { calls.add("K"); return null; }
        @Override public void K0(int iconRes) { calls.add("K0" + Arrays.asList(iconRes)); }
        @Override public View L() { calls.add("L"); return null; }
        @Override public void M(boolean isFullscreen, int requestedOrientation, String customClose, String customCloseSide, boolean forceConfig) { calls.add("M" + Arrays.asList(isFullscreen, requestedOrientation, customClose, customCloseSide, forceConfig)); }
        @Override public void M0(boolean forwardTick) { calls.add("M0" + Arrays.asList(forwardTick)); }
        @Override public w09 N() { calls.add("N"); return null; }
        @Override public ds6 O() { calls.add("O"); return null; }
        @Override public void O0(dh3 it) { calls.add("O0" + Arrays.asList(it)); }
        @Override public w09 P() { calls.add("P"); return null; }
        @Override public void P0(az5 overlay) { calls.add("P0" + Arrays.asList(overlay)); }
        @Override public WebViewClient R() { calls.add("R"); return null; }
        @Override public void R0(ds6 remoteDebuggingUrl, gs6 remoteDebuggingAllowed) { calls.add("R0" + Arrays.asList(remoteDebuggingUrl, remoteDebuggingAllowed)); }
        @Override public void S() { calls.add("S"); }
        @Override public gt6 S0() { calls.add("S0"); return null; }
        @Override public void T() { calls.add("T"); }
        @Override public oi0 U() { calls.add("U"); return null; }
        @Override public void U0(String data, String mimeType, String encoding) { calls.add("U0" + Arrays.asList(data, mimeType, encoding)); }
        @Override public void V(ad4 adLauncher) { calls.add("V" + Arrays.asList(adLauncher)); }
        @Override public boolean V0() { calls.add("V0"); return false; }
        @Override public void W() { calls.add("W"); }
        @Override public void W0(String host, bm3 endpoint) { calls.add("W0" + Arrays.asList(host, endpoint)); }
        @Override public void X() { calls.add("X"); }
        @Override public void X0(boolean shouldNotify) { calls.add("X0" + Arrays.asList(shouldNotify)); }
        @Override public void Y(String name, w94 handler) { calls.add("Y" + Arrays.asList(name, handler)); }
        @Override public boolean Y0(boolean shouldDestroyRemovedViews, int optOutTimeoutMs) { calls.add("Y0" + Arrays.asList(shouldDestroyRemovedViews, optOutTimeoutMs)); return false; }
        @Override public void Z(int i) { calls.add("Z" + Arrays.asList(i)); }
        @Override public void Z0(w09 controller) { calls.add("Z0" + Arrays.asList(controller)); }
        @Override public void a(String extras, JSONObject actions) { calls.add("a" + Arrays.asList(extras, actions)); }
        @Override public void b(boolean toToolbar, int numParentFolders, String parentFolder, boolean isExternalStorage, boolean showTrailingArrow) { calls.add("b" + Arrays.asList(toToolbar, numParentFolders, parentFolder, isExternalStorage, showTrailingArrow)); }
        @Override public void b0(bh3 value) { calls.add("b0" + Arrays.asList(value)); }
        @Override public void b1(a43 trusted) { calls.add("b1" + Arrays.asList(trusted)); }
        @Override public void c0(boolean tvrWhitelistingEnabled) { calls.add("c0" + Arrays.asList(tvrWhitelistingEnabled)); }
        @Override public boolean c1() { calls.add("c1"); return false; }
        @Override public az5 d0() { calls.add("d0"); return null; }
        @Override public void d1(r53 rootView) { calls.add("d1" + Arrays.asList(rootView)); }
        @Override public void destroy() { calls.add("destroy"); }
        @Override public int e() { calls.add("e"); return 0; }
        @Override public void e0(int i) { calls.add("e0" + Arrays.asList(i)); }
        @Override public void f0() { calls.add("f0"); }
        @Override public void f1(boolean enabled) { calls.add("f1" + Arrays.asList(enabled)); }
        @Override public int g() { calls.add("g"); return 0; }
        @Override public void g1(String extension, bm3 endpoint) { calls.add("g1" + Arrays.asList(extension, endpoint)); }
        @Override public int h() { calls.add("h"); return 0; }
        @Override public boolean h0() { calls.add("h0"); return false; }
        @Override public Activity i() { calls.add("i"); return null; }
        @Override public void i0(boolean enabled) { calls.add("i0" + Arrays.asList(enabled)); }
        @Override public w82 j() { calls.add("j"); return null; }
        @Override public void j0(boolean canPlay) { calls.add("j0" + Arrays.asList(canPlay)); }
        @Override public void j1(int height) { calls.add("j1" + Arrays.asList(height)); }
        @Override public yd3 k() { calls.add("k"); return null; }
        @Override public void k0(Context context) { calls.add("k0" + Arrays.asList(context)); }
        @Override public void k1(boolean enabled) { calls.add("k1" + Arrays.asList(enabled)); }
        @Override public void l1(boolean submitted, long value) { calls.add("l1" + Arrays.asList(submitted, value)); }
        @Override public void loadUrl(String url) { calls.add("loadUrl" + Arrays.asList(url)); }
        @Override public zd3 m() { calls.add("m"); return null; }
        @Override public void m0(String fromUserId, vw0 user) { calls.add("m0" + Arrays.asList(fromUserId, user)); }
        @Override public void m1(String event, JSONObject inputAction) { calls.add("m1" + Arrays.asList(event, inputAction)); }
        @Override public iq1 n() { calls.add("n"); return null; }
        /**
         * This is the only override that is not recorded, so context lookups never show up in an
         * expected call list.
         */
        @Override public Context n0() { return getContext(); }
        @Override public void o(String viewName) { calls.add("o" + Arrays.asList(viewName)); }
        @Override public void o0(cz5 session) { calls.add("o0" + Arrays.asList(session)); }
        @Override public boolean o1() { calls.add("o1"); return false; }
        @Override public p74 p() { calls.add("p"); return null; }
        @Override public void p0() { calls.add("p0"); }
        @Override public void q(String jsonMessage, String name) { calls.add("q" + Arrays.asList(jsonMessage, name)); }
        @Override public boolean q0() { calls.add("q0"); return false; }
        @Override public ad4 r() { calls.add("r"); return null; }
        @Override public w94 r0(String name) { calls.add("r0" + Arrays.asList(name)); return null; }
        @Override public String s() { calls.add("s"); return null; }
        @Override public void s0(wd4 state) { calls.add("s0" + Arrays.asList(state)); }
        @Override public String t() { calls.add("t"); return null; }
        @Override public void t0(int i) { calls.add("t0" + Arrays.asList(i)); }
        @Override public String u() { calls.add("u"); return null; }
        @Override public void u0() { calls.add("u0"); }
        @Override public void v(int iconRes) { calls.add("v" + Arrays.asList(iconRes)); }
        @Override public boolean v0() { calls.add("v0"); return false; }
        @Override public dh3 w() { calls.add("w"); return null; }
        @Override public void w0(String tag, Map cookieValues) { calls.add("w0" + Arrays.asList(tag, cookieValues)); }
        @Override public cz5 x() { calls.add("x"); return null; }
        @Override public void y() { calls.add("y"); }
        @Override public void y0(s54 adapter, boolean expandosEnabled, boolean durationMs, String isSkippable) { calls.add("y0" + Arrays.asList(adapter, expandosEnabled, durationMs, isSkippable)); }
        @Override public void L0() { calls.add("L0"); }
        @Override public void N0() { calls.add("N0"); }
        @Override public void z() { calls.add("z"); }
        @Override public ud4 q1() { calls.add("q1"); return null; }
        @Override public void v1(String viewName) { calls.add("v1" + Arrays.asList(viewName)); }
    }

    /**
     * Some calls reach the web view unchanged, some reach it under another name or with other
     * values, and some are answered by the wrapper alone.
     */
    @Test
    public void clickableWebViewWrapperHandsEachCallOnToItsWebView() throws Exception {
        RecordingWebView webView = new RecordingWebView(RuntimeEnvironment.getApplication());
        ClickableWebViewWrapper wrapper = new ClickableWebViewWrapper(webView);
        // The constructor places the web view inside the wrapper, which becomes its parent.
        assertSame(wrapper, webView.getParent());
        // B hands back the wrapped web view, while L hands back the wrapper itself.
        assertSame(webView, wrapper.B());
        assertSame(wrapper, wrapper.L());
        wrapper.loadUrl("https://example.org/ad");
        // The third argument is not passed through unchanged: 3 reaches the web view as 14.
        wrapper.J0("us", "en", 3);
        // This reaches the web view as E0 with false.
        wrapper.E0(true);
        // This reaches the web view as q, with the JSON object turned into its text {"x":1}.
        wrapper.m1("click", new JSONObject().put("x", 1));
        wrapper.o("banner");
        wrapper.L0();
        wrapper.z();
        wrapper.C();
        // The wrapper answers D0 itself with a single TextView, so no D0 entry is expected in the
        // web view's calls.
        assertEquals(1, wrapper.D0().size());
        assertTrue(wrapper.D0().get(0) instanceof TextView);
        // Both calls return true although the web view's Y0 returns false, and only one Y0 entry
        // reaches the web view.
        assertTrue(wrapper.Y0(true, 5));
        assertTrue(wrapper.Y0(true, 5));
        // After this, the web view no longer has the wrapper, or any view, as its parent.
        assertTrue(wrapper.c1());
        assertEquals(null, webView.getParent());
        wrapper.destroy();
        // C, D0 and c1 are absent from this list, and the test never calls x directly, so that
        // entry comes from the wrapper's own handling.
        assertEquals(Arrays.asList("loadUrl[https://example.org/ad]", "J0[us, en, 14]", "E0[false]", "q[click, {\"x\":1}]",
                "v1[banner]", "L0", "z", "Y0[true, 5]", "x", "destroy"), webView.calls);
    }

    /**
     * The overlay is built from the client of the loaded ad, the config, the response data and the
     * web view's session.
     */
    @Test
    public void adOverlayLauncherBuildsItsOverlayFromTheLoadedAdAndStartsIt() {
        PendingResult loaded = new PendingResult();
        OverlayClient client = new OverlayClient();
        // The launcher reads the overlay client from this result, so it must be set before
        // showOverlay runs.
        loaded.set(new LoadedAd(client));
        List<String> shown = new ArrayList<>();
        AdWebView adWebView = new AdWebView() {
            @Override
            public String getSessionId() {
                return "session-1";
            }

            @Override
            public void setOverlayActive(boolean active) {
                shown.add("active " + active);
            }
        };
        CustomTabsListener tabs = new CustomTabsListener();
        AdConfig config = new AdConfig(-1, "app_open", true, new ResponseIds("req-1", "resp-1"), true);
        AdOverlayLauncher launcher = new AdOverlayLauncher(null, loaded, config, adWebView,
                new AdResponseData("unit-1", new OrientationSetting(2)), false, null, tabs, null);
        launcher.showOverlay(true, RuntimeEnvironment.getApplication(), () -> shown.add("showing"));
        AdOverlayInfoParcel overlay = OverlayStarter.launched.get(0);
        // The web view is marked active before the caller's callback runs.
        assertEquals(Arrays.asList("active true", "showing"), shown);
        assertSame(client, overlay.overlayClient);
        // OrientationSetting(2) comes out as orientation 6, and with no setting the orientation is
        // -1.
        assertEquals(6, overlay.orientation);
        // ResponseIds takes the request id first and the response id second, and the overlay keeps
        // each one in its own field.
        assertEquals(Arrays.asList("app_open", "resp-1", "req-1", "unit-1", "session-1"),
                Arrays.asList(overlay.overlayName, overlay.responseId, overlay.requestId, overlay.adUnitId, overlay.sessionId));
        assertSame(tabs, overlay.customTabsListener);
        OverlaySettings settings = (OverlaySettings) overlay.settings;
        // With no VideoOptions, the overlay starts muted, immersive, with custom close allowed and
        // at volume 0.
        assertTrue(settings.startMuted && settings.immersive && settings.customCloseAllowed);
        assertEquals(0f, settings.volume, 0);

        // The second launcher passes a null callback, so showOverlay must also work without one.
        new AdOverlayLauncher(null, loaded, new AdConfig(-1, "x", false, new ResponseIds("a", "b"), false), adWebView,
                new AdResponseData("unit-2", null), true, new VideoOptions(false, true, 0.5f), tabs, null)
                .showOverlay(false, RuntimeEnvironment.getApplication(), null);
        AdOverlayInfoParcel second = OverlayStarter.launched.get(1);
        assertEquals(-1, second.orientation);
        // With the second launcher's arguments, the custom tabs listener is left out.
        assertEquals(null, second.customTabsListener);
        // When VideoOptions are given, their 0.5 volume is used and the overlay does not start
        // muted.
        assertEquals(0.5f, ((OverlaySettings) second.settings).volume, 0);
        assertFalse(((OverlaySettings) second.settings).startMuted);
    }

    /**
     * One load error reaches all three callbacks in this order: details, then message, then code.
     */
    @Test
    public void mediationFailureIsReportedWithItsCodeAndMessage() {
        List<Object> reported = new ArrayList<>();
        MediationCallback callback = new MediationCallback() {
            @Override
            public void onFailureDetails(RewardedEventParcel error) {
                reported.add(error.code + " " + error.message);
            }

            @Override
            public void onFailureWithMessage(int code, String message) {
                reported.add(code + ": " + message);
            }

            @Override
            public void onFailure(int code) throws RemoteException {
                reported.add(code);
                // The throw comes from the last callback, and onAdFailedToLoad must not let the
                // RemoteException escape, or the test would fail.
                throw new RemoteException("gone");
            }
        };
        new MediationAdFailureListener(new MediationAdapterWrapper(new Object()), callback)
                .onAdFailedToLoad(new AdLoadError(3, "No fill", "ads"));
        // The error's domain "ads" appears in none of the reports.
        assertEquals(Arrays.asList("3 No fill", "3: No fill", 3), reported);
    }

    @Test
    public void overlayVisibilityTaskReportsTheOverlayAsNotVisible() {
        View overlay = new View(RuntimeEnvironment.getApplication());
        List<Object> reports = new ArrayList<>();
        // The task reports the view it was given, and not some other view, with a fixed state and
        // reason.
        new OverlayVisibilityTask((view, state, reason) -> reports.addAll(Arrays.asList(view, state, reason)), overlay).run();
        assertEquals(Arrays.asList(overlay, VisibilityState.NOT_VISIBLE, "Ad overlay"), reports);
    }
}
