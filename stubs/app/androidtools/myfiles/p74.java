package app.androidtools.myfiles;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in, under its minified name, for the ads overlay helper of a web view: its paused and closed state. */
public class p74 {
    public final Context context;
    public final ViewGroup container;
    public final tb4 webView;
    public boolean paused;
    public boolean closed;
    public int orientation;

    public p74(Context context, ViewGroup container, tb4 webView) {
        this.context = context;
        this.container = container;
        this.webView = webView;
    }

    public void e() {
        paused = true;
    }

    public void f() {
        closed = true;
    }

    public void g(int orientation) {
        this.orientation = orientation;
    }
}
