/*
 * Abstract OkHttp interceptor base that holds two UTF-8 media types, JSON and form-urlencoded,
 * built once per instance and exposed through final getters.
 */
package com.bralevex.library.http.base;

import okhttp3.Interceptor;
import okhttp3.MediaType;

public abstract class VenusInterceptor implements Interceptor {

    public final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    public final MediaType FORM = MediaType.get("application/x-www-form-urlencoded;charset=utf-8");

    public final MediaType getFORM() {
        return FORM;
    }

    public final MediaType getJSON() {
        return JSON;
    }
}
