package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Stand-in for the WebView boundary interface that the WebView package implements; a WebView
 * hands it in, so no class of this project implements it.
 */
public interface WebViewProviderBoundaryInterface {
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener);

    void removeWebMessageListener(String jsObjectName);

    void setAudioMuted(boolean muted);
}
