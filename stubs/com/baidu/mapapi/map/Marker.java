// Stand-in for the Baidu map SDK (not served by any registry here): an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    /**
     * This is kept but unused, so markers draw in the order they were added.
     */
    int zIndex;
    boolean clickable = true;

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
