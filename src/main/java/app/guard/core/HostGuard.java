/*
 * Guard that reports itself attached exactly while the inherited host field is non-null.
 */
package app.guard.core;

import android.content.Context;

public class HostGuard extends BaseGuard {

    public HostGuard(GuardHost host, Context context) {
        super(host, context);
    }

    @Override
    public boolean isAttached() {
        return host != null;
    }
}
