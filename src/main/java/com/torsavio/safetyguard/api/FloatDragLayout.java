/*
 * Hosts one draggable SafetyGuardView in a FrameLayout and docks it against the left or right edge
 * when it is let go. Touch events pass through onInterceptTouchEvent and onTouchEvent into a
 * ViewDragHelper. The helper's callback clamps the child while it moves. On release, the callback
 * picks a side from fling speed or position and a resting top from vertical speed. That side is
 * kept in dragSide and written into the child's layout params as gravity and topMargin. It is then
 * handed to the child through applyState once the helper falls idle. The callback reads dragChild
 * without null checks, so addDragChild has to run before a drag can be captured.
 */
package com.torsavio.safetyguard.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import app.guard.lifecycle.LogUtil;

public final class FloatDragLayout extends FrameLayout {
    private static final String TAG = "FloatDragLayout -> ";
    /**
     * Side codes shared with SafetyGuardView: stored in dragSide, passed to applyState and
     * compared with getStickyBorderSide.
     */
    private static final int STICKY_BORDER_SIDE_LEFT = 1;
    private static final int STICKY_BORDER_SIDE_RIGHT = 2;

    public ViewDragHelper dragHelper;
    public SafetyGuardView dragChild;
    /**
     * Starts as left in the constructor and is overwritten on every release of the child.
     */
    public int dragSide;

    public FloatDragLayout(@NonNull Context context) {
        this(context, null);
    }

    public FloatDragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragSide = STICKY_BORDER_SIDE_LEFT;
        initDragHelper(context, attrs);
    }

    public final void initDragHelper(Context context, AttributeSet attrs) {
        ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
            // topBound is never assigned and stays 0. bottomBound holds -1 until onViewCaptured
            // measures the lowest top the child may rest at.
            private int topBound, bottomBound = -1;

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A guard whose delegate is not visible cannot be picked up.
                if (!dragChild.isGuarding()) return false;
                return child == dragChild;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (capturedChild != dragChild) return;
                // Recomputed on each capture, so size changes of the layout or child since the
                // last drag are taken into account.
                bottomBound = getHeight() - capturedChild.getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xVel, float yVel) {
                if (releasedChild != dragChild) return;

                // (1) Determine which side the view is going to stay after released.
                if (Math.abs(xVel) > 3400) {
                    // A horizontal fling faster than 3400 px/s chooses the side by direction
                    // alone, e.g. xVel -5000 gives left and +5000 gives right.
                    if (xVel < -3400) {
                        dragSide = FloatDragLayout.STICKY_BORDER_SIDE_LEFT;
                    } else {
                        // from left to right
                        dragSide = FloatDragLayout.STICKY_BORDER_SIDE_RIGHT;
                    }
                } else {
                    // Slower releases compare the left edge with half the free width: a width of
                    // 1080 and a child of 200 give a threshold of 440, so left 300 docks left and
                    // 500 docks right.
                    if (releasedChild.getLeft() < (getWidth() - releasedChild.getWidth()) >> 1) {
                        dragSide = STICKY_BORDER_SIDE_LEFT;
                    } else {
                        dragSide = STICKY_BORDER_SIDE_RIGHT;
                    }
                }

                // (2) Determine where to rest.
                int top = releasedChild.getTop();
                if (Math.abs(yVel) > 3400) {
                    // A fast vertical fling moves the top by a share of half of bottomBound that
                    // grows with speed: yVel 6800 and bottomBound 1000 give (1 - 0.5) * 500 = 250
                    // px downward.
                    top = (int) (top + (double) (1 - 3400 / Math.abs(yVel)) * (bottomBound >> 1) * (yVel > 0 ? 1 : -1));
                }
                // fix position
                if (top < topBound) top = topBound;
                else if (top > bottomBound) top = bottomBound;

                // The cast relies on the FrameLayout params set in addDragChild. Position is
                // stored as margin and gravity, so it survives later layout passes.
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragChild.getLayoutParams();
                layoutParams.topMargin = top;
                //因为切换了停靠方向后还要修改一下浮窗组件
                if (dragSide == STICKY_BORDER_SIDE_LEFT) {

                    layoutParams.gravity = Gravity.LEFT;
                } else {
                    layoutParams.gravity = Gravity.RIGHT;
                }
                // The new margin and gravity place the child only on a layout pass.
                requestLayout();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    // Idle is where the side picked on release reaches the child. Ending the
                    // dragging status here also resets the delegate.
                    dragChild.applyState(dragSide);
                    dragChild.setDraggingStatus(false);
                } else if (state == ViewDragHelper.STATE_DRAGGING) {
                    dragChild.setDraggingStatus(true);
                }
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // Non-zero ranges let the helper detect touch slop on both axes while
                // intercepting.
                return getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                if (child != dragChild) return left;
                // In left mode, the child's left may not go past the left padding. In any other
                // mode, it may go up to one child width further left. For example, with a width of
                // 1080, no padding and a shield of 120, left mode allows 0 to 960.
                int safeLeft = dragChild.getStickyBorderSide() == STICKY_BORDER_SIDE_LEFT ? getPaddingLeft() : getPaddingLeft() - dragChild.getWidth();
                int safeRight = getWidth() - getShieldWidth() - safeLeft;
                return Math.min(Math.max(left, safeLeft), safeRight);
            }

            private int getShieldWidth() {
                return dragChild.getShield().getWidth();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                if (child != dragChild) return top;
                int safeTop = getPaddingTop();
                // The top padding is mirrored at the bottom, so the child stays fully inside
                // vertically.
                int safeBottom = getHeight() - child.getHeight() - safeTop;
                return Math.min(Math.max(top, safeTop), safeBottom);
            }
        };
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    @Override
    public void addView(View child) {
        // Children that are not SafetyGuardView are dropped silently. Only this one-argument
        // overload filters.
        if (!(child instanceof SafetyGuardView)) {
            return;
        }
        super.addView(child);
    }

    public void addDragChild(SafetyGuardView child, FrameLayout.LayoutParams layoutParams) {
        // A second call throws IllegalStateException, so each layout holds at most one drag child.
        ensureNoDragChild();
        dragChild = child;
        // Params are set before adding, so the gravity and topMargin writes in onViewReleased find
        // FrameLayout.LayoutParams.
        dragChild.setLayoutParams(layoutParams);
        addView(child);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while a settle animation is still running, and invalidate
        // schedules the next frame for it.
        if (dragHelper != null && dragHelper.continueSettling(true)) invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept;
        final int action = ev.getActionMasked();

        // Up and cancel are not intercepted, so a tap still completes on the child after the
        // helper is reset.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Finish the helper when previous events end on the target.
            dragHelper.cancel();
            shouldIntercept = false;
        } else {
            shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
        }

        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        try {
            dragHelper.processTouchEvent(e);
        } catch (Exception exception) {
            // Failures from the helper are logged and the touch is not rethrown.
            LogUtil.error(TAG, TAG + "onTouchEvent -> DragHelper failed to processTouchEvent. " + exception);
        }
        // Returning false declines the gesture, so later events reach here only after
        // onInterceptTouchEvent takes them from a child.
        return false;
    }

    public final void ensureNoDragChild() throws IllegalStateException {
        if (dragChild != null) {
            throw new IllegalStateException("The drag child has been added already.");
        }
    }
}
