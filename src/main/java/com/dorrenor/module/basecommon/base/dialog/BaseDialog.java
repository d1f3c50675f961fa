/*
 * Base for dialogs whose content is a layout chosen by a subclass. onCreate inflates getLayoutId
 * at match-parent size and then calls initView, so any state that initView reads must be set
 * before the dialog is first shown.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrenor.module.basecommon.R;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, so this false setting replaces any earlier
        // touch-outside setting.
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(),null),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        initView();
    }

    public abstract int getLayoutId();
    public abstract void initView();


    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
