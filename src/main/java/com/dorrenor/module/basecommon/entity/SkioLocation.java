/*
 * Captures one device location fix: coordinates, altitude, bearing, speed and accuracy radius,
 * reverse-geocoded address parts, source and operator codes, satellite and indoor state, timing,
 * and nearby points of interest as SkioPoi entries. Apart from direct writes to its public fields,
 * values are set through the nested Builder, whose methods each write straight into a single
 * SkioLocation. Calling build() stamps localTimeMills with the current wall-clock time and returns
 * that same object. That stamp marks when the fix was packaged, while timeInMillis keeps whatever
 * fix time the caller supplied.
 */
package com.dorrenor.module.basecommon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户经度、纬度的信息
 */
public class SkioLocation implements Serializable {

    /**
     * Source-type codes: GPS is 1, network 2, offline 3, and 0 stands for any other source.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeOtherLocation = 0;

    public List<SkioPoi> poiList; // 周边poi信息
    public String addrStr; // 反地理编码信息描述
    public double altitude; // 海拔
    /**
     * Filled by Builder.direction.
     */
    public float bearing; // 方向角
    public String city; // 城市
    public String cityCode; // 城市编码
    public String country; // 国家
    public String countryCode; // 国家编码
    public String district; // 区县
    /**
     * Latitude and longitude start at 0, so a fix built without coordinates reads as 0, 0 rather
     * than failing.
     */
    public double latitude = 0; // 纬度
    /**
     * Only Builder.build() assigns it, so an instance made with new SkioLocation() keeps 0 here.
     */
    public long localTimeMills; // 本地时间，由 System.currentTimeMillis() 自动生成
    public String locationDescribe; // 位置描述信息
    public double longitude = 0; // 经度
    public int operators; // 运营商信息
    public int provider; // 定位来源
    /**
     * Filled by Builder.locTypeDescription rather than by a method named after this field.
     */
    public String providerName; // 定位来源描述
    public String province; // 省份
    public float radius; // 定位精度
    public float speed; // 速度
    public String street; // 街道
    public String time; // 时间
    public long timeInMillis; // 定位时间
    public int userIndoorState; // 用户是否在室内
    public int satelliteNumber; // 获取卫星数
    /**
     * Filled by Builder.gpsAccuracyStatus.
     */
    public int accuracy; //精度情况

    /**
     * False unless the Builder sets it. The getter below shares the field's name, which Java
     * allows because methods and fields live in separate namespaces.
     */
    public boolean isFromTrack = false;


    public boolean isFromTrack() {
        return isFromTrack;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getLocalTimeMills() {
        return localTimeMills;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOperators() {
        return operators;
    }

    public List<SkioPoi> getPoiList() {
        return poiList;
    }

    public int getProvider() {
        return provider;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProvince() {
        return province;
    }

    public float getRadius() {
        return radius;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public float getSpeed() {
        return speed;
    }

    public String getStreet() {
        return street;
    }

    public String getTime() {
        return time;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getUserIndoorState() {
        return userIndoorState;
    }

    /**
     * Nearby point of interest with a rank, an id and a name. Unlike the outer type, it has only
     * an all-arguments constructor, and its accessors keep the m prefix, as in getmId and
     * setmRank.
     */
    public static class SkioPoi implements Serializable {
        public double mRank;// poi热度
        public String mId;// poi ID
        public String mName;// poi 名称

        public SkioPoi(double mRank, String mId, String mName) {
            this.mRank = mRank;
            this.mId = mId;
            this.mName = mName;
        }

        public String getmId() {
            return mId;
        }

        public String getmName() {
            return mName;
        }

        public double getmRank() {
            return mRank;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public void setmRank(double mRank) {
            this.mRank = mRank;
        }
    }


    /**
     * Creates the SkioLocation up front and mutates it on every call. Each method returns this so
     * that calls chain, and fields left untouched keep the class defaults.
     */
    public static class Builder {

        public SkioLocation location;

        public Builder() {
            location = new SkioLocation();
        }

        public Builder isFromTrack(boolean isFromTrack) {
            location.isFromTrack = isFromTrack;
            return this;
        }

        public Builder gpsAccuracyStatus(int gpsAccuracyStatus) {
            location.accuracy = gpsAccuracyStatus;
            return this;
        }

        public Builder addrStr(String addr) {
            location.addrStr = addr;
            return this;
        }

        public Builder altitude(double altitude) {
            location.altitude = altitude;
            return this;
        }

        public Builder direction(float direction) {
            location.bearing = direction;
            return this;
        }

        public Builder city(String city) {
            location.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            location.cityCode = cityCode;
            return this;
        }

        public Builder country(String country) {
            location.country = country;
            return this;
        }

        public Builder countryCode(String countryCode) {
            location.countryCode = countryCode;
            return this;
        }

        public Builder district(String district) {
            location.district = district;
            return this;
        }

        public Builder latitude(double latitude) {
            location.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            location.longitude = longitude;
            return this;
        }

        public Builder locationDescribe(String locationDescribe) {
            location.locationDescribe = locationDescribe;
            return this;
        }

        public Builder locTypeDescription(String locTypeDescription) {
            location.providerName = locTypeDescription;
            return this;
        }

        public Builder operators(int operators) {
            location.operators = operators;
            return this;
        }

        /**
         * Stores the caller's list reference as it is, so later changes to that list show up in
         * the location.
         */
        public Builder poiList(List<SkioPoi> poiList) {
            location.poiList = poiList;
            return this;
        }

        public Builder provider(int provider) {
            location.provider = provider;
            return this;
        }

        public Builder province(String province) {
            location.province = province;
            return this;
        }

        public Builder radius(float radius) {
            location.radius = radius;
            return this;
        }

        public Builder satelliteNumber(int satelliteNumber) {
            location.satelliteNumber = satelliteNumber;
            return this;
        }

        public Builder speed(float speed) {
            location.speed = speed;
            return this;
        }

        public Builder street(String street) {
            location.street = street;
            return this;
        }

        public Builder time(String time) {
            location.time = time;
            return this;
        }

        /**
         * Caller-supplied fix time, kept separate from localTimeMills, which build() sets.
         */
        public Builder timeInMillis(long timeInMillis) {
            location.timeInMillis = timeInMillis;
            return this;
        }

        public Builder userIndoorState(int userIndoorState) {
            location.userIndoorState = userIndoorState;
            return this;
        }

        /**
         * Overwrites localTimeMills on every call and returns the same instance, so calling
         * build() twice yields one object whose stamp is the time of the later call.
         */
        public SkioLocation build() {
            location.localTimeMills = System.currentTimeMillis();
            return location;
        }
    }

}
