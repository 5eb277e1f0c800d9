package app.androidtools.myfiles;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in, under its minified name, for the ads overlay helper of a web view, which is not rebuilt. */
public class p74 {
    public p74(Context context, ViewGroup container, tb4 webView) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g(int orientation) {
    }
}
