/*
 * Tracks which activities are currently started, pushing one on onActivityStarted and removing it
 * on onActivityStopped, and posts an AppForegroundEvent to the default EventBus whenever that set
 * goes from empty to non-empty or back. The stack is one static collection reached through
 * INSTANCE, and push and remove lock on that instance.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
  public static final ActivityStackManager INSTANCE = new ActivityStackManager();


  public static Stack<Activity> activityStack = new Stack<>();

  public final Stack<Activity> getActivityStack() {
    return activityStack;
  }

  public final synchronized void remove(Activity activity) {
    if (activity != null) {
      activityStack.remove(activity);
    }
  }

  public final synchronized void push(Activity activity) {
    if (activity != null) {
      activityStack.add(activity);
    }
  }

  /**
   * Matches by exact runtime class, so a subclass of a listed class is still finished. finish()
   * only asks the activity to close, and each entry leaves the stack later, when that activity
   * stops.
   */
  public final synchronized void finishActivitiesExcept(List<? extends Class<? extends Activity>> list) {
    Intrinsics.checkParameterIsNotNull(list, "list");

    for (Activity activity : activityStack) {
      if (activity != null && !list.contains(activity.getClass())) {
        activity.finish();
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // first started activity: the app comes to the foreground
    if (activityStack.isEmpty()) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new AppForegroundEvent(true));
    }
    // The push comes after the emptiness check, so only the first started activity triggers the
    // foreground event.
    push(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }


  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // Removal must come before the emptiness check, so stopping the last tracked activity posts
    // the background event.
    remove(activity);
    // no started activity left: the app goes to the background
    if (activityStack.isEmpty()) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new AppForegroundEvent(false));
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  public static final class AppForegroundEvent {
    public AppForegroundEvent(boolean foreground) {
    }
  }
}
