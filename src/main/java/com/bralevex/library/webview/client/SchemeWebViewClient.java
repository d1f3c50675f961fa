/*
 * Web view client that hands each navigation request to the shared SchemeManager, which decides
 * whether an external app should open it.
 */
package com.bralevex.library.webview.client;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralevex.library.webview.scheme.SchemeManager;

import kotlin.jvm.internal.Intrinsics;

public final class SchemeWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        return SchemeManager.INSTANCE.shouldOverrideUrlLoading(view, request.getUrl());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            handler.cancel();
        }
    }
}
