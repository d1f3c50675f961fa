/*
 * Clears the remark text of an InitView when its close button is clicked. The click is not handled
 * directly: onClick packs the listener, the clicked view and a join point into an
 * InitViewClickTask and passes it to ViewClickAspect.aroundClick. Only when that closure runs does
 * clearRemarkText empty the field.
 */
package app.calling.wait;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import app.common.aop.click.ViewClickAspect;

public final class ClearRemarkClickListener implements View.OnClickListener {
    public final InitView initView;

    public ClearRemarkClickListener(@NotNull InitView initView) {
        this.initView = initView;
    }

    /**
     * Set once by the static block below and shared by every instance; onClick reads it on each
     * click.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    // Join point metadata handed to the click aspect.
    public static void initJoinPoint(){
        Factory factory = new Factory("InitView.kt", ClearRemarkClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.controller.InitView$initView$1", "android.view.View", "it", "", "void"), 31);
    }

    @Override
    public final void onClick(View it) {
        final JoinPoint jp = Factory.makeJP(ClearRemarkClickListener.joinPoint, this, this, it);
        ViewClickAspect.aspectOf().aroundClick(new InitViewClickTask(new Object[]{this, it, jp}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from InitViewClickTask.run with the values packed in onClick; the view and join point
     * are not used here.
     */
    public static final void clearRemarkText(@NotNull ClearRemarkClickListener listener,@NotNull View it, JoinPoint jp) {
        TextView remarkView = InitView.getRemarkView(listener.initView);

        // remarkView stays null until bindView finds it, or when the layout has no such view.
        if (remarkView!=null){
            remarkView.setText("");
        }

    }
}
