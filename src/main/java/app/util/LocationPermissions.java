/*
 * Picks the location permissions to request: fine and coarse always, plus background location only
 * on Android 10 (Q) or later and only when backgroundEnabled is set.
 */
package app.util;

import android.Manifest;
import android.os.Build;

public final class LocationPermissions {
  public static final LocationPermissions INSTANCE = new LocationPermissions();
  public static boolean backgroundEnabled = false;

  public final String[] getPermissions() {
    return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !backgroundEnabled) ?
        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
        : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
  }
}
