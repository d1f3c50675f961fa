// Stand-in for the Baidu map SDK (not served by any registry here): something drawn on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    boolean removed;

    public void remove() {
        if (!removed && map != null) map.removeOverlay(this);
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
