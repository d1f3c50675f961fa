/*
 * Times each OkHttp call and passes the response's Date header to VenusTimeManager only when that
 * call was faster than every earlier call that carried a Date. The server-time estimate therefore
 * comes from the lowest-latency response seen so far.
 */
package com.bralevex.library.http.interceptor;

import com.bralevex.library.http.util.VenusTimeManager;

import java.io.IOException;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ServerTimeInterceptor implements Interceptor {

    /**
     * Measured in nanoseconds; it starts at Long.MAX_VALUE so the first response carrying a Date
     * always updates the time, after which only strictly faster calls replace it.
     */
    public long minElapsed = Long.MAX_VALUE;

    // 仅当本次请求耗时比之前更短时，才用响应头中的 Date 校准服务器时间
    public final void syncServerTime(long elapsed, Headers headers) {
        if (headers == null) {
            return;
        }
        if (elapsed >= minElapsed) {
            return;
        }
        Date date = headers.getDate("Date");
        if (date != null) {
            VenusTimeManager.Companion.getINSTANCE().updateServerTime(date.getTime());
            minElapsed = elapsed;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        long startTime = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed time covers the whole proceed call, including later interceptors and the network
        // round trip.
        long elapsed = System.nanoTime() - startTime;
        syncServerTime(elapsed, response.headers());
        return response;
    }
}
