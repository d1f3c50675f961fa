/*
 * ARouter degrade service: when a route cannot be found, onLost sends the user to /app/home
 * instead. The extras of the lost postcard are dropped.
 */
package app.router;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

/**
 * ARouter needs a route path to register the service, but this code never navigates to that path.
 */
@Route(path = "/xxx/xxx")
public final class RouteDegradeHandler implements DegradeService {
    @Override // com.alibaba.android.arouter.facade.service.DegradeService
    public void init(Context context) {
    }

    @Override // com.alibaba.android.arouter.facade.service.DegradeService
    public void onLost(Context context, Postcard postcard) {
        // The home navigation still passes through interceptors, so a logged-out user ends up at
        // /login/mobile.
        ARouter.getInstance().build("/app/home").navigation();
    }
}
