/*
 * Abstract base view that caches its size and centre as floats whenever the layout size changes,
 * and fixes a tag to the concrete subclass's simple name. Every constructor funnels into the
 * three-argument one, which calls initView before the subclass's own field initialisers and
 * constructor body have run, so initView cannot rely on subclass fields being set yet.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseSubView extends View {

    public final String tag;

    public final String getTAG() {
        return this.tag;
    }

    /**
     * All four values stay 0 until the first onSizeChanged; the setters can change them, but the
     * next size change overwrites them.
     */
    public float width;
    public float height;
    public float centerX;
    public float centerY;

    public final float getMWidth() {
        return this.width;
    }

    public final void setMWidth(float width) {
        this.width = width;
    }

    public final float getMHeight() {
        return this.height;
    }

    public final void setMHeight(float height) {
        this.height = height;
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    /**
     * 初始化时候调用的
     */
    public abstract void initView(Context mContext, AttributeSet attrs);

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = (float) w;
        this.height = (float) h;
        // The centre is half of each size, e.g. w = 300 and h = 121 give centerX 150.0 and centerY
        // 60.5; the float cast keeps the half pixel.
        this.centerX = (float) w / 2;
        this.centerY = (float) h / 2;
    }


    public BaseSubView(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        String simpleName = this.getClass().getSimpleName();
        this.tag = simpleName;
        this.initView(mContext, attrs);
    }

    public BaseSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSubView(Context context) {
        this(context, null, 0);
    }
}
