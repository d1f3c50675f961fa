// Stand-in for the Baidu map SDK (not served by any registry here): a change of the map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current, int width, int height) {
        if (status != null) return status;
        // the largest zoom at which the whole box fits the view
        double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
        double lonSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
        double w = Math.max(width, 1), h = Math.max(height, 1);
        double zoomLon = Math.log(w * 360 / (lonSpan * 256)) / Math.log(2);
        double zoomLat = Math.log(h * 360 / (latSpan * 256)) / Math.log(2);
        // The zoom is clamped to 3..21 with half a level spare, from a plain degree-span fit
        // rather than the SDK's own fitting.
        float zoom = (float) Math.max(3, Math.min(21, Math.min(zoomLon, zoomLat) - 0.5));
        return new MapStatus(bounds.getCenter(), zoom);
    }
}
