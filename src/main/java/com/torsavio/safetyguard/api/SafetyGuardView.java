/*
 * Wraps a ShieldView delegate, chosen at construction from the GuardManager status, and forwards
 * lifecycle, size, visibility, mode and interaction calls to it. FloatDragLayout drives it.
 * isGuarding gates capture, and getShield and getStickyBorderSide feed the horizontal clamp.
 * setDraggingStatus and applyState follow the helper's drag states. Callers can attach a presenter
 * that is shown, and possibly hidden again, on click.
 */
package com.torsavio.safetyguard.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.guard.api.AbstractPresenter;
import app.guard.api.Listener;
import app.guard.core.GuardHost;
import app.guard.core.GuardManager;
import app.guard.core.ShieldView;
import app.guard.ui.shield.ShieldPanel;
import app.shield.drv.DrvShieldView;

public class SafetyGuardView extends FrameLayout implements View.OnClickListener, GuardHost {

    /**
     * Set once in the constructor. Every forwarding method dereferences it.
     */
    public ShieldView delegate;
    public Listener parametersCallback;
    public boolean dragging;
    public AbstractPresenter sceneEventListener;

    public SafetyGuardView(@NonNull Context context) {
        super(context);
        initDelegate();
    }

    public SafetyGuardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public SafetyGuardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    public final void initDelegate() {
        // Status 0 builds ShieldPanel and status 1 builds DrvShieldView. Any other status makes
        // construction throw IllegalStateException.
        if (GuardManager.getInstance().getStatus() == 0) {
            delegate = new ShieldPanel(this);
        } else if (GuardManager.getInstance().getStatus() == 1) {
            delegate = new DrvShieldView(this);
        } else {
            throw new IllegalStateException("Role is wrong!");
        }
    }

    public void setInteractive(boolean interactive) {
        delegate.setShown(interactive);
    }

    public boolean isGuarding() {
        return delegate.isVisible();
    }

    public Listener getParametersCallback() {
        return parametersCallback;
    }

    public AbstractPresenter getSceneEventListener() {
        return sceneEventListener;
    }

    public View getShield() {
        return delegate.getView();
    }

    //获取停靠边
    public int getStickyBorderSide() {
        return delegate.getMode();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        delegate.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        if (sceneEventListener != null) sceneEventListener.show();
        // When the delegate reports the guard attached, hide runs straight after show in the same
        // click.
        if (delegate.isGuardAttached()) {
            if (sceneEventListener != null) sceneEventListener.hide();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        delegate.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        delegate.setBounds(width, height, oldWidth, oldHeight);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        delegate.setVisibility(visibility);
    }

    /**
     * A downstream callback to notify the dragging status.
     * <p>
     * Interactive functions will be suspended while dragging.
     *
     * @param isDragging {@code true} if it is under dragging, otherwise {@code false}.
     */
    public void setDraggingStatus(boolean isDragging) {
        // Interaction is switched off for the whole drag and back on when it ends.
        setInteractive(!isDragging);
        // after dragging
        if (dragging && !isDragging) {
            // when released
            delegate.reset();
        }
        // The flag is updated between the two checks, so reset fires only on a change from
        // dragging to not dragging, while refresh fires on every call with true.
        dragging = isDragging;
        // while dragging
        if (isDragging) {
            // when starting to drag
            delegate.refresh();
        }
    }

    public void setParametersCallback(Listener parametersCallback) {
        // Null is ignored, keeping any earlier callback.
        if (parametersCallback == null) return;
        this.parametersCallback = parametersCallback;
    }

    public void setSceneEventListener(AbstractPresenter sceneEventListener) {
        // Null is accepted here, and onClick checks for it.
        this.sceneEventListener = sceneEventListener;
    }

    public void applyState(int state) {
        // Receives FloatDragLayout's side code, 1 for left or 2 for right.
        delegate.setMode(state);
    }

}
