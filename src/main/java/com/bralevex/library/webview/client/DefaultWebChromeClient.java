package com.bralevex.library.webview.client;

import android.webkit.WebChromeClient;

/**
 * The chrome client a VenusWebView starts with; the page's host replaces it to follow progress
 * and titles.
 */
public class DefaultWebChromeClient extends WebChromeClient {
}
