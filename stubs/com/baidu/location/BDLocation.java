// Stand-in for the Baidu location SDK (not served by any registry here): one fix, or a failure
// (locType 62) when the device has no position.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    int locType;
    double latitude, longitude, altitude;
    float radius, direction, speed;
    String time, country, province, city, cityCode, district, town, street, streetNumber, locationDescribe;
    PoiRegion poiRegion;
    List<Poi> poiList;

    public int getLocType() { return locType; }
    public String getLocTypeDescription() { return locType == 61 ? "gps" : "NetWork location failed because baidu location service can not decrypt the request query, please check the so file !"; }
    /**
     * Always null here, whereas the SDK names the network source of a fix.
     */
    public String getNetworkLocationType() { return null; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public float getRadius() { return radius; }
    public float getDirection() { return direction; }
    public float getSpeed() { return speed; }
    /**
     * Fixed at 1 here, whereas the SDK reports the GPS accuracy of each fix.
     */
    public int getGpsAccuracyStatus() { return 1; }
    public String getTime() { return time; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getLocationDescribe() { return locationDescribe; }
    public PoiRegion getPoiRegion() { return poiRegion; }
    public List<Poi> getPoiList() { return poiList; }
}
