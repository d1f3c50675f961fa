/*
 * Shows short or timed toasts from any thread, reusing one Toast for as long as the weak reference
 * still yields it and updating its text and duration on the main thread.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtil {
  public static WeakReference<Toast> toastRef;

  public static void showToastShort(Context context, CharSequence text) {
    showToast(context, text, Toast.LENGTH_SHORT);
  }

  public static void showToast(Context context, final CharSequence text, final int duration) {
    if (context == null) {
      return;
    }
    final Toast toast;
    // A reused Toast keeps the context it was first built with; the context passed now matters
    // only when a new one is made.
    if (toastRef != null && toastRef.get() != null) {
      toast= toastRef.get();
    } else {
      toast =  Toast.makeText(context, text, duration);
      toastRef = new WeakReference<>(toast);
    }

    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
      }
    });
  }
}
