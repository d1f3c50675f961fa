/*
 * Bottom-anchored confirmation dialog with a title, a message and two buttons, whose texts and
 * listeners are held in fields and only applied to views when onCreate inflates the layout.
 * Builder collects the same values and copies them into a new dialog in create, so text setters
 * called after onCreate has run do not change what is shown. Button clicks go to
 * NegativeClickListener and PositiveClickListener, which dismiss the dialog and read the listeners
 * back through the static getters.
 */
package com.dorrenor.module.uicomponent.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrenor.module.uicomponent.R;

public final class BottomDialog extends Dialog {
    /**
     * The caller's context, used for inflating the layout and reading display metrics; the default
     * button strings come from getContext() instead.
     */
    public final Context context;
    public CharSequence dialogTitle;
    public CharSequence message;
    public CharSequence negativeText;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;

    public final void setDialogTitle(CharSequence dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public final void setMessage(CharSequence message) {
        this.message = message;
    }

    public final void setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
    }

    public final void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
    }

    public final void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public final void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root has no layout params until setContentView attaches
        // it.
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.layout_cancel, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView msgView = dialogView.findViewById(R.id.dialog_msg);
        TextView negText = dialogView.findViewById(R.id.btn_negative);
        TextView posText = dialogView.findViewById(R.id.btn_positive);
        // A missing title or message shows as empty text, while missing button texts fall back to
        // str_dialog_negative and str_dialog_positive.
        CharSequence text = this.dialogTitle;
        CharSequence shownText;
        if (text != null) {
            shownText = text;
        } else {
            shownText = "";
        }

        titleView.setText(shownText);
        text = this.message;
        if (text != null) {
            shownText = text;
        } else {
            shownText = "";
        }

        msgView.setText(shownText);
        text = this.negativeText;
        if (text != null) {
            shownText = text;
        } else {
            shownText = this.getContext().getString(R.string.str_dialog_negative);
        }

        negText.setText(shownText);
        text = this.positiveText;
        if (text != null) {
            shownText = text;
        } else {
            shownText = this.getContext().getString(R.string.str_dialog_positive);
        }

        posText.setText(shownText);
        // Each button listener keeps this dialog and reads the current listener field at click
        // time, so a listener assigned after onCreate still fires.
        negText.setOnClickListener(new NegativeClickListener(this));
        posText.setOnClickListener(new PositiveClickListener(this));
        this.setContentView(dialogView);
        // Read only after setContentView, which attaches the view and gives it layout params.
        ViewGroup.LayoutParams params = dialogView.getLayoutParams();
        Resources resources = this.context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int marginDp = 20;
        // Width is the screen width minus 20dp, e.g. 1080px at density 3 gives 1080 - 60 = 1020px.
        params.width = displayMetrics.widthPixels - ConvertUtils.dp2px(marginDp);
        dialogView.setLayoutParams(params);
        Window window = this.getWindow();
        // getWindow can return null, so each window call is guarded; gravity pins the dialog to
        // the screen bottom and the style sets its enter and exit animation.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
    }

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    /**
     * Static accessors the click listeners use to fetch the current listener; either may return
     * null when none was set.
     */
    public static final DialogInterface.OnClickListener getNegativeListener(BottomDialog dialog) {
        return dialog.negativeListener;
    }

    public static final DialogInterface.OnClickListener getPositiveListener(BottomDialog dialog) {
        return dialog.positiveListener;
    }

    /**
     * Fluent builder whose setters each return this; values left unset stay null, which onCreate
     * turns into empty or default text.
     */
    public static final class Builder {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveText;
        public CharSequence mNegativeText;
        public DialogInterface.OnClickListener mNegativeListener;
        public DialogInterface.OnClickListener mPositiveListener;

        public final Builder setTitle(CharSequence text) {
            this.mTitle = text;
            return this;
        }

        public final Builder setMessage(CharSequence text) {
            this.mMessage = text;
            return this;
        }

        public final Builder setPositiveText(CharSequence text) {
            this.mPositiveText = text;
            return this;
        }

        public final Builder setNegativeText(CharSequence text) {
            this.mNegativeText = text;
            return this;
        }

        public final Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.mNegativeListener = listener;
            return this;
        }

        public final Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog, so one builder can produce several dialogs sharing the
         * same texts and listener objects.
         */
        public final BottomDialog create() {
            BottomDialog dialog = new BottomDialog(this.mContext);
            dialog.setDialogTitle(this.mTitle);
            dialog.setMessage(this.mMessage);
            dialog.setPositiveText(this.mPositiveText);
            dialog.setNegativeText(this.mNegativeText);
            dialog.setPositiveListener(this.mPositiveListener);
            dialog.setNegativeListener(this.mNegativeListener);
            return dialog;
        }

        public Builder(Context ctx) {
            this.mContext = ctx;
        }
    }
}
