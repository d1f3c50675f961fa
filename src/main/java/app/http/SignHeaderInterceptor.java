/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers before passing it on.
 * It adds app and device identity values from AppInfo, two fixed brand and app ids, the session
 * user's uid and token when they are non-empty, and a timestamp. It then builds a snapshot of the
 * request, turns its parameters into a map, and signs that map into a final sign header. The sign
 * header must be added last, because the signature is computed from the request as it stands just
 * before.
 */
package app.http;

import app.common.config.AppInfo;
import app.session.UserSession;
import h.i.a.b.util.crypto.RequestSigner;

import com.dorrenor.module.basecommon.entity.UserEntity;
import com.bralevex.library.http.util.VenusHttpParamsUtil;
import com.bralevex.library.http.util.VenusTimeManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SignHeaderInterceptor implements Interceptor {
    public final Request.Builder buildRequest(Request request) throws IOException {
        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice.
        Request.Builder builder = request.newBuilder();
        builder.addHeader("appId", AppInfo.INSTANCE.getPackageName());
        builder.addHeader("appBuild", String.valueOf(AppInfo.INSTANCE.getBuildCode()));
        builder.addHeader("appVersion", AppInfo.INSTANCE.getVersionName());
        builder.addHeader("deviceId", AppInfo.INSTANCE.getDeviceId());
        builder.addHeader("phoneType", AppInfo.INSTANCE.getChannel());
        builder.addHeader("phoneRelease", AppInfo.INSTANCE.getOsVersion());
        builder.addHeader("phoneBrand", AppInfo.INSTANCE.getBrand());
        builder.addHeader("phoneModel", AppInfo.INSTANCE.getModel());
        builder.addHeader("Skio-Pax-BrandNo", "YOUR_BRAND_NO");
        builder.addHeader("Skio-Pax-AppId", "YOUR_APP_ID");
        UserEntity user = UserSession.getInstance().getUser();
        // A uid or token that is an empty string is left out rather than sent as an empty header.
        if (user.getUid().length() > 0) {
            builder.addHeader("uid", user.getUid());
        }
        if (user.getToken().length() > 0) {
            builder.addHeader("Skio-Pax-Token", user.getToken());
        }
        // The timestamp comes from VenusTimeManager.getServerTime, not from System time.
        builder.addHeader("timestamp", String.valueOf(VenusTimeManager.Companion.getINSTANCE().getServerTime()));
        // The signature covers every parameter added above.
        Map<String, String> requestParamsToMap = VenusHttpParamsUtil.Companion.requestParamsToMap(builder.build());
        // The snapshot is built before the sign header exists, so the signature never covers its
        // own header.
        builder.addHeader("sign", RequestSigner.Companion.sign(requestParamsToMap));
        return builder;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Only the rebuilt request goes down the chain; the original request object is not
        // changed.
        return chain.proceed(buildRequest(chain.request()).build());
    }
}
