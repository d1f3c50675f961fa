package app.common.vm.dialog;

import android.view.View;

import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog.NegativeClickListener;

public class DialogButtonTwoHook extends n.a.b.a.a {
    public DialogButtonTwoHook(Object[] objs) {
        super(objs);
    }

    @Override
    public Object a(Object[] params) {
        // The params argument is ignored. a_4 must hold the listener, the view and an n.a.a.a in
        // that order, or a cast fails.
        Object[] array = this.a_4;
        NegativeClickListener.onClickAroundBody((NegativeClickListener) array[0], (View) array[1], (n.a.a.a) array[2]);
        return null;
    }
}
