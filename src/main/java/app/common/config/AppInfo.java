/*
 * Holds device and build facts, which the static initializer reads once. The package name and
 * device id come from the application context, and brand, model and OS release come from Build.
 * Channel, build code and version name are fixed values. The getters only return the static
 * fields.
 */
package app.common.config;

import android.os.Build;

import com.dorrenor.module.basecommon.base.BaseApplication;

import app.util.DeviceUtils;

public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();
    public static String packageName;
    public static String deviceId;
    public static String brand;
    public static String model;
    public static String osVersion;
    public static String channel;
    public static int buildCode;
    public static String versionName;

    static {
        packageName = BaseApplication.Companion.getAppContext().getPackageName();
        brand = Build.BRAND;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        channel = "A";
        deviceId = DeviceUtils.Companion.getDeviceId(BaseApplication.Companion.getAppContext());
        buildCode = 10000;
        versionName = "1.0.0";
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getModel() {
        return model;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getChannel() {
        return channel;
    }

    public final int getBuildCode() {
        return buildCode;
    }

    public final String getVersionName() {
        return versionName;
    }
}
