/*
 * Base for a text bubble whose layout is inflated on a background pool thread and attached on the
 * main thread. Once attached, the subclass's text view receives its padding and the stored text.
 * Subclasses name the layout and the text view, and they supply the padding and the scale
 * animations for expanding and collapsing. Until the posted attach runs, textView is null and the
 * view has no child.
 */
package com.torsavio.safetyguard.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseExpandTextView extends FrameLayout {
    /**
     * Set to true once the content has been attached.
     */
    public boolean expanded;
    /**
     * Written into the text view on attach. Changing this field afterward does not update the
     * view.
     */
    public String text = "            ";
    public TextView textView;

    public BaseExpandTextView(Context context) {
        this(context, null);
    }

    public BaseExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation starts from the constructor on another thread, so getLayoutResourceId() may
        // run before or during subclass construction.
        inflateLayoutAsync();
    }

    public String getText() {
        return text;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    // Inflates off the main thread, then attaches the view on the main thread.
    public final void inflateLayoutAsync() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final View contentView = LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), null);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        addView(contentView);
                        textView = contentView.findViewById(getTextViewResourceId());
                        applyTextPadding();
                        expanded = true;
                        // Guards against a layout that lacks the named text view.
                        if (textView != null) {
                            textView.setText(text);
                        }
                    }
                });
            }
        });
    }

    public abstract int getTextViewResourceId();
    public abstract int getLayoutResourceId();
    public abstract Animation getExpandAnimation();
    public abstract Animation getCollapseAnimation();
    public abstract void applyTextPadding();

}
