/*
 * Static entry point that forwards a reason code and two strings to the shared GuardManager's
 * update.
 */
package app.guard.api;

import android.content.Context;

import androidx.annotation.NonNull;

import app.guard.core.GuardManager;

/***
 *将状态转交给{@link GuardManager#update(Context, int, String, String)}
 *
 */
public class GuardLauncher {

    /**
     * guardName fills update's msg parameter and msg fills its from parameter.
     */
    public static void start(@NonNull Context context, int reason,String guardName, String msg) {
        GuardManager.getInstance()
                .update(context, reason, guardName, msg);
    }
}
