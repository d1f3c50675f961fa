/*
 * Process-wide holder of one integer status. update stores the given status, then calls
 * notifyChanged; getStatus returns the last stored value, which starts at 0.
 */
package app.guard.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public final class GuardManager {

    /**
     * Created eagerly when the class loads, so getInstance returns this object unless the public
     * field is reassigned.
     */
    @SuppressLint("StaticFieldLeak")
    public volatile static GuardManager instance = new GuardManager();
    public static GuardManager getInstance(){
        return instance;
    }


    public int status = 0;

    /*** 更新状态 */
    public void update(@NonNull Context context, int status,String msg,String from) {
        this.status = status;
        context.getApplicationContext();
        notifyChanged();
    }
    public final void notifyChanged() {

    }

    public int getStatus() {
        return status;
    }

}
