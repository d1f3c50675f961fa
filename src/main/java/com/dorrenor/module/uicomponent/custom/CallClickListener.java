/*
 * Handles taps on a user card's call button. Each click is wrapped in an AspectJ join point and
 * handed to the click aspect's around advice. dialPhone opens the phone dialer with the card's
 * stored number, or shows a short toast when that number is empty.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.ToastUtil;
import app.ui.listener.UserCardClickAdvice;

import app.common.aop.click.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CallClickListener implements View.OnClickListener {

   /**
    * Card whose tel field dialPhone reads at click time, so a number set later through setData is
    * still used.
    */
   public final UserCardForMapView userCardView;

   public CallClickListener(UserCardForMapView userCardView) {
      this.userCardView = userCardView;
   }

   // The click is routed through ViewClickAspect, which runs dialPhone via the closure.
   @Override
   public void onClick(View v) {
      // Builds the runtime join point from the static part made in the class initializer, with
      // this as both this and target and the clicked view as the only argument.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
      ViewClickAspect aspect = ViewClickAspect.aspectOf();
      // Holds listener, view and join point in the same order as dialPhone's parameters.
      Object[] args = {this, v, joinPoint};
      aspect.aroundClick(new UserCardClickAdvice(args).linkClosureAndJoinPoint(69648));
   }

   /**
    * The static block below runs after this null initializer because it comes later in the source,
    * so clickJoinPoint is set before any click; moving the block above this line would leave it
    * null.
    */
   public static JoinPoint.StaticPart clickJoinPoint = null;

   static {
      initJoinPoint();
   }

   public static void initJoinPoint() {
      Factory factory = new Factory("UserCardForMapView.java", CallClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dorrenor.module.uicomponent.custom.UserCardForMapView$1", "android.view.View", "view", "", "void"), 66);
   }

   public static final void dialPhone(CallClickListener callClickListener, View view, JoinPoint joinPoint) {
      // TextUtils.isEmpty treats both null and "" as empty, so a card that never received setData
      // goes to the toast branch.
      if (!TextUtils.isEmpty(callClickListener.userCardView.tel)) {
         // ACTION_DIAL only fills in the dialer; the user still has to place the call.
         Intent intent = new Intent("android.intent.action.DIAL", android.net.Uri.parse("tel:" + callClickListener.userCardView.tel));
         callClickListener.userCardView.getContext().startActivity(intent);
      } else {
         ToastUtil.showToast(callClickListener.userCardView.getContext(), "乘客电话不存在", Toast.LENGTH_SHORT);
      }
   }
}
