package app.http;

import app.common.config.AppInfo;
import app.session.UserSession;
import h.i.a.b.util.crypto.RequestSigner;

import com.dorrenor.module.basecommon.entity.UserEntity;
import com.bralevex.library.http.util.VenusHttpParamsUtil;
import com.bralevex.library.http.util.VenusTimeManager;

import java.io.IOException;
import java.util.Map;

import l.c0;
import l.e0;
import l.x;

/**
 * Adds app, device and session parameters to each outgoing request and signs them.
 */
public final class SignHeaderInterceptor implements x {
    public final c0.a buildRequest(c0 request) throws IOException {
        c0.a builder = request.g();
        builder.a("appId", AppInfo.INSTANCE.getPackageName2());
        builder.a("appBuild", String.valueOf(AppInfo.INSTANCE.getBuildCode()));
        builder.a("appVersion", AppInfo.INSTANCE.getVersionName());
        builder.a("deviceId", AppInfo.INSTANCE.getDeviceId());
        builder.a("phoneType", AppInfo.INSTANCE.getChannel());
        builder.a("phoneRelease", AppInfo.INSTANCE.getOsVersion());
        builder.a("phoneBrand", AppInfo.INSTANCE.getBrand());
        builder.a("phoneModel", AppInfo.INSTANCE.getModel());
        builder.a("Skio-Pax-BrandNo", "YOUR_BRAND_NO");
        builder.a("Skio-Pax-AppId", "YOUR_APP_ID");
        UserEntity user = UserSession.UserManager.getSession().getUser();
        // uid and token are added only when non-empty, so a logged-out request carries neither.
        if (user.getUid().length() > 0) {
            builder.a("uid", user.getUid());
        }
        if (user.getToken().length() > 0) {
            builder.a("Skio-Pax-Token", user.getToken());
        }
        // Uses server time, not the device clock, so a wrong device clock does not skew the signed
        // timestamp.
        builder.a("timestamp", String.valueOf(VenusTimeManager.Companion.getINSTANCE().getServerTime()));
        // The signature covers every parameter added above.
        Map<String, String> requestParamsToMap = VenusHttpParamsUtil.Companion.requestParamsToMap(builder.a());
        // sign is added after the map is taken, so it is not part of its own input; anything added
        // to the builder after this line goes unsigned.
        builder.a("sign", RequestSigner.Companion.sign(requestParamsToMap));
        return builder;
    }

    @Override
    public e0 intercept(x.a chain) throws IOException {
        return chain.a(buildRequest(chain.h()).a());
    }
}
