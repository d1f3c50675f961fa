/*
 * Thin static wrappers over android.util.Log at error and debug level.
 */
package app.guard.lifecycle;

import android.util.Log;

public class LogUtil {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

}
