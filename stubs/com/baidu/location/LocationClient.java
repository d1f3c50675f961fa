// Stand-in for the Baidu location SDK (not served by any registry here). The device's position
// is a setting: the system property "device.location" as "latitude,longitude". Each fix carries
// that point with the address fields of the nearest known place; without the setting a fix fails
// (locType 62). Fixes arrive on the main thread, once or every scanSpan milliseconds.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    public static final String DEVICE_LOCATION = "device.location";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            if (!option.isOnceLocation && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    /**
     * The context is ignored here, whereas the SDK uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(tick);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * This is empty, as is disableLocInForeground, so no foreground service or notification
     * starts, unlike in the SDK.
     */
    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }

    static BDLocation locate() {
        BDLocation fix = new BDLocation();
        String setting = System.getProperty(DEVICE_LOCATION);
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length < 2) {
            fix.locType = 62;
            return fix;
        }
        // Every fix gets the GPS code, even with openGps off, whereas the SDK reports network
        // fixes as 161.
        fix.locType = 61;
        fix.latitude = Double.parseDouble(parts[0].trim());
        fix.longitude = Double.parseDouble(parts[1].trim());
        fix.radius = 10f;
        fix.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        PoiInfo near = PlaceData.nearest(new LatLng(fix.latitude, fix.longitude), 1).get(0);
        fix.country = "中国";
        fix.province = near.province;
        fix.city = near.city;
        fix.cityCode = near.cityCode;
        fix.district = near.district;
        fix.street = near.street;
        fix.streetNumber = near.streetNumber;
        fix.locationDescribe = "在" + near.name + "附近";
        fix.poiList = new ArrayList<>();
        fix.poiList.add(new Poi(near.name));
        return fix;
    }
}
