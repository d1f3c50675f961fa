/*
 * A WebView with one fixed setup: every constructor first passes its context through
 * ContextResolver, then applies the same settings and installs a SchemeWebViewClient and a
 * DefaultWebChromeClient. Page scripts reach native code through handlers registered with
 * addBridgeHandler, each under the name it reports. Native code answers through sendResponse,
 * which calls a named JavaScript function with the response's JSON text. The four constructors
 * repeat the settings block line for line, so a change to one setting must be made in all four.
 */
package com.bralevex.library.webview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import com.bralevex.library.webview.bridge.VenusJsBridgeHandler;
import com.bralevex.library.webview.client.DefaultWebChromeClient;
import com.bralevex.library.webview.client.SchemeWebViewClient;
import com.bralevex.library.webview.response.WebViewResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@SuppressLint("SetJavaScriptEnabled")
public final class VenusWebView extends WebView {
    /**
     * This resolver is static because an argument to a superclass constructor cannot use instance
     * state. The static block creates it, so it exists before any view is built.
     */
    public static final ContextResolver Companion;

    /**
     * Each call returns a new client, so views never share one.
     */
    private final WebViewClient generateWebViewClient() {
        return new SchemeWebViewClient();
    }

    private final WebChromeClient generateWebChromeClient() {
        return new DefaultWebChromeClient();
    }

    /**
     * The handler becomes a global JavaScript object under the name from getBridgeName. Android
     * exposes such objects to a page only from its next load on, so handlers should be added
     * before loadUrl.
     */
    @SuppressLint({"JavascriptInterface"})
    public final void addBridgeHandler(@NotNull VenusJsBridgeHandler bridgeHandler) {
        addJavascriptInterface(bridgeHandler, bridgeHandler.getBridgeName());
    }

    /**
     * post runs the evaluation on the view's UI thread, so worker threads may call this method.
     * The empty result callback drops the function's return value. Example: with onPay and JSON
     * {"a":"it's"}, the script is onPay('{"a":"it\'s"}'). A null JSON string becomes the text null
     * through String.valueOf.
     */
    public final <T> void sendResponse(@NotNull String callbackFunction, @NotNull WebViewResponse<T> responseEntity) {
        this.post(() -> {
            // Escape backslashes, then single quotes, so the payload reaches JS as the same JSON
            // text inside the quoted string argument.
            String payload = String.valueOf(responseEntity.toJsonString()).replace("\\", "\\\\").replace("'", "\\'");
            this.evaluateJavascript("javascript:" + callbackFunction + "('" + payload + "')", value -> {
            });
        });
    }

    static {
        // This runs before any constructor can read Companion.
        Companion = new VenusWebView.ContextResolver();
    }

    /**
     * This constructor serves views built in code. A null context is passed to the superclass
     * unchanged.
     */
    public VenusWebView(@Nullable Context context) {
        super(Companion.resolveContext(context));
        // Local file access, and file URLs reading other files or other origins, stay off, while
        // content access is switched on further down.
        this.getSettings().setAllowFileAccess(false);
        this.getSettings().setAllowFileAccessFromFileURLs(false);
        this.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // A wide viewport with overview mode lays the page out at its own viewport width and zooms
        // out to fit the screen. A text zoom of 100 keeps page text at its authored size.
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setTextZoom(100);
        this.getSettings().setMixedContentMode(2);
        this.getSettings().setCacheMode(1);
        // sendResponse and bridge handlers have an effect only with JavaScript on. Pages may also
        // open windows without a user gesture.
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setDatabaseEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setAllowContentAccess(true);
        this.getSettings().setGeolocationEnabled(true);
        this.getSettings().setLoadsImagesAutomatically(true);
        this.getSettings().setNeedInitialFocus(true);
        // The clients are set after all settings. A later setWebViewClient call by a caller
        // replaces the scheme client.
        this.setWebViewClient(this.generateWebViewClient());
        this.setWebChromeClient(this.generateWebChromeClient());
    }

    /**
     * This constructor serves XML inflation, with the same setup as the one-argument constructor.
     */
    public VenusWebView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(Companion.resolveContext(context), attrs);
        this.getSettings().setAllowFileAccess(false);
        this.getSettings().setAllowFileAccessFromFileURLs(false);
        this.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setTextZoom(100);
        this.getSettings().setMixedContentMode(2);
        this.getSettings().setCacheMode(1);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setDatabaseEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setAllowContentAccess(true);
        this.getSettings().setGeolocationEnabled(true);
        this.getSettings().setLoadsImagesAutomatically(true);
        this.getSettings().setNeedInitialFocus(true);
        this.setWebViewClient(this.generateWebViewClient());
        this.setWebChromeClient(this.generateWebChromeClient());
    }

    /**
     * Same setup, plus a default style attribute.
     */
    public VenusWebView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(Companion.resolveContext(context), attrs, defStyleAttr);
        this.getSettings().setAllowFileAccess(false);
        this.getSettings().setAllowFileAccessFromFileURLs(false);
        this.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setTextZoom(100);
        this.getSettings().setMixedContentMode(2);
        this.getSettings().setCacheMode(1);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setDatabaseEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setAllowContentAccess(true);
        this.getSettings().setGeolocationEnabled(true);
        this.getSettings().setLoadsImagesAutomatically(true);
        this.getSettings().setNeedInitialFocus(true);
        this.setWebViewClient(this.generateWebViewClient());
        this.setWebChromeClient(this.generateWebChromeClient());
    }

    /**
     * Same setup, plus a default style resource.
     */
    public VenusWebView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(Companion.resolveContext(context), attrs, defStyleAttr, defStyleRes);
        this.getSettings().setAllowFileAccess(false);
        this.getSettings().setAllowFileAccessFromFileURLs(false);
        this.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setTextZoom(100);
        this.getSettings().setMixedContentMode(2);
        this.getSettings().setCacheMode(1);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setDatabaseEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setAllowContentAccess(true);
        this.getSettings().setGeolocationEnabled(true);
        this.getSettings().setLoadsImagesAutomatically(true);
        this.getSettings().setNeedInitialFocus(true);
        this.setWebViewClient(this.generateWebViewClient());
        this.setWebChromeClient(this.generateWebChromeClient());
    }

    /**
     * It holds only resolveContext, and its single instance is kept in Companion.
     */
    public static final class ContextResolver {
        // API 21 and 22 get a fresh configuration context; all other levels keep the given context,
        // whose window lets the page open selects and dialogs.
        @Nullable
        public final Context resolveContext(@Nullable Context context) {
            Context resolved;
            // The range covers exactly SDK 21 and 22. On 23, for example, the caller's context is
            // returned as it is.
            if (21 <= Build.VERSION.SDK_INT && 23 > Build.VERSION.SDK_INT) {
                if (context != null) {
                    // An empty Configuration overrides no values, but the returned context is a
                    // new object rather than the one passed in.
                    resolved = context.createConfigurationContext(new Configuration());
                } else {
                    resolved = null;
                }
            } else if (context != null) {
                resolved = context;
            } else {
                resolved = null;
            }

            return resolved;
        }
    }
}
