/*
 * Draws eight soft white dots evenly spaced on a ring and redraws them every 100 ms from a
 * main-thread Handler, so their sizes and opacities shift one slot per frame. nextRadius and
 * nextColor each step a counter through a nine-value cycle, which onDraw consumes eight values at
 * a time. onMeasure adds half the dot size and half of each padding to the 90 px ring when the
 * parent does not fix a dimension.
 */
package com.dorrenor.module.basecommon.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public final class LoadingView extends View {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final int circleCount = 8;
    public int colorIndex = circleCount - 1;
    public int circleIndex = circleCount - 1;


    public final float radius = 45;
    public final int centerColor = Color.parseColor("#ffffff");
    public final int edgeColor = Color.parseColor("#00FFFFFF");
    public Paint smallCirclePaint;
    public int smallCircleSize = 35;

    public float[] gradientPositions = new float[2];
    public int[] gradientColors = new int[2];

    /**
     * Equals 95 with eight dots, so alpha 95 + index × 20 spans 95 to 255 as the index runs 0 to
     * 8.
     */
    public int baseAlpha = 255 - (circleCount * 20);
    public int leftOffset;
    public int rightOffset;
    public int topOffset;
    public int bottomOffset;
    public int measuredWidth;
    public int measuredHeight;


    /**
     * Traced from the start value 7: returns 24, then 26, then wraps to 10 and climbs by 2; with 8
     * calls per frame over a 9-value cycle, each frame starts one step further on.
     */
    public final float nextRadius() {
        if (circleIndex > circleCount) {
            circleIndex = 0;
        }
        float nextRadius = 10 + circleIndex++ * 2;
        return nextRadius;
    }

    public final void init() {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Resources resources = getContext().getResources();
        // Converts dp to pixels with rounding; at density 2, 35 becomes 70.
        smallCircleSize = (int) (smallCircleSize * resources.getDisplayMetrics().density + 0.5f);
        smallCirclePaint = new Paint();
        smallCirclePaint.setAntiAlias(true);
        smallCirclePaint.setDither(true);
        smallCirclePaint.setStyle(Paint.Style.FILL);

        // Each gradient runs from a solid centre colour, set per dot in onDraw, to transparent
        // between 40% and 60% of the dot's radius.
        gradientColors[1] = edgeColor;
        gradientPositions[0] = 0.4f;
        gradientPositions[1] = 0.6f;
        scheduleInvalidate();
    }

    // Redraws every 100 ms and schedules the next redraw.
    public final void scheduleInvalidate() {
        handler.postDelayed(() -> {
            invalidate();
            scheduleInvalidate();
        }, 100);
    }

    // Redraws only while attached: a detach drops the pending redraw, an attach schedules it again.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already posted a redraw from the constructor; clearing first keeps a single
        // repeating chain.
        handler.removeCallbacksAndMessages(null);
        scheduleInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        for (int i = 0; i < circleCount; i++) {
            // Angles are 0°, 45°, …, 315°; with sin for x and minus cos for y, dot 0 sits at the
            // top and the rest follow clockwise.
            double angle = (360 * (1.0 / circleCount * i));
            gradientColors[0] = nextColor();
            float circleRadius = nextRadius();
            double xx = (float) Math.abs(angle * Math.PI / 180);
            // The ring centre is at (45 + (left+right)/2, 45 + (top+bottom)/2); integer halving
            // drops an odd remainder.
            float x = (float) Math.abs(radius + Math.sin(xx) * radius) + (leftOffset + rightOffset) / 2;
            float y = (float) Math.abs(radius - Math.cos(xx) * radius) + (topOffset + bottomOffset) / 2;
            // A new shader is built per dot because each gradient is centred on that dot's
            // position.
            smallCirclePaint.setShader(new RadialGradient(x, y, circleRadius, gradientColors, gradientPositions, Shader.TileMode.MIRROR));
            canvas.drawCircle(x, y, circleRadius, smallCirclePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        leftOffset = 0 + smallCircleSize / 2 + getPaddingLeft() / 2;
        topOffset = 0 + smallCircleSize / 2 + getPaddingTop() / 2;
        rightOffset = 0 + smallCircleSize / 2 + getPaddingRight() / 2;
        bottomOffset = 0 + smallCircleSize / 2 + getPaddingBottom() / 2;
        if (widthMode != MeasureSpec.EXACTLY) {
            // At density 2 with no padding each offset is 35, giving 90 + 35 + 35 = 160 px.
            measuredWidth = (int) (radius * 2 + leftOffset + rightOffset);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            measuredHeight = (int) (radius * 2 + topOffset + bottomOffset);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @ColorInt
    public final int nextColor() {
        if (colorIndex > circleCount) {
            colorIndex = 0;
        }
        // colorIndex starts at 7 like circleIndex and wraps at the same point, so each dot's
        // opacity and size stay paired.
        @ColorInt final int color = Color.argb(baseAlpha + colorIndex++ * 20, Color.red(centerColor), Color.green(centerColor), Color.blue(centerColor));

        return color;
    }

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
