package app.guard.core;

import com.torsavio.safetyguard.api.SafetyGuardView;

/**
 * attach and detach follow the view's window attachment. isAttached reports the state between
 * those two calls.
 */
public interface Guard {

    /**
     * 关联守卫view
     *
     * @param view 守卫view
     */
    void attach(SafetyGuardView view);

    /**
     * 是否已经关联
     *
     * @return true,已经关联，否则没有
     */
    boolean isAttached();

    /**
     * 重置
     */
    void reset();

    /**
     * 解除关联
     *
     */
    void detach();

}
