/*
 * Holds an int version number and a URL string that HotFixEntityJsonAdapter converts to and from a
 * JSON object.
 */
package cn.dorrenor.ldcx.app.model.entity;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HotFixEntity {
    public int versionCode;
    public String url;

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        // A null URL throws here and in the constructor, so neither path can store null in url.
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public HotFixEntity(int versionCode, String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.versionCode = versionCode;
        this.url = url;
    }
}
