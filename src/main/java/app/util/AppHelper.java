/*
 * Static helpers for the running app. They find the current process name by matching this
 * process's pid against the ActivityManager list, read the package version name, open the dialer
 * for a number, and check whether a list is null or empty. Failures in the two lookups are caught
 * and turned into an empty string.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppHelper {


  public static Logger LOG = LoggerFactory.getLogger("AppHelper");

  public static String getCurrentProcessName(@NonNull Context context) {
    try {
      int pid = android.os.Process.myPid();
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
          .ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
      // With no process list the name cannot be found, and the caller gets an empty string rather
      // than null.
      if (list == null || list.isEmpty()) {
        return "";
      }
      for (ActivityManager.RunningAppProcessInfo info : list) {
        if (info.pid == pid) {
          return info.processName;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }


  public static String cachedVersionName;

  public static String getVersionName(Context context) {
    try {
      // A non-empty cachedVersionName is returned without querying the PackageManager.
      if (!TextUtils.isEmpty(cachedVersionName)) {
        return cachedVersionName;
      }
      String pkName = context.getPackageName();
      PackageInfo pi = context.getPackageManager().getPackageInfo(pkName, 1);
      return pi.versionName;
    } catch (Exception e) {
      LOG.error("get package name fail", e);
      return "";
    }
  }


  public static void dial(Activity activity, String phoneNumber) {
    if (phoneNumber == null) {
      return;
    }
    // ACTION_DIAL only pre-fills the dialer, so no call is placed without the user acting.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    activity.startActivity(intent);
  }


  public static boolean isEmpty(List list) {
    return list == null || list.size() == 0;
  }
}
