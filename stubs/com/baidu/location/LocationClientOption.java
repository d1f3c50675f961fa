// Stand-in for the Baidu location SDK (not served by any registry here): how often to locate.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum BDLocationPurpose { SignIn, Sport, Transport }

    public String coorType = "gcj02";
    public boolean openGps;
    public boolean enableSimulateGps;
    public boolean isOnceLocation;
    public boolean isIgnoreCacheException;
    /** Milliseconds between fixes; below 1000 means one fix only. */
    public int scanSpan;

    public void setLocationMode(LocationMode mode) { }
    /**
     * These setters keep nothing, so fixes carry address and POI fields even where the SDK would
     * leave them out.
     */
    public void setIsNeedAddress(boolean need) { }
    public void setIsNeedLocationDescribe(boolean need) { }
    public void setIsNeedLocationPoiList(boolean need) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void setLocationPurpose(BDLocationPurpose purpose) { }
}
