// Stand-in for the Baidu map SDK (not served by any registry here).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;
    private Bundle extraInfo;
    private boolean clickable = true;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    /**
     * This is ignored, so markers here never drag, unlike in the SDK.
     */
    public MarkerOptions draggable(boolean draggable) { return this; }
    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }
    public MarkerOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    @Override
    Overlay create(BaiduMap map) {
        if (position == null || icon == null) throw new IllegalStateException("marker needs a position and an icon");
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.zIndex = zIndex;
        marker.extraInfo = extraInfo;
        marker.clickable = clickable;
        return marker;
    }
}
