package app.androidtools.myfiles;

import android.net.Uri;
import android.webkit.WebView;

/** Stand-in for androidx.webkit's WebMessageListenerAdapter: the object that WebView calls for a listener. */
public final class WebMessageAdapter {
    public final WebMessageListener.Listener listener;

    public WebMessageAdapter(WebMessageListener.Listener listener) {
        this.listener = listener;
    }

    public void onPostMessage(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy) {
        listener.onPostMessage(view, message, sourceOrigin, isMainFrame, replyProxy);
    }
}
