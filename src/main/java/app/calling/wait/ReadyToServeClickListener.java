/*
 * Handles the detail button of ReadyToServeView by asking its StatusOperation to pay the order.
 * onClick builds a join point from the static part set in the static block and passes a
 * ReadyToServeClickTask closure to ViewClickAspect.aroundClick. onDetailClicked runs only when the
 * aspect invokes that closure.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import app.common.aop.click.ViewClickAspect;

public final class ReadyToServeClickListener implements View.OnClickListener {
    public final ReadyToServeView readyToServeView;

    public ReadyToServeClickListener(@NotNull ReadyToServeView readyToServeView) {
        this.readyToServeView = readyToServeView;
    }

    public static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    // Join point metadata handed to the click aspect.
    public static void initJoinPoint(){
        Factory factory = new Factory("ReadyToServeView.kt", ReadyToServeClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.controller.ReadyToServeView$initView$1", "android.view.View", "it", "", "void"), 30);
    }

    @Override
    public final void onClick(View it) {
        final JoinPoint jp = Factory.makeJP(ReadyToServeClickListener.joinPoint, this, this, it);
        ViewClickAspect.aspectOf().aroundClick(new ReadyToServeClickTask(new Object[]{this, it, jp}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads orderNo at click time, so it sends whatever the last bindData stored, or the
     * constructor's initial value if no InquiryEntity was bound. A null operation drops the click.
     */
    public static final void onDetailClicked(@NotNull ReadyToServeClickListener listener,@NotNull View it, JoinPoint jp) {
        StatusOperation destination = listener.readyToServeView.getOperation();

        StatusOperation statusOperation = destination;


        if (statusOperation != null) {
            String orderNo = ReadyToServeView.getOrderNo(listener.readyToServeView);
            statusOperation.onPayOrder(orderNo);
        }
    }
}
