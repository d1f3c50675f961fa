/*
 * Negative-button click handler: it dismisses the dialog if it is showing, then calls the caller's
 * negative listener, when one is set, with DialogInterface.BUTTON_NEGATIVE (-2), so the listener
 * runs after the dialog has closed.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.DialogInterface;
import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    @Override
    public final void onClick(View it) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        DialogInterface.OnClickListener listener = BottomDialog.getNegativeListener(this.dialog);
        if (listener != null) {
            listener.onClick(this.dialog, -2);
        }

    }

    public NegativeClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }
}
