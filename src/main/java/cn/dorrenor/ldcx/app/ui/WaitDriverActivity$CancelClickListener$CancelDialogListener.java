package cn.dorrenor.ldcx.app.ui;

import com.dorrenor.module.basecommon.base.BaseActivity;
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;

/**
 * Runs when the user picks 取消叫车.
 */
public final class WaitDriverActivity$CancelClickListener$CancelDialogListener implements SkioAlertDialog.NegativeListener {
	public final WaitDriverActivity$CancelClickListener clickListener;

	@Override
	public final void onClick(String title, SkioAlertDialog dialog) {
		// Loading stays up until the cancel reasons or an error reach the activity's observers.
		clickListener.activity.showLoading(null);
		WaitDriverActivity.viewModelOf(clickListener.activity).loadCancelReasons();
	}

	public WaitDriverActivity$CancelClickListener$CancelDialogListener(WaitDriverActivity$CancelClickListener listener) {
		clickListener = listener;
	}
}
