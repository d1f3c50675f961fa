/*
 * Holds the web view and the bridge name for a script bridge, and the Keep annotation stops
 * shrinking tools from stripping it. The constructor and both setters reject null, so neither
 * field is null once built through them. The public fields can still be written directly,
 * bypassing that check.
 */
package com.bralevex.library.webview.bridge;

import androidx.annotation.Keep;

import com.bralevex.library.webview.view.VenusWebView;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class VenusJsBridgeHandler {
    public VenusWebView webView;

    public String bridgeName;

    public final VenusWebView getWebView() {
        return webView;
    }

    public final String getBridgeName() {
        return bridgeName;
    }

    public final void setWebView(VenusWebView venusWebView) {
        Intrinsics.checkParameterIsNotNull(venusWebView, "<set-?>");
        this.webView = venusWebView;
    }

    public final void setBridgeName(String bridgeName) {
        Intrinsics.checkParameterIsNotNull(bridgeName, "<set-?>");
        this.bridgeName = bridgeName;
    }

    public VenusJsBridgeHandler(VenusWebView webView, String bridgeName) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        Intrinsics.checkParameterIsNotNull(bridgeName, "bridgeName");
        this.webView = webView;
        this.bridgeName = bridgeName;
    }
}
