/*
 * Puts a tb4 view inside a FrameLayout and forwards nearly every tb4 call to it, so the wrapper
 * can stand wherever a tb4 is expected while stacking views of its own on top. The constructor
 * adds the delegate as a child and builds a p74 overlay around it. Pause, W and Z calls also reach
 * that overlay. Settings flags read through SettingsManager.c().a choose the branch taken in C,
 * Y0, destroy, g and h. The removed flag, shared by Y0 and c1, makes the removal work in Y0 run at
 * most once.
 */
package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ClickableWebViewWrapper extends FrameLayout implements tb4 {
    /**
     * Built once in the constructor from the delegate's n0 context, with this wrapper passed for
     * both remaining arguments; W calls its e, onPause its f and Z its g, and p returns it.
     */
    public final p74 adOverlay;
    public final tb4 delegate;
    /**
     * Starts false; Y0 flips it with compareAndSet and c1 reads it, so it records whether Y0 has
     * ever been called.
     */
    public final AtomicBoolean removed = new AtomicBoolean();

    public ClickableWebViewWrapper(tb4 delegate) {
        // The frame takes the delegate's context, then the delegate, cast to View, becomes its
        // first child; a delegate that is not a View fails here with ClassCastException.
        super(delegate.getContext());
        this.delegate = delegate;
        this.adOverlay = new p74(delegate.n0(), this, this);
        addView((View) delegate);
    }

    @Override
    public final gs6 A() {
        return this.delegate.A();
    }

    @Override
    public final WebView B() {
        // Casts rather than forwarding, so this only works when the delegate is itself a WebView.
        return (WebView) this.delegate;
    }

    // Shows a label on top of the web view and hands it to the overlay or session when enabled.
    @Override
    public final void C() {
        TextView textView = new TextView(getContext());
        Telemetry.t();
        textView.setText(ActivityLauncher.e0());
        textView.setTextSize(15.0f);
        // -1 gives opaque white text; the background is a rectangle (shape 0) in dark gray
        // (-12303292, which is Color.DKGRAY) with corners rounded by 8 pixels.
        textView.setTextColor(-1);
        textView.setPadding(5, 0, 5, 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-12303292);
        gradientDrawable.setCornerRadius(8.0f);
        textView.setBackground(gradientDrawable);
        // -2 is WRAP_CONTENT for both width and height, and gravity 49 is TOP | CENTER_HORIZONTAL,
        // so the label sits centered along the top edge.
        addView(textView, new FrameLayout.LayoutParams(-2, -2, 49));
        // Moves the label to the end of the child order so it draws above the delegate and any
        // earlier labels.
        bringChildToFront(textView);
        // The overlay path wins: when this flag is on and d0() gives an overlay, the label goes to
        // it and the session check is skipped; a null overlay falls through to the session flag.
        dd3 overlayFlag = ConfigKeys.f5;
        if (((Boolean) SettingsManager.c().a(overlayFlag)).booleanValue()) {
            az5 overlay = d0();
            if (overlay != null) {
                overlay.a(textView);
                return;
            }
        }
        dd3 sessionFlag = ConfigKeys.e5;
        if (((Boolean) SettingsManager.c().a(sessionFlag)).booleanValue()) {
            cz5 session = x();
            // With no session, or when its b() is false, the label stays only in this layout and
            // nothing more is done with it.
            if (session == null || !session.b()) {
                return;
            }
            Telemetry.b().d(session.a(), textView);
        }
    }

    @Override
    public final void C0(w09 controller) {
        this.delegate.C0(controller);
    }

    @Override
    public final void D(boolean enabled, int value, boolean force) {
        this.delegate.D(enabled, value, force);
    }

    @Override
    public final List D0() {
        // Collects the children other than the delegate, in child order; with only the
        // constructor's child this list is empty, and after one C call it holds that label.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt != this.delegate) {
                arrayList.add(childAt);
            }
        }
        return arrayList;
    }

    @Override
    public final void E() {
        this.delegate.E();
    }

    @Override
    public final void E0(boolean expandosEnabled) {
        this.delegate.E0(false);
    }

    @Override
    public final wd4 G() {
        return this.delegate.G();
    }

    @Override
    public final void G0() {
        this.delegate.G0();
    }

    @Override
    public final void H0() {
        this.delegate.H0();
    }

    @Override
    public final r53 I() {
        return this.delegate.I();
    }

    @Override
    public final a03 J() {
        return this.delegate.J();
    }

    @Override
    public final void J0(String countryCode, String deviceLanguage, int screenshotMode) {
        this.delegate.J0(countryCode, deviceLanguage, 14);
    }

    @Override
    public final ud4 K() {
        // Reaches past the interface: the delegate must be an xc4, or this cast throws
        // ClassCastException.
        return ((xc4) this.delegate).q1();
    }

    @Override
    public final void K0(int iconRes) {
    }

    @Override
    public final View L() {
        // Returns the frame itself, not the delegate, so whoever attaches this view also gets any
        // labels stacked on it.
        return this;
    }

    @Override
    public final void L0() {
        x82 target = this.delegate;
        if (target != null) {
            target.L0();
        }
    }

    @Override
    public final void M(boolean isFullscreen, int requestedOrientation, String customClose, String customCloseSide, boolean forceConfig) {
        this.delegate.M(isFullscreen, requestedOrientation, customClose, customCloseSide, forceConfig);
    }

    @Override
    public final void M0(boolean forwardTick) {
        this.delegate.M0(forwardTick);
    }

    @Override
    public final w09 N() {
        return this.delegate.N();
    }

    @Override
    public final void N0() {
        m55 target = this.delegate;
        if (target != null) {
            target.N0();
        }
    }

    @Override
    public final ds6 O() {
        return this.delegate.O();
    }

    @Override
    public final void O0(dh3 it) {
        this.delegate.O0(it);
    }

    @Override
    public final w09 P() {
        return this.delegate.P();
    }

    @Override
    public final void P0(az5 overlay) {
        this.delegate.P0(overlay);
    }

    @Override
    public final WebViewClient R() {
        return this.delegate.R();
    }

    @Override
    public final void R0(ds6 remoteDebuggingUrl, gs6 remoteDebuggingAllowed) {
        this.delegate.R0(remoteDebuggingUrl, remoteDebuggingAllowed);
    }

    @Override
    public final void S() {
        // Color 0 is fully transparent; both the frame and the delegate are cleared so neither
        // draws a background.
        setBackgroundColor(0);
        this.delegate.setBackgroundColor(0);
    }

    @Override
    public final gt6 S0() {
        return this.delegate.S0();
    }

    @Override
    public final void T() {
        this.delegate.T();
    }

    @Override
    public final oi0 U() {
        return this.delegate.U();
    }

    @Override
    public final void U0(String data, String mimeType, String encoding) {
        this.delegate.U0(data, mimeType, null);
    }

    @Override
    public final void V(ad4 adLauncher) {
        this.delegate.V(adLauncher);
    }

    @Override
    public final boolean V0() {
        return this.delegate.V0();
    }

    @Override
    public final void W() {
        // The overlay's e runs before the delegate's W.
        this.adOverlay.e();
        this.delegate.W();
    }

    @Override
    public final void W0(String host, bm3 endpoint) {
        this.delegate.W0(host, endpoint);
    }

    @Override
    public final void X() {
        this.delegate.X();
    }

    @Override
    public final void X0(boolean shouldNotify) {
        this.delegate.X0(shouldNotify);
    }

    @Override
    public final void Y(String name, w94 handler) {
        this.delegate.Y(name, handler);
    }

    @Override
    public final boolean Y0(boolean shouldDestroyRemovedViews, int optOutTimeoutMs) {
        // Only the first call gets past here; every later call returns true at once.
        if (!this.removed.compareAndSet(false, true)) {
            return true;
        }
        dd3 flag = ConfigKeys.W0;
        // When W0 is on, it returns false with removed already set, so the delegate is neither
        // detached nor passed Y0, and every later call still returns true.
        if (((Boolean) SettingsManager.c().a(flag)).booleanValue()) {
            return false;
        }
        // Detaches the delegate from its parent, normally this frame, before forwarding Y0.
        if (this.delegate.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.delegate.getParent()).removeView((View) this.delegate);
        }
        this.delegate.Y0(shouldDestroyRemovedViews, optOutTimeoutMs);
        return true;
    }

    @Override
    public final void Z(int i) {
        // Goes to the overlay, not to the delegate.
        this.adOverlay.g(i);
    }

    @Override
    public final void Z0(w09 controller) {
        this.delegate.Z0(controller);
    }

    @Override
    public final void a(String extras, JSONObject actions) {
        this.delegate.a(extras, actions);
    }

    @Override
    public final void b(boolean toToolbar, int numParentFolders, String parentFolder, boolean isExternalStorage, boolean showTrailingArrow) {
        this.delegate.b(toToolbar, numParentFolders, parentFolder, isExternalStorage, showTrailingArrow);
    }

    @Override
    public final void b0(bh3 value) {
        this.delegate.b0(value);
    }

    @Override
    public final void b1(a43 trusted) {
        this.delegate.b1(trusted);
    }

    @Override
    public final void c0(boolean tvrWhitelistingEnabled) {
        this.delegate.c0(tvrWhitelistingEnabled);
    }

    @Override
    public final boolean c1() {
        // True once Y0 has been called, even if that call returned false.
        return this.removed.get();
    }

    @Override
    public final boolean canGoBack() {
        return this.delegate.canGoBack();
    }

    @Override
    public final az5 d0() {
        return this.delegate.d0();
    }

    @Override
    public final void d1(r53 rootView) {
        this.delegate.d1(rootView);
    }

    @Override
    public final void destroy() {
        Runnable runnable;
        // With a session, teardown is deferred on ActivityLauncher.l: nc4 for the session is
        // posted first, then the delegate's destroy after ConfigKeys.d5 milliseconds, so a value
        // of 1000 gives about a one-second gap; both go to the same handler, and nc4 runs before
        // destroy.
        cz5 session = x();
        if (session != null) {
            Handler handler = ActivityLauncher.l;
            handler.post(new nc4(session));
            final tb4 target = this.delegate;
            runnable = target::destroy;
            dd3 delayKey = ConfigKeys.d5;
            handler.postDelayed(runnable, ((Integer) SettingsManager.c().a(delayKey)).intValue());
            return;
        }
        // Without a session, an enabled overlay flag and a non-null d0() hand teardown to oc4
        // posted on the handler, and destroy is not called here; otherwise the delegate is
        // destroyed at once on the calling thread.
        dd3 overlayFlag = ConfigKeys.f5;
        if (((Boolean) SettingsManager.c().a(overlayFlag)).booleanValue()) {
            az5 overlay = d0();
            if (overlay != null) {
                ActivityLauncher.l.post(new oc4(this, overlay));
                return;
            }
        }
        this.delegate.destroy();
    }

    @Override
    public final int e() {
        return this.delegate.e();
    }

    @Override
    public final void e0(int i) {
        this.delegate.e0(i);
    }

    @Override
    public final void f0() {
        this.delegate.f0();
    }

    @Override
    public final void f1(boolean enabled) {
        this.delegate.f1(enabled);
    }

    @Override
    public final int g() {
        // With W3 on, the width is the delegate's measured width, else the frame's; h() follows
        // the same rule for height.
        dd3 flag = ConfigKeys.W3;
        if (((Boolean) SettingsManager.c().a(flag)).booleanValue()) {
            return this.delegate.getMeasuredWidth();
        }
        return getMeasuredWidth();
    }

    @Override
    public final void g1(String extension, bm3 endpoint) {
        this.delegate.g1(extension, endpoint);
    }

    @Override
    public final void goBack() {
        this.delegate.goBack();
    }

    @Override
    public final int h() {
        dd3 flag = ConfigKeys.W3;
        if (((Boolean) SettingsManager.c().a(flag)).booleanValue()) {
            return this.delegate.getMeasuredHeight();
        }
        return getMeasuredHeight();
    }

    @Override
    public final boolean h0() {
        return this.delegate.h0();
    }

    @Override
    public final Activity i() {
        return this.delegate.i();
    }

    @Override
    public final void i0(boolean enabled) {
        this.delegate.i0(enabled);
    }

    @Override
    public final w82 j() {
        return this.delegate.j();
    }

    @Override
    public final void j0(boolean canPlay) {
        this.delegate.j0(true);
    }

    @Override
    public final void j1(int height) {
    }

    @Override
    public final yd3 k() {
        return this.delegate.k();
    }

    @Override
    public final void k0(Context context) {
        this.delegate.k0(context);
    }

    @Override
    public final void k1(boolean enabled) {
        this.delegate.k1(enabled);
    }

    @Override
    public final void l1(boolean submitted, long value) {
        this.delegate.l1(submitted, value);
    }

    @Override
    public final void loadData(String baseUrl, String html, String mimeType) {
        this.delegate.loadData(baseUrl, "text/html", mimeType);
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.delegate.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }

    @Override
    public final void loadUrl(String url) {
        this.delegate.loadUrl(url);
    }

    @Override
    public final zd3 m() {
        return this.delegate.m();
    }

    @Override
    public final void m0(String fromUserId, vw0 user) {
        this.delegate.m0(fromUserId, user);
    }

    @Override
    public final void m1(final String event, final JSONObject inputAction) {
        // Serializes the JSON and passes it, with the event name, to the xc4 q method; a null
        // inputAction throws NullPointerException here, and a non-xc4 delegate fails the cast.
        final String jSONObject = inputAction.toString();
        ((xc4) this.delegate).q(event, jSONObject);
    }

    @Override
    public final iq1 n() {
        return this.delegate.n();
    }

    @Override
    public final Context n0() {
        return this.delegate.n0();
    }

    /**
     * Like K and m1, this needs the delegate to be an xc4.
     */
    @Override
    public final void o(String viewName) {
        ((xc4) this.delegate).v1(viewName);
    }

    @Override
    public final void o0(cz5 session) {
        this.delegate.o0(session);
    }

    @Override
    public final boolean o1() {
        return this.delegate.o1();
    }

    @Override
    public final void onPause() {
        // Pausing notifies the overlay before the delegate; onResume only reaches the delegate.
        this.adOverlay.f();
        this.delegate.onPause();
    }

    @Override
    public final void onResume() {
        this.delegate.onResume();
    }

    @Override
    public final p74 p() {
        return this.adOverlay;
    }

    @Override
    public final void p0() {
        this.delegate.p0();
    }

    /**
     * Ignores its argument and posts the delegate's destroy to ActivityLauncher.l, so the destroy
     * runs later on that handler's thread rather than during this call.
     */
    public final void postDestroy(boolean flag) {
        tb4 target = this.delegate;
        ActivityLauncher.l.post(target::destroy);
    }

    @Override
    public final void q(String jsonMessage, String name) {
        this.delegate.q("window.inspectorInfo", name);
    }

    @Override
    public final boolean q0() {
        return this.delegate.q0();
    }

    @Override
    public final ad4 r() {
        return this.delegate.r();
    }

    @Override
    public final w94 r0(String name) {
        return this.delegate.r0(name);
    }

    @Override
    public final String s() {
        return this.delegate.s();
    }

    @Override
    public final void s0(wd4 state) {
        this.delegate.s0(state);
    }

    @Override
    public final void setOnClickListener(View.OnClickListener l) {
        // Click and touch listeners are set on the delegate, so they see events delivered to the
        // inner view.
        this.delegate.setOnClickListener(l);
    }

    @Override
    public final void setOnTouchListener(View.OnTouchListener l) {
        this.delegate.setOnTouchListener(l);
    }

    @Override
    public final void setWebChromeClient(WebChromeClient client) {
        this.delegate.setWebChromeClient(client);
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        this.delegate.setWebViewClient(client);
    }

    @Override
    public final String t() {
        return this.delegate.t();
    }

    @Override
    public final void t0(int i) {
        this.delegate.t0(i);
    }

    @Override
    public final String u() {
        return this.delegate.u();
    }

    @Override
    public final void u0() {
        this.delegate.u0();
    }

    @Override
    public final void v(int iconRes) {
        this.delegate.v(iconRes);
    }

    @Override
    public final boolean v0() {
        return this.delegate.v0();
    }

    @Override
    public final dh3 w() {
        return this.delegate.w();
    }

    @Override
    public final void w0(String tag, Map cookieValues) {
        this.delegate.w0(tag, cookieValues);
    }

    @Override
    public final cz5 x() {
        return this.delegate.x();
    }

    @Override
    public final void y() {
        this.delegate.y();
    }

    @Override
    public final void y0(s54 adapter, boolean expandosEnabled, boolean durationMs, String isSkippable) {
        this.delegate.y0(adapter, expandosEnabled, durationMs, isSkippable);
    }

    @Override
    public final void z() {
        m55 target = this.delegate;
        if (target != null) {
            target.z();
        }
    }
}
