/*
 * Handles the toolbar back-icon click on CallActivity through ViewClickAspect's around-advice,
 * using a join point prepared once in the static initializer. The click's effect is onBackPressed,
 * which opens the cancel dialog.
 */
package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.common.aop.click.ViewClickAspect;
import app.ui.clicks.CallNavigationClickInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NavigationListener implements View.OnClickListener
{
   public static JoinPoint.StaticPart joinPoint = null;
   public final CallActivity activity;

   static {
      initPointcuts();
   }

   public NavigationListener(CallActivity activity) {
      this.activity = activity;
   }

   public static final void handleNavigationClick(NavigationListener listener, View view, JoinPoint point) {
      // Calling onBackPressed rather than finish makes the toolbar icon ask for confirmation, just
      // like the back key.
      listener.activity.onBackPressed();
   }

   public static void initPointcuts()
   {
      Factory factory = new Factory("CallActivity.kt", NavigationListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.CallActivity$getNavigationListener$1", "android.view.View", "it", "", "void"), 80);
   }

   @Override
   public final void onClick(View view) {
      // Each click gets a new join point that carries this listener as both this and target, with
      // the view as its argument.
      JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
      ViewClickAspect aspect = ViewClickAspect.aspectOf();
      Object[] args = new Object[] {this, view, point};
      aspect.aroundClick((new CallNavigationClickInvoker(args)).linkClosureAndJoinPoint(69648));
   }
}
