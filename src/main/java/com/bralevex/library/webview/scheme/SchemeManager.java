/*
 * Decides whether a web view navigation should leave the page for another app. Host and scheme are
 * static fields shared by every caller and start empty. shouldOverrideUrlLoading matches a URI
 * against them and, if some activity can handle it, starts that activity as a new task.
 */
package com.bralevex.library.webview.scheme;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Keep
public final class SchemeManager {

    public static String host = "";
    public static String scheme = "";

    public final String getHost() {
        return host;
    }

    public final String getScheme() {
        return scheme;
    }

    public final void setHost(String host) {
        Intrinsics.checkParameterIsNotNull(host, "<set-?>");
        SchemeManager.host = host;
    }

    public final void setScheme(String scheme) {
        Intrinsics.checkParameterIsNotNull(scheme, "<set-?>");
        SchemeManager.scheme = scheme;
    }

    // Hands URIs matching the configured host or scheme to an external activity, if one can handle them
    public final boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // A match on either host or scheme is enough. Only when both differ does the web view load
        // the URI itself.
        if (!Intrinsics.areEqual(host, uri.getHost()) && !Intrinsics.areEqual(scheme, uri.getScheme())) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The web view's context need not be an activity, and starting an activity from a
        // non-activity context requires the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> activities = view.getContext().getPackageManager().queryIntentActivities(intent, 0);
        // When no activity resolves the intent, the URI is left to the web view, so startActivity
        // is never called with nothing to handle it.
        if (activities.isEmpty()) {
            return false;
        }
        view.getContext().startActivity(intent);
        return true;
    }

    /**
     * Shared instance used by the web view client. Its accessors read and write the static fields,
     * so every instance sees the same values.
     */
    public final static SchemeManager INSTANCE = new SchemeManager();
}
