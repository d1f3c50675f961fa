/*
 * Runs runtime permission requests for an Activity or Fragment target through a fluent builder:
 * set the permissions and callback, then call request. Only permissions not yet granted are
 * requested, under a fresh code from a static counter, and the callback is stored under that code.
 * When the host forwards onRequestPermissionsResult, the static method finds the callback by code,
 * removes it, and reports granted, denied or permanently denied.
 */
package h.i.a.b.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PermissionRequest {

  /**
   * Shared by all instances and keyed by request code. An entry lives from request until its
   * result arrives.
   */
  public static SparseArray<PermissionCallback> callbacks = new SparseArray<>();
  public static int requestCode = 0;

  public Object target;
  public PermissionCallback callback;
  public String[] permissions;
  public Logger logger = LoggerFactory.getLogger("PermissionUtil");

  public PermissionRequest(Object target) {
    this.target = target;
  }

  /**
   * 返回支持Fragment的权限申请对象
   */
  public static PermissionRequest forFragment(Fragment fragment) {
    return new PermissionRequest(fragment);
  }

  /**
   * 返回支持Activity的权限申请对象
   */
  public static PermissionRequest forActivity(Activity activity) {
    return new PermissionRequest(activity);
  }

  /**
   * 申请权限
   */
  public void request() {
    logger.info("request Permission");
    // Before Android 6.0 (M), permissions are granted at install time, so success is reported at
    // once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      if (callback != null) {
        callback.onGranted();
      }
      return;
    }
    Activity activity = getActivity();
    // A target that is neither an Activity nor a Fragment, or a Fragment with no activity, stops
    // here without calling the callback.
    if (activity == null) {
      logger.error(target.getClass() + " is not supported for PermissionUtil");
      return;
    }
    List<String> permissionsNotGranted = getNotGrantedPermissions(activity);
    if (AppHelper.isEmpty(permissionsNotGranted)) {
      if (callback != null) {
        callback.onGranted();
      }

      return;
    }
    int requestCode = nextRequestCode();
    String[] permissions = permissionsNotGranted.toArray(new String[permissionsNotGranted.size()]);
    // The callback is stored before the system request so the result can find it. A null callback
    // is stored too, but the result step then returns early.
    callbacks.put(requestCode, callback);
    requestPermissions(permissions, requestCode);
  }

  /**
   * 设置想要申请的权限
   */
  public PermissionRequest permissions(String... permissions) {
    this.permissions = permissions;
    return this;
  }

  public final int nextRequestCode() {
    requestCode++;
    if (requestCode >= Integer.MAX_VALUE) {
      requestCode = 0;
    }
    return requestCode;
  }

  /**
   * 申请权限回调
   */
  public PermissionRequest callback(PermissionCallback callback) {
    this.callback = callback;
    return this;
  }

  /**
   * 重写Activity和Fragment#onRequestPermissionsResult方法时调用
   */
  public static void onRequestPermissionsResult(@Nullable Activity activity, int requestCode,
                                                String[] permissions, int[] grantResults) {
    // Codes with no entry return silently, and removing the entry makes each callback fire at most
    // once.
    PermissionCallback callback = callbacks.get(requestCode);
    if (callback == null) {
      return;
    }
    callbacks.remove(requestCode);
    // 请求被中断时结果为空，按拒绝处理
    if (grantResults.length == 0) {
      callback.onDenied();
      return;
    }
    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        String permission = permissions[i];
        // Only the first refused permission decides the outcome. If no activity is given, or a
        // rationale would still be shown, it is a plain denial. Otherwise it is treated as
        // permanently denied.
        if (activity == null || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
          // 拒绝
          callback.onDenied();
        } else {
          callback.onPermanentlyDenied();
        }
        return;
      }
    }
    callback.onGranted();
  }

  /**
   * 返回未取得权限的权限
   */
  public final List<String> getNotGrantedPermissions(Activity activity) {
    List<String> permissionsNotGranted = new ArrayList<>();
    // Requires permissions(...) to have been called, since the array is iterated directly.
    for (String permission:permissions) {
      if ( ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        permissionsNotGranted.add(permission);
      }
    }

    return permissionsNotGranted;
  }

  /**
   * 返回对象关联的Activity
   */
  public final Activity getActivity() {
    if (target == null) {
      return null;
    }
    if (target instanceof Activity) {
      return (Activity) target;
    } else if (target instanceof Fragment) {
      return ((Fragment) target).getActivity();
    } else {
      return null;
    }
  }

  public final void requestPermissions(String[] permissions, int requestCode) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    // Dispatches to the target's own requestPermissions, so the result returns to that Activity's
    // or Fragment's onRequestPermissionsResult.
    if (target instanceof Activity) {
      ((Activity) target).requestPermissions(permissions, requestCode);
    } else if (target instanceof Fragment) {
      ((Fragment) target).requestPermissions(permissions, requestCode);
    }
  }
}
