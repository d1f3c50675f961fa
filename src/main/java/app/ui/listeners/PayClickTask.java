/*
 * Calls PayFragment.DriverPhoneClickListener.callPhone with the three values stored at
 * construction: the listener, the clicked View and the JoinPoint.
 */
package app.ui.listeners;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.fragments.PayFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * Call point cut aspectj logic task.
 */
public class PayClickTask extends AroundClosure {
  public PayClickTask(Object[] args) {
    super(args);
  }

  /*
   * @see AroundClosure#run(Object[]).
   */
  @Override
  public Object run(Object[] args) {
    // The args passed to run are ignored; only the stored state array is read.
    PayFragment.DriverPhoneClickListener.callPhone((PayFragment.DriverPhoneClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
