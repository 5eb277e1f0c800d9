/*
 * Thin wrapper that forwards web message listener registration and audio muting to a WebView
 * provider boundary object.
 */
package app.androidtools.myfiles;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebMessageBridge {
    public WebViewProviderBoundaryInterface provider;

    public WebMessageBridge(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public void addWebMessageListener(String listenerType, String[] attrs, WebMessageListener.Listener listener) {
        // The listener is wrapped in an adapter and turned into an invocation handler before
        // crossing the boundary, so the provider never receives the listener object directly.
        this.provider.addWebMessageListener(listenerType, attrs, Callbacks.createInvocationHandlerFor(new WebMessageAdapter(listener)));
    }

    public void removeWebMessageListener(String listenerType) {
        this.provider.removeWebMessageListener(listenerType);
    }

    public void setAudioMuted(boolean muted) {
        this.provider.setAudioMuted(muted);
    }
}
