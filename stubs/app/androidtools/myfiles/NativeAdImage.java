package app.androidtools.myfiles;

import android.net.Uri;

/** Stand-in for the ads INativeAdImage interface: an image of a native ad. */
public interface NativeAdImage {
    Binder getImage();

    Uri getUri();

    double getScale();

    int getWidth();

    int getHeight();
}
