package com.bralevex.library.webview.bridge;

import androidx.annotation.Keep;

import com.bralevex.library.webview.view.VenusWebView;

import j.r.c.Intrinsics;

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
        Intrinsics.b(venusWebView, "<set-?>");
        this.webView = venusWebView;
    }

    public final void setBridgeName(String bridgeName) {
        Intrinsics.b(bridgeName, "<set-?>");
        this.bridgeName = bridgeName;
    }

    public VenusJsBridgeHandler(VenusWebView webView, String bridgeName) {
        Intrinsics.b(webView, "webView");
        Intrinsics.b(bridgeName, "bridgeName");
        this.webView = webView;
        this.bridgeName = bridgeName;
    }
}
