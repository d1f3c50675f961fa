/*
 * Lets the user drag a child of the inflated move_layout rightward, clamped at zero, through a
 * ViewDragHelper that this view feeds its touch events. On release, passing moveRatio of this
 * view's width settles the child to the content view's right edge and calls the ReleaseListener at
 * once; otherwise the child settles back to the left edge. computeScroll drives each settling
 * frame, and onLayout refreshes both target points on every layout pass.
 */
package com.dorrenor.module.basecommon.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import com.dorrenor.module.basecommon.R;

public class SlideRightViewFixed extends LinearLayout {

    public View contentView;

    public ViewDragHelper dragHelper;

    public ViewGroup moveLayout;

    public TextView optionView;

    public ReleaseListener releaseListener;

    public Point startPoint = new Point();

    public Point endPoint = new Point();

    /**
     * Unclamped left from the last drag step, read on release.
     */
    public int movedX;

    public float moveRatio = 0.4f;

    public SlideRightViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.slide_right_child, this);

        moveLayout = (ViewGroup) this.findViewById(R.id.move_layout);

        dragHelper = ViewDragHelper.create(moveLayout, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                movedX = left;
                return Math.max(0, left);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {

                // With a width of 800 and ratio 0.4 the threshold is 320; a release at 321 goes to
                // the end.
                if (movedX > getWidth() * (moveRatio)) {
                    dragHelper.settleCapturedViewAt(endPoint.x, endPoint.y);
                    invalidate();
                    // The listener runs as the settle starts, before the child reaches the end.
                    if (releaseListener != null) {
                        releaseListener.onReleased();
                    }
                } else {
                    dragHelper.settleCapturedViewAt(startPoint.x, startPoint.y);
                    invalidate();
                }
                super.onViewReleased(releasedChild, xvel, yvel);
            }
        });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Invalidating again keeps computeScroll running until the settle reports done.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The first child is the first view the constructor's inflate added.
        contentView = this.getChildAt(0);

        contentView = this.getChildAt(0);

        TextView rightView = (TextView) this.findViewById(R.id.tv_right_msg);

        optionView = (TextView) this.findViewById(R.id.tv_option);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Targets are recomputed from contentView on each layout, so a size change moves the end
        // point with it.
        startPoint.x = contentView.getLeft();
        startPoint.y = contentView.getTop();
        endPoint.x = contentView.getRight();
        endPoint.y = contentView.getTop();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true claims the whole gesture, so the helper sees the moves and the up event.
        return true;
    }

    public void setMoveRatio(float moveRatio) {
        // Only ratios strictly between 0 and 1 are accepted; others leave the old value.
        if (moveRatio > 0.0f && moveRatio < 1.0f) {
            this.moveRatio = moveRatio;
        }

    }

    public void setOnReleasedListener(ReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    public void setOption(String option) {
        if (option != null) {
            optionView.setText(option);
        }
    }


    public interface ReleaseListener {
        void onReleased();
    }

}
