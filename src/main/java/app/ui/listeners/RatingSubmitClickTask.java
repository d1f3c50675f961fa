/*
 * Calls RatingFragment.SubmitListener.submitRating with the three values stored at construction:
 * the listener, the clicked View and the JoinPoint.
 */
package app.ui.listeners;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.fragments.RatingFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * Call point cut aspectj logic task.
 */
public class RatingSubmitClickTask extends AroundClosure {
  public RatingSubmitClickTask(Object[] args) {
    super(args);
  }

  /*
   * @see AroundClosure#run(Object[]).
   */
  @Override
  public Object run(Object[] args) {
    // The args passed to run are ignored; only the stored state array is read.
    RatingFragment.SubmitListener.submitRating((RatingFragment.SubmitListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
