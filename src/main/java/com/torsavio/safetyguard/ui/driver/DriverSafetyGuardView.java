/*
 * A SafetyGuardView whose scene presenter, when shown, also opens SafetyActivity using the context
 * the view was built with. Both shorter constructors delegate to the three-argument one, so every
 * construction path installs the presenter.
 */
package com.torsavio.safetyguard.ui.driver;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavio.safetyguard.R;
import com.torsavio.safetyguard.api.SafetyGuardView;
import com.torsavio.safetyguard.ui.SafetyActivity;

import app.guard.api.AbstractPresenter;

public class DriverSafetyGuardView extends SafetyGuardView {

    public Context hostContext;

    public DriverSafetyGuardView(@NonNull Context context) {
        this(context, null);
    }

    public DriverSafetyGuardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // timePickerStyle
        this(context, attrs, android.R.attr.timePickerStyle);
    }

    public DriverSafetyGuardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so that the presenter's show callback, which runs later, has a context to start the
        // activity from.
        hostContext = context;
        setSceneEventListener(new AbstractPresenter() {
            @Override
            public void show() {
                // The base presenter's show behavior runs first, then the activity is launched.
                super.show();
                SafetyActivity.start(hostContext);
            }
        });
    }
}
