package app.router;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.session.UserSession;

@Interceptor(priority = 1)
public final class LoginRouteInterceptor implements IInterceptor {
    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void init(Context context) {
    }

    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        String path = postcard != null ? postcard.getPath() : null;
        if (path != null) {
            // Switches on hashCode and then checks equals, so only the exact paths /login/code and
            // /login/mobile take the login branch; a hash match alone never does.
            int hashCode = path.hashCode();
            if (hashCode != -887604297) {
                if (hashCode == -349824446 && path.equals("/login/code")) {
                    if (UserSession.getInstance().isLoggedIn()) {
                        ARouter.getInstance().build("/app/home").navigation();
                        return;
                    } else if (interceptorCallback != null) {
                        interceptorCallback.onContinue(postcard);
                        return;
                    } else {
                        return;
                    }
                }
            } else if (path.equals("/login/mobile")) {
                // A logged-in user is sent home instead, and the callback is not invoked, so the
                // original navigation is not continued.
                if (UserSession.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/app/home").navigation();
                    return;
                } else if (interceptorCallback != null) {
                    interceptorCallback.onContinue(postcard);
                    return;
                } else {
                    return;
                }
            }
        }
        // Any other path, including a null postcard or path, needs a session; without one the user
        // is sent to /login/mobile, which this interceptor lets through while no one is logged in.
        if (!UserSession.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/login/mobile").navigation();
        } else if (interceptorCallback != null) {
            interceptorCallback.onContinue(postcard);
        }
    }
}
