// Stand-in for the Baidu map SDK (not served by any registry here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5;

    public PolylineOptions width(int width) { this.width = width; return this; }
    /**
     * This is ignored, so lines draw in one plain colour, unlike the SDK's textured line.
     */
    public PolylineOptions customTexture(BitmapDescriptor texture) { return this; }
    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }

    @Override
    Overlay create(BaiduMap map) {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("a polyline needs at least two points");
        Polyline line = new Polyline();
        line.points = new ArrayList<>(points);
        line.width = width;
        return line;
    }
}
