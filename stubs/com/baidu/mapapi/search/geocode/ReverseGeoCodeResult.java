// Stand-in for the Baidu search SDK (not served by any registry here): the address at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    String address;
    String sematicDescription;
    LatLng location;

    public String getAddress() { return address; }
    public String getSematicDescription() { return sematicDescription; }
    public LatLng getLocation() { return location; }
}
