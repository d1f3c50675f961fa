/*
 * Throttles click handlers that are run through this around advice. aroundClick logs the handler
 * name and, for a TextView, its text. It then lets the call proceed only if more than 500 ms of
 * uptime has passed since the last call that ran. A single instance is created in the static
 * initializer and returned by aspectOf, and its lastClickTime is shared by every intercepted
 * handler.
 */
package app.common.aop.click;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.ProceedingJoinPoint;

import app.common.log.AopLog;

import org.aspectj.lang.NoAspectBoundException;

public class ViewClickAspect {

    public static ViewClickAspect instance = null;
    public static Throwable initFailureCause;
    public long lastClickTime = 0;

    // the singleton aspect is created once when the class loads
    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static ViewClickAspect aspectOf() {
        ViewClickAspect aspect = instance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.dorrenor.module.aop.aspect.ViewClickAspect", initFailureCause);
        }
        return aspect;
    }

    public static void createInstance() {
        instance = new ViewClickAspect();
    }

    /**
     * A handler whose argument count is not exactly one is passed through without throttling; a
     * single argument is cast to View. Any Throwable, including one from the handler, is printed
     * and swallowed, so it never reaches the caller.
     */
    public void aroundClick(ProceedingJoinPoint point) {
        try {
            String methodName = point.getSignature().getName();
            final String viewText;

            if (null == point.getArgs() || point.getArgs().length != 1) {
                AopLog.warn(methodName + " click method ignored ");
                point.proceed();
                return;
            }
            View view = (View) point.getArgs()[0];
            if (view instanceof TextView) {
                viewText = String.valueOf(((TextView) view).getText());
            } else {
                viewText = "";
            }

            // Example: if the last call ran at uptime 1000, a click at 1400 gives 400 and is
            // ignored, while a click at 1600 gives 600 and runs.
            long now = SystemClock.uptimeMillis();
            if (now - lastClickTime > 500) {
                AopLog.info(methodName + " click method executed " + viewText);
                point.proceed();
                // This is set only after proceed returns, so a handler that throws leaves the
                // timestamp unchanged.
                lastClickTime = now;
            } else {
                AopLog.warn(methodName + " click method ignored " + viewText);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
