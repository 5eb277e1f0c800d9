package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in, under its minified name, for the ads web view interface: the calls that
 * ClickableWebViewWrapper takes and hands on, and the View calls that it makes on the web view.
 */
public interface tb4 extends x82, m55 {
    gs6 A();

    WebView B();

    void C();

    void C0(w09 controller);

    void D(boolean enabled, int value, boolean force);

    List D0();

    void E();

    void E0(boolean expandosEnabled);

    wd4 G();

    void G0();

    void H0();

    r53 I();

    a03 J();

    void J0(String countryCode, String deviceLanguage, int screenshotMode);

    ud4 K();

    void K0(int iconRes);

    View L();

    void M(boolean isFullscreen, int requestedOrientation, String customClose, String customCloseSide, boolean forceConfig);

    void M0(boolean forwardTick);

    w09 N();

    ds6 O();

    void O0(dh3 it);

    w09 P();

    void P0(az5 overlay);

    WebViewClient R();

    void R0(ds6 remoteDebuggingUrl, gs6 remoteDebuggingAllowed);

    void S();

    gt6 S0();

    void T();

    oi0 U();

    void U0(String data, String mimeType, String encoding);

    void V(ad4 adLauncher);

    boolean V0();

    void W();

    void W0(String host, bm3 endpoint);

    void X();

    void X0(boolean shouldNotify);

    void Y(String name, w94 handler);

    boolean Y0(boolean shouldDestroyRemovedViews, int optOutTimeoutMs);

    void Z(int i);

    void Z0(w09 controller);

    void a(String extras, JSONObject actions);

    void b(boolean toToolbar, int numParentFolders, String parentFolder, boolean isExternalStorage, boolean showTrailingArrow);

    void b0(bh3 value);

    void b1(a43 trusted);

    void c0(boolean tvrWhitelistingEnabled);

    boolean c1();

    boolean canGoBack();

    az5 d0();

    void d1(r53 rootView);

    void destroy();

    int e();

    void e0(int i);

    void f0();

    void f1(boolean enabled);

    int g();

    void g1(String extension, bm3 endpoint);

    void goBack();

    int h();

    boolean h0();

    Activity i();

    void i0(boolean enabled);

    w82 j();

    void j0(boolean canPlay);

    void j1(int height);

    yd3 k();

    void k0(Context context);

    void k1(boolean enabled);

    void l1(boolean submitted, long value);

    void loadData(String baseUrl, String html, String mimeType);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    zd3 m();

    void m0(String fromUserId, vw0 user);

    void m1(final String event, final JSONObject inputAction);

    iq1 n();

    Context n0();

    void o(String viewName);

    void o0(cz5 session);

    boolean o1();

    void onPause();

    void onResume();

    p74 p();

    void p0();

    void q(String jsonMessage, String name);

    boolean q0();

    ad4 r();

    w94 r0(String name);

    String s();

    void s0(wd4 state);

    void setOnClickListener(View.OnClickListener l);

    void setOnTouchListener(View.OnTouchListener l);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    String t();

    void t0(int i);

    String u();

    void u0();

    void v(int iconRes);

    boolean v0();

    dh3 w();

    void w0(String tag, Map cookieValues);

    cz5 x();

    void y();

    void y0(s54 adapter, boolean expandosEnabled, boolean durationMs, String isSkippable);

    Context getContext();

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    void setBackgroundColor(int color);
}
