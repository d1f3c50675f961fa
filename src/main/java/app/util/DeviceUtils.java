/*
 * Returns an identifier for the device, preferring the Settings.Secure Android ID and falling back
 * to Build.SERIAL when that ID is null or empty. Callers reach it through the static Companion
 * instance.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceUtils {
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  public static final class Companion {

    @SuppressLint({"HardwareIds"})
    public final String getDeviceId(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
      if (TextUtils.isEmpty(deviceId)) {
        deviceId = Build.SERIAL;
      }
      // Throws if the fallback is also null, because the check runs on the final value.
      Intrinsics.checkExpressionValueIsNotNull(deviceId, "deviceId");
      return deviceId;
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
