/*
 * Alert dialog with one or two buttons. Builder collects texts, listeners, the single-button flag
 * and cancelability, and create copies them onto a new dialog. On first show, BaseDialog.onCreate
 * calls initView, which binds the dialog_alert views to those fields. Each button gets a click
 * listener that holds this dialog; a click closes the dialog and passes its title and the dialog
 * to the matching listener. initView reads the fields only once, so setters called after the first
 * show do not change the views.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrenor.module.basecommon.R;

public class SkioAlertDialog extends BaseDialog  {

    /**
     * initView does not display this value; it is only handed to the listeners as their first
     * argument.
     */
    public String title;

    public String message;

    public String positiveText;

    public String negativeText;


    /**
     * When true, initView hides both the negative button and the lin_btn view.
     */
    public boolean singleButton;

    public PositiveListener positiveListener;
    public NegativeListener negativeListener;


    public SkioAlertDialog(Context context) {
        super(context);
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument only stores the
     * value here and does not set a window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void initView() {

        TextView tvMessage = findViewById(R.id.tv_message);
        Button btnPositive = findViewById(R.id.btn_positive);
        Button btnNegative = findViewById(R.id.btn_negative);



        View buttonGroup = findViewById(R.id.lin_btn);



        // The message is parsed as HTML, so tags in it render as styling. A null or empty message
        // leaves the layout's own text in place.
        if (tvMessage != null && !TextUtils.isEmpty(message)) {
            tvMessage.setText(Html.fromHtml(message));
        }

        // An empty or null label keeps whatever text the layout defines for the button.
        if (btnPositive != null && !TextUtils.isEmpty(positiveText)) {
            btnPositive.setText(positiveText);
        }

        if (btnNegative != null && !TextUtils.isEmpty(negativeText)) {
            btnNegative.setText(negativeText);
        }


        if (btnPositive != null) {
            btnPositive.setOnClickListener(new PositiveClickListener(this));

        }

        if (btnNegative != null) {
            // Both the negative button and lin_btn follow singleButton. lin_btn is toggled only
            // when the negative button exists in the layout.
            btnNegative.setVisibility(singleButton ? View.GONE : View.VISIBLE);
            buttonGroup.setVisibility(singleButton ? View.GONE : View.VISIBLE);
            btnNegative.setOnClickListener(new NegativeClickListener(this));
        }

    }


    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }




    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }



    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public static class Builder {

        public Context context;
        public String title;
        public String message;
        public String positiveText;

        public String negativeText;

        public PositiveListener positiveListener;

        public NegativeListener negativeListener;


        public boolean singleButton;

        /**
         * Defaults to true. create applies it to both back-button cancelling and touch-outside
         * cancelling, but onCreate later sets touch-outside cancelling to false.
         */
        public boolean cancelable = true;



        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }




        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds and shows in one step, and returns the dialog so the caller can dismiss it later.
         */
        public SkioAlertDialog show() {
            SkioAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * One-way: the builder has no call that sets this back to false.
         */
        public Builder setSingleButton() {
            this.singleButton = true;
            return this;
        }

        public Builder setPositiveListener(PositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }


        public Builder setNegativeListener(NegativeListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values. The same listener
         * objects go to every dialog built this way.
         */
        public SkioAlertDialog create(){
            SkioAlertDialog dialog = new SkioAlertDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositiveText(positiveText);
            dialog.setNegativeText(negativeText);
            dialog.setSingleButton(singleButton);
            dialog.setPositiveListener(positiveListener);
            dialog.setNegativeListener(negativeListener);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }


    }


    /**
     * Called after the dialog has been dismissed, with the dialog's title and the dialog itself.
     */
    public interface PositiveListener{
        void onClick(String title, SkioAlertDialog dialog);
    }

    public interface NegativeListener{
        void onClick(String title, SkioAlertDialog dialog);
    }
}
