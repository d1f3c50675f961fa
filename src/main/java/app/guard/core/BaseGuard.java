/*
 * Shared Guard base that keeps its host in a public field: the constructor sets it, attach
 * replaces it with the given view, and detach sets it to null.
 */
package app.guard.core;

import android.content.Context;

import com.torsavio.safetyguard.api.SafetyGuardView;

/**
 * Guard基础封装
 */
public abstract class BaseGuard implements Guard {

    public GuardHost host;
    public BaseGuard(GuardHost host,Context context){
        this.host = host;
    }

    @Override
    public void reset() {

    }

    @Override
    public void attach(SafetyGuardView v) {
        host = v;
        v.getContext();
    }

    @Override
    public void detach() {
        host = null;
    }
}
