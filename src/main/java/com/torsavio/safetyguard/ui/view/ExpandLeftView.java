/*
 * Left-hand variant of the expanding text bubble. It names its own layout and text view, and it
 * scales horizontally around a point 83% across its width. The text is padded more on the right
 * (45 dp) than on the left (25 dp).
 */
package com.torsavio.safetyguard.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.torsavio.safetyguard.R;

import app.ui.statusbar.DisplayUtil;

public class ExpandLeftView extends BaseExpandTextView {

    public ExpandLeftView(Context context) {
        this(context, null);
    }

    public ExpandLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getTextViewResourceId() {
        return R.id.sg_oc_safety_guard_lf_text;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.sg_oc_shield_title_lf_layout;
    }

    @Override
    public Animation getExpandAnimation() {
        // Scales X from 0 to full while Y stays fixed, pivoting at 0.83 of its own width and at
        // mid-height. The bubble therefore grows leftward from near its right edge. The duration
        // comes from an integer resource.
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.83f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(getResources().getInteger(R.integer.sg_animation_expand_text_time));
        return animation;
    }

    @Override
    public Animation getCollapseAnimation() {
        // Reverse of the expand scale: X shrinks to 0 toward the same pivot, over the
        // collapse-time resource.
        Animation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.83f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(getResources().getInteger(R.integer.sg_animation_collapse_text_time));
        return animation;
    }

    @Override
    public void applyTextPadding() {
        // textView is null until the async attach, so a call made earlier does nothing.
        if (textView != null) {
            textView.setPadding(DisplayUtil.dp2px(getContext(), 25), 0, DisplayUtil.dp2px(getContext(), 45), 0);
        }
    }
}
