/*
 * Base for bottom-sheet dialogs. It builds a full-screen dialog from a shared frame layout and
 * inflates the subclass layout into the content frame. The content slides in and out with a
 * translate, and the background fades in. Showing and dismissing are both posted to a main-thread
 * handler, and each call first clears every pending post, so only the latest show or dismiss
 * request runs. The back key, a background tap and the end of the dismiss animation all reach
 * dismiss(), which routes to dismissAllowingStateLoss(). Subclasses supply getLayoutResId() and
 * bindContentView(), and may override getAnimationMode(), getContentLayoutParams() and onShown().
 */
package com.torsavio.safetyguard.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torsavio.safetyguard.R;

import app.ui.statusbar.DisplayUtil;

public abstract class AbstractDialogFragment extends DialogFragment implements DialogInterface.OnShowListener,
        DialogInterface.OnKeyListener {

    /**
     * Full-screen layer from the shared dialog layout. It is padded by the status bar height,
     * fades in on show, is hidden when the dismiss animation ends, and dismisses on tap. It stays
     * null until onCreateDialog runs.
     */
    public RelativeLayout mainBgLayout;
    /**
     * Holds the subclass content view and carries the slide animations. It is null until
     * onCreateDialog runs, so getContentLayoutParams, onShow and startDismissAnimation need the
     * dialog built first.
     */
    public FrameLayout contentFrame;

    public Activity activity;
    public Interpolator interpolator;
    /**
     * A value of 2 slides the content horizontally from the right, and any other value slides it
     * up from the bottom. It is reset from getAnimationMode() in onAttach.
     */
    public int slideDirection = 1;
    /**
     * Shared by show and dismiss. Both clear every pending callback before posting, so a show
     * quickly followed by a dismiss leaves only the dismiss.
     */
    public Handler handler;

    public AbstractDialogFragment() {
        interpolator = new AccelerateInterpolator();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * get the view params of content view
     *
     * @return LayoutParams
     */
    public ViewGroup.LayoutParams getContentLayoutParams() {
        // The default returns the frame's own params, so onCreateDialog reapplies them unchanged
        // unless a subclass overrides this method to size the sheet.
        return contentFrame.getLayoutParams();
    }

    public int getAnimationMode() {
        // Returns 1, the bottom slide. A subclass returns 2 for the horizontal slide.
        return 1;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /**
     * override the dismiss method
     */
    @Override
    public void dismissAllowingStateLoss() {
        // Posting defers the real dismissal to a later main-loop pass. Any exception thrown there
        // is ignored.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception e) {}
            }
        });
    }

    public boolean handleBackKey() {
        // Returning true consumes the back key, so the dialog is not cancelled at once. It is
        // dismissed when the slide-out animation ends.
        startDismissAnimation();
        return true;
    }

    public void dismissOnTap() {
        startDismissAnimation();
    }

    /**
     * dismiss the dialog with animation
     */
    public void startDismissAnimation() {

        // Stops any running show or dismiss animation so the new slide-out replaces it.
        contentFrame.clearAnimation();
        mainBgLayout.clearAnimation();

        Animation animation = createDismissAnimation();
        contentFrame.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the content slides out. The background stays visible until the slide ends,
                // then it is hidden just before the posted dismissal.
                mainBgLayout.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        animation.start();
    }

    public final Animation createShowAnimation() {
        Animation animation;
        if (slideDirection == 2) {
            // Offsets are fractions of the parent. Mode 2 starts one full parent width to the
            // right (fromX 1.0) and moves to 0. Otherwise the content starts one parent height
            // below and rises. Both run 400 ms with the shared accelerate interpolator.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0);
        }
        animation.setDuration(400);
        animation.setInterpolator(interpolator);
        return animation;
    }

    public final Animation createDismissAnimation() {
        Animation animation;
        if (slideDirection == 2) {
            // This mirrors the show slide: from 0 to one parent width right in mode 2, or one
            // parent height down otherwise.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
        }
        animation.setDuration(400);
        animation.setInterpolator(interpolator);
        return animation;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured here because onCreateDialog, which runs after attach, uses it for the status
        // bar height and for inflation.
        this.activity = getActivity();
        slideDirection = getAnimationMode();
    }

    @SuppressLint("InlinedApi")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The shared layout must contain the two views looked up next.
        Dialog dialog = new Dialog(getActivity(), R.style.SG_BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sg_base_bottom_dialog);

        contentFrame = dialog.findViewById(R.id.sg_content);
        mainBgLayout = dialog.findViewById(R.id.sg_base_main_bg);

        Window window = dialog.getWindow();
        if (window != null) {
            // translucent status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.setGravity(Gravity.BOTTOM);
            // Removes the decor view's default padding so the frame reaches the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);

            // 设置高度、宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window fills the screen; the visible sheet size comes from the content frame.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Lets the window extend into a display cutout on the short edges.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(lp);

        }
        // Stays 0 below KitKat, where the status bar is not made translucent, so no top padding is
        // needed there.
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DisplayUtil.getStatusBarHeight(activity);
        }

        dialog.setCanceledOnTouchOutside(isCancelable());
        dialog.setOnShowListener(this);
        dialog.setOnKeyListener(this);

        mainBgLayout.setPadding(0, statusBarHeight, 0, 0);
        mainBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOnTap();
            }
        });

        // The content is inflated with the frame as parent for layout params but not attached
        // (false). It is bound and added after the frame's params are set.
        View contentView = LayoutInflater.from(activity).inflate(getLayoutResId(), contentFrame, false);
        bindContentView(contentView);
        contentFrame.setLayoutParams(getContentLayoutParams());
        contentFrame.addView(contentView);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        setShowsDialog(false);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's release is handled. The press returns false and passes on. Returning
        // true on release keeps the dialog's own back handling from cancelling it.
        if (isVisible()) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                return handleBackKey();
            }
        }
        return false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The content slide and the background fade each run 400 ms with the same interpolator, so
        // they finish together. onShown() fires when the slide ends.
        contentFrame.clearAnimation();
        mainBgLayout.clearAnimation();
        Animation animationContent = createShowAnimation();
        contentFrame.setAnimation(animationContent);

        Animation animtionMask = new AlphaAnimation(0, 1);
        animtionMask.setDuration(400);
        animtionMask.setInterpolator(interpolator);
        mainBgLayout.setAnimation(animtionMask);
        animationContent.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                onShown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        animationContent.start();
        animtionMask.start();
    }

    /**
     * Hook for subclasses, called after the slide-in ends. It is empty by default.
     */
    public void onShown() {
    }

    @Override
    public void show(final FragmentManager manager, String tag) {
        // A null or empty tag is replaced by one fixed default, so dialogs shown without a tag
        // share one slot.
        final String dialogTag = TextUtils.isEmpty(tag) ? "__didi_dialog" : tag;
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The posted work can run after the manager is destroyed, and it then does
                // nothing.
                if (manager.isDestroyed()) {
                    return;
                }
                Fragment fragment = manager.findFragmentByTag(dialogTag);
                // If this fragment is already added under the tag, showing it again does nothing.
                if (fragment == AbstractDialogFragment.this) {
                    return;
                }
                // A different dialog under the same tag is dismissed first, so the new one
                // replaces it.
                if (fragment != null && fragment instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    dialogFragment.dismissAllowingStateLoss();
                }
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(AbstractDialogFragment.this, dialogTag);
                // Allowing state loss lets the show go through even after the host has saved its
                // state.
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * 设置layout layoutId
     *
     * @return LayoutRes
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * dialog bodyView
     *
     * @param contentView view
     */
    public abstract void bindContentView(View contentView);

}
