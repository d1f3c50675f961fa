/*
 * Base shield overlay that keeps the SafetyGuardView it wraps, that view's context, and a Guard
 * supplied by the subclass. Window attach, detach and reset are forwarded to that guard; the
 * bounds, refresh and visibility hooks do nothing here.
 */
package app.shield.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torsavio.safetyguard.api.SafetyGuardView;

import app.guard.core.Guard;
import app.guard.core.ShieldView;

public abstract class BaseShieldView implements ShieldView {
    public boolean visible = true;

    public SafetyGuardView view;
    public Context context;
    public Guard guard;

    @Override
    public boolean isGuardAttached() {
        // guard is set in the constructor from the @NonNull createGuard, so this delegates to
        // whatever attachment rule that guard uses.
        return guard.isAttached();
    }

    public BaseShieldView(@NonNull SafetyGuardView view) {
        this.view = view;
        context = view.getContext();
        // createGuard runs inside this constructor, before any subclass field initializers or
        // constructor body. An override may therefore rely only on view and context, which are
        // assigned just above.
        guard = createGuard();
    }

    @NonNull
    public abstract Guard createGuard();

    @Override
    public void reset() {
        guard.reset();
    }

    @Override
    public void onAttachedToWindow() {
        guard.attach(view);
    }


    @Override
    public void onDetachedFromWindow() {
        guard.detach();
    }

    @Override
    public void setBounds(int l, int t, int r, int b) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void setVisibility(int visibility) {

    }
}
