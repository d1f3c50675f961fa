// Stand-in for the Baidu map SDK (not served by any registry here): which gestures the map takes.
package com.baidu.mapapi.map;

public final class UiSettings {
    /**
     * These are only stored and no gesture reads them, unlike in the SDK.
     */
    private boolean zoomGestures = true, overlooking = true, rotate = true;

    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isOverlookingGesturesEnabled() { return overlooking; }
    public void setOverlookingGesturesEnabled(boolean enabled) { overlooking = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
}
