/*
 * Positive-button click handler: it dismisses the dialog if it is showing, then calls the caller's
 * positive listener, when one is set, with DialogInterface.BUTTON_POSITIVE (-1), so the listener
 * runs after the dialog has closed.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.DialogInterface;
import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    @Override
    public final void onClick(View it) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        DialogInterface.OnClickListener listener = BottomDialog.getPositiveListener(this.dialog);
        if (listener != null) {
            listener.onClick(this.dialog, -1);
        }

    }

    public PositiveClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }
}
