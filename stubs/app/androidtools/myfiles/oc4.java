package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the task that hands a web view's destroy to its overlay. */
public class oc4 implements Runnable {
    public final tb4 webView;
    public final az5 overlay;

    public oc4(tb4 webView, az5 overlay) {
        this.webView = webView;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        webView.destroy();
    }
}
