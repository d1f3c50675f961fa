/*
 * Handles the cancel-button click on CallActivity by passing it through ViewClickAspect's
 * around-advice. The static join point is built once when the class loads, and each click hands
 * this listener, the view and a new join point to CallCancelClickInvoker.
 */
package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.common.aop.click.ViewClickAspect;
import app.ui.clicks.CallCancelClickInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CancelListener implements View.OnClickListener
{
   public static JoinPoint.StaticPart joinPoint = null;
   public final CallActivity activity;

   static {
      initPointcuts();
   }

   public CancelListener(CallActivity activity) {
      this.activity = activity;
   }

   public static final void handleCancelClick(CancelListener listener, View view, JoinPoint point) {
      // The click's effect is to open the cancel confirmation dialog on the owning activity.
      listener.activity.showCancelDialog();
   }

   public static void initPointcuts()
   {
      Factory factory = new Factory("CallActivity.kt", CancelListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.CallActivity$registerListener$1", "android.view.View", "it", "", "void"), 136);
   }

   @Override
   public final void onClick(View view) {
      JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
      ViewClickAspect aspect = ViewClickAspect.aspectOf();
      Object[] args = new Object[] {this, view, point};
      // The aspect, not this method, decides whether handleCancelClick runs.
      aspect.aroundClick((new CallCancelClickInvoker(args)).linkClosureAndJoinPoint(69648));
   }
}
