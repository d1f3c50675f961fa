/*
 * Gives static access to a Handler on the main looper, so posted runnables run on the UI thread.
 * Both methods do nothing if the field is null, and postDelayed then returns false.
 */
package app.guard.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final boolean postDelayed(Runnable r, long d) {
        if (null == mainHandler) {
            return false;
        } else {
            return mainHandler.postDelayed(r, d);
        }
    }

    public static void removeCallbacks(Runnable r) {
        if (null == mainHandler) return;
        mainHandler.removeCallbacks(r);
    }
}
