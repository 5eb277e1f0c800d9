package app.androidtools.myfiles;

import android.view.View;

/** Stand-in, under its minified name, for the ads overlay that takes a view. */
public interface az5 {
    void a(View view);
}
