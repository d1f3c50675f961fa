/*
 * Guards ARouter navigation on login state. The two login paths are let through only when no user
 * is logged in; a logged-in user is sent to /app/home instead. Every other path, including a null
 * postcard or path, needs a logged-in user, and otherwise goes to /login/mobile. A redirect first
 * starts the new navigation and then interrupts the original one.
 */
package app.router;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.session.UserSession;

/**
 * The annotation alone registers the interceptor with ARouter, so no code calls it directly.
 */
@Interceptor(priority = 1)
public final class LoginRouteInterceptor implements IInterceptor {
    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void init(Context context) {
    }

    /**
     * Goes to the other route and ends the chain of the one asked for: ARouter holds a navigation
     * until its chain ends.
     */
    private static void redirect(String path, InterceptorCallback interceptorCallback) {
        // The new navigation passes through this interceptor too. For example, a logged-out user
        // sent to /login/mobile continues there, so redirects never loop.
        ARouter.getInstance().build(path).navigation();
        if (interceptorCallback != null) {
            interceptorCallback.onInterrupt(new IllegalStateException("redirected to " + path));
        }
    }

    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        String path = postcard != null ? postcard.getPath() : null;
        if (path != null) {
            // Each hash check is paired with an equals on the matching path. A different path that
            // happens to share a hash still falls through to the login check below.
            int hashCode = path.hashCode();
            if (hashCode != -887604297) {
                if (hashCode == -349824446 && path.equals("/login/code")) {
                    if (UserSession.getInstance().isLoggedIn()) {
                        redirect("/app/home", interceptorCallback);
                        return;
                    } else if (interceptorCallback != null) {
                        interceptorCallback.onContinue(postcard);
                        return;
                    } else {
                        return;
                    }
                }
            } else if (path.equals("/login/mobile")) {
                // A logged-in user is sent home instead, and the original navigation is
                // interrupted.
                if (UserSession.getInstance().isLoggedIn()) {
                    redirect("/app/home", interceptorCallback);
                    return;
                } else if (interceptorCallback != null) {
                    interceptorCallback.onContinue(postcard);
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached by every path other than the two login routes, and also when the postcard or its
        // path is null. A null callback means nothing continues.
        if (!UserSession.getInstance().isLoggedIn()) {
            redirect("/login/mobile", interceptorCallback);
        } else if (interceptorCallback != null) {
            interceptorCallback.onContinue(postcard);
        }
    }
}
