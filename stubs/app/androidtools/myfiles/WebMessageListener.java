package app.androidtools.myfiles;

import android.net.Uri;
import android.webkit.WebView;

/** Stand-in for androidx.webkit's WebViewCompat.WebMessageListener. */
public final class WebMessageListener {
    private WebMessageListener() {
    }

    /** Told of each message that a page posts. */
    public interface Listener {
        void onPostMessage(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy);
    }
}
