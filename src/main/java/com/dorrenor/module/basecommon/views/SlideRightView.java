/*
 * A slide control: a ViewDragHelper over the inflated move_layout lets the user drag a child
 * rightward, never left of zero. On release the child settles to the content view's right edge if
 * it passed moveRatio of this view's width, otherwise back to the left edge, with computeScroll
 * driving each settling frame. Reaching the right edge calls the ReleaseListener. While the slide
 * icon is off its origin, a blue rectangle is drawn up to its right edge.
 */
package com.dorrenor.module.basecommon.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.dorrenor.module.basecommon.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlideRightView extends LinearLayout {

    public Logger logger = LoggerFactory.getLogger("SlideRightView");

    public View contentView;

    public View slideIcon;

    public ViewDragHelper dragHelper;

    public ViewGroup moveLayout;

    public TextView optionView;

    public ReleaseListener releaseListener;

    public Point startPoint = new Point();

    public Point endPoint = new Point();

    /**
     * Raw, unclamped left from the last drag step, so it can be negative; the release check
     * compares it with the threshold.
     */
    public int movedX;

    public float moveRatio = 0.4f;

    public Paint paint = new Paint();

    public SlideRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.slide_right_child, this);

        moveLayout = (ViewGroup) this.findViewById(R.id.move_layout);
        slideIcon = this.findViewById(R.id.slide_icon);

        dragHelper = ViewDragHelper.create(moveLayout, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child under the touch can be captured.
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                movedX = left;
                return Math.max(0, left);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);

                invalidate();

                // Fires whenever the child's left equals endPoint.x, which a completed settle to
                // the end reaches; a release that returns to the start never calls it.
                if (releaseListener != null && left == endPoint.x) {
                    releaseListener.onReleased();
                    logger.info("onReleased is called,left = {},dx = {}", left, dx);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {

                // With a width of 1000 and ratio 0.4 the threshold is 400: a release at 401 goes
                // to the end, at 400 back to the start.
                if (movedX > getWidth() * (moveRatio)) {
                    logger.info("auto right,oldx={},width={},mMoveRatio={}", movedX, getWidth(), moveRatio);
                    dragHelper.settleCapturedViewAt(endPoint.x, endPoint.y);
                    invalidate();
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
        // continueSettling advances the animation one step; invalidating again keeps computeScroll
        // called until it reports done.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while the icon rests at left 0.
        if (slideIcon.getLeft() > 0) {
            paint.setColor(Color.rgb(30, 55, 196));
            canvas.drawRect(new RectF(0, 0, slideIcon.getRight(), getMeasuredHeight()), paint);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The first child is the first view the constructor's inflate added.
        contentView = this.getChildAt(0);

        TextView rightView = (TextView) this.findViewById(R.id.tv_right_msg);

        optionView = (TextView) this.findViewById(R.id.tv_option);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Letting the helper decide interception means a drag starting over a child view is taken
        // from it.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        startPoint.x = contentView.getLeft();
        startPoint.y = contentView.getTop();
        endPoint.x = contentView.getRight();
        endPoint.y = contentView.getTop();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view after the down event.
        return true;
    }

    public void setMoveRatio(float moveRatio) {
        // Values outside the open range (0, 1) are ignored, keeping the previous ratio.
        if (moveRatio > 0.0f && moveRatio < 1.0f) {
            this.moveRatio = moveRatio;
        }

    }

    public void setOnReleasedListener(ReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    public void setOption(String option) {
        if (option != null) {
            this.optionView.setText(option);
        }
    }


    public interface ReleaseListener {
        void onReleased();
    }

}
