// Stand-in for the Baidu search SDK (not served by any registry here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) { this.location = location; return this; }
    /**
     * Ignored here, as is pageSize, while the SDK uses both to page the nearby places in its
     * result.
     */
    public ReverseGeoCodeOption pageNum(int pageNum) { return this; }
    public ReverseGeoCodeOption pageSize(int pageSize) { return this; }
}
