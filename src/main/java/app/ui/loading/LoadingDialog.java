/*
 * Builds loading dialogs from the loading_view layout, centred, undimmed and with a transparent
 * background, optionally showing a message. The dialog is returned unshown, so the caller shows
 * and dismisses it.
 */
package app.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrenor.module.basecommon.R;

public final class LoadingDialog {

  public static final LoadingDialog INSTANCE = new LoadingDialog();

  /**
   * 创建加载中的提示框
   */
  public Dialog createLoadingDialog(Activity act, String message) {
    // Always not cancellable, so neither the back key nor a touch outside closes it.
    return buildLoadingDialog(act, message, false);
  }

  public Dialog buildLoadingDialog(Activity act, String message, boolean cancellable) {
    Dialog loadingDialog = new Dialog(act, R.style.Theme_AppCompat_Dialog_Alert);
    // One flag drives both back-key and outside-touch cancelling, so the two always match.
    loadingDialog.setCancelable(cancellable);
    loadingDialog.setCanceledOnTouchOutside(cancellable);
    // A dim amount of 0 leaves the activity behind fully visible.
    loadingDialog.getWindow().setDimAmount(0f);
    loadingDialog.getWindow().setGravity(Gravity.CENTER);
    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //透明背景
    // With a null parent, the layout root's own layout params are not applied.
    View view = LayoutInflater.from(act).inflate(R.layout.loading_view, null); //填充布局

    // A null message leaves tv_msg with whatever text the layout gives it.
    if (message != null) {
      TextView msgView = view.findViewById(R.id.tv_msg);
      msgView.setText(message);
    }
    loadingDialog.setContentView(view);
    return loadingDialog;
  }

}
