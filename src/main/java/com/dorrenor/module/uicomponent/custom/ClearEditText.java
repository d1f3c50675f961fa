/*
 * Text field with a clear icon at its end, which empties the text when a tap is released over the
 * right drawable's area. The icon comes from a right drawable given in the layout or, failing
 * that, a built-in resource, and it starts hidden; callers show or hide it with
 * setClearIconVisible, which keeps the other three compound drawables.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dorrenor.module.uicomponent.R;

public class ClearEditText extends AppCompatEditText {
    public Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    public final void initClearIcon() {
        // Index 2 of getCompoundDrawables is the right drawable, so one given in the layout wins
        // over the default.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ico_del_edit);
        }
        if (clearIcon != null) {
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // intrinsic width and height.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawableRight = getCompoundDrawables()[2];
            // Hit test on x only, between the icon's left edge (width minus total right padding)
            // and the plain right padding, e.g. width 400, total right padding 80 and padding 16
            // clear for x in (320, 384).
            if (drawableRight != null && event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight())) {
                setText("");
            }
        }
        // The event still reaches the base class, so cursor and focus handling continue after
        // clearing.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable x = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], x, getCompoundDrawables()[3]);
    }

    /**
     * Replaces the stored icon only; it shows once setClearIconVisible(true) is called again.
     */
    public void setClearIconResource(int resId) {
        clearIcon = ContextCompat.getDrawable(getContext(), resId);
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
    }
}
