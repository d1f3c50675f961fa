/*
 * Wraps one Action constant, readable as a public field or through getmAction, selecting start,
 * stop or query.
 */
package com.dorrenor.module.basecommon.entity.event;

public class MainAction {
    public Action mAction;

    public MainAction(Action action) {
        mAction = action;
    }

    public Action getmAction() {
        return mAction;
    }

    public enum Action {
        ACTION_START,
        ACTION_STOP,
        ACTION_QUERY
    }
}
