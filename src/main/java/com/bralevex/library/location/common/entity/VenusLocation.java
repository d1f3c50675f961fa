/*
 * Holds one location fix with its timestamps, motion values and a resolved postal address as
 * mutable public fields, and carries it across Android components through a Parcel. The Parcel
 * constructor and writeToParcel handle the fields in one fixed sequence, and CREATOR rebuilds
 * instances by calling that constructor. Builder fills a single instance through the setters and
 * stamps deviceTime from the wall clock when build is called.
 */
package com.bralevex.library.location.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class VenusLocation implements Parcelable {
    /**
     * Android finds the unmarshalling factory through a public static field named CREATOR; passing
     * null picks the marker constructor, which just delegates to the no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    public int mapType;
    /**
     * Set by Builder.build from System.currentTimeMillis, so it records when the object was built,
     * separately from locationTime, which callers supply.
     */
    public long deviceTime;
    public long locationTime;
    /**
     * Meant to hold one of the LOCATION_TYPE_ codes below, but setLocationType and the builder
     * accept any int without checking.
     */
    public int locationType;
    public String provider;
    public double latitude;
    public double longitude;
    public float bearing;
    public float speed;
    public double altitude;
    public float accuracy;
    /**
     * Goes into the parcel as a single byte: 1 for true, 0 for false.
     */
    public boolean gpsAccuracyBad;
    public String countryCode;
    public String country;
    public String province;
    public String cityCode;
    public String city;
    public String district;
    public String town;
    public String street;
    public String streetNum;
    public String aoiName;
    public String address;

    /**
     * These are the codes for locationType; 0 is also the default of an unset int field, so a
     * fresh instance reads as LOCATION_TYPE_OTHER.
     */
    public static final int LOCATION_TYPE_OTHER = 0;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 2;
    public static final int LOCATION_TYPE_CELL = 3;
    public static final int LOCATION_TYPE_OFFLINE = 4;

    /**
     * Leaves every number at zero, the boolean false and every String null; the Parcel constructor
     * and Builder both start from this state.
     */
    public VenusLocation() {

    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean getGpsAccuracyBad() {
        return gpsAccuracyBad;
    }

    public void setGpsAccuracyBad(boolean gpsAccuracyBad) {
        this.gpsAccuracyBad = gpsAccuracyBad;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field in declaration order; string concatenation turns
        // null Strings into the text null, so unset fields do not make this throw.
        return "VenusLocation(mapType="
                + mapType
                + ", deviceTime="
                + deviceTime
                + ", locationTime="
                + locationTime
                + ", locationType="
                + locationType
                + ", provider="
                + provider
                + ", latitude="
                + latitude
                + ", longitude="
                + longitude
                + ", bearing="
                + bearing
                + ", speed="
                + speed
                + ", altitude="
                + altitude
                + ", accuracy="
                + accuracy
                + ", gpsAccuracyBad="
                + gpsAccuracyBad
                + ", countryCode="
                + countryCode
                + ", country="
                + country
                + ", province="
                + province
                + ", cityCode="
                + cityCode
                + ", city="
                + city
                + ", district="
                + district
                + ", town="
                + town
                + ", street="
                + street
                + ", streetNum="
                + streetNum
                + ", aoiName="
                + aoiName
                + ", address="
                + address
                + ")";
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them; Parcel values carry no
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong bytes, e.g. swapping the latitude and longitude lines here would silently
     * exchange the coordinates.
     */
    public VenusLocation(Parcel parcel) {
        this();
        // The Kotlin runtime check throws before any read if parcel is null.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        mapType = parcel.readInt();
        deviceTime = parcel.readLong();
        locationTime = parcel.readLong();
        locationType = parcel.readInt();
        // readString gives back null where null was written, so unset Strings survive the round
        // trip as null.
        provider = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        bearing = parcel.readFloat();
        speed = parcel.readFloat();
        altitude = parcel.readDouble();
        accuracy = parcel.readFloat();
        // Any nonzero byte becomes true, which matches the 1 that writeToParcel writes for true.
        gpsAccuracyBad = (parcel.readByte() != ((byte) 0));
        countryCode = parcel.readString();
        country = parcel.readString();
        province = parcel.readString();
        cityCode = parcel.readString();
        city = parcel.readString();
        district = parcel.readString();
        town = parcel.readString();
        street = parcel.readString();
        streetNum = parcel.readString();
        aoiName = parcel.readString();
        address = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which holds because only
        // primitives and Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // With a null parcel this method writes nothing and returns without error, unlike the
        // reading side, which throws on null.
        if (parcel != null) {
            parcel.writeInt(mapType);
            parcel.writeLong(deviceTime);
            parcel.writeLong(locationTime);
            parcel.writeInt(locationType);
            parcel.writeString(provider);
            parcel.writeDouble(latitude);
            parcel.writeDouble(longitude);
            parcel.writeFloat(bearing);
            parcel.writeFloat(speed);
            parcel.writeDouble(altitude);
            parcel.writeFloat(accuracy);
            parcel.writeByte((byte) (gpsAccuracyBad ? 1 : 0));
            parcel.writeString(countryCode);
            parcel.writeString(country);
            parcel.writeString(province);
            parcel.writeString(cityCode);
            parcel.writeString(city);
            parcel.writeString(district);
            parcel.writeString(town);
            parcel.writeString(street);
            parcel.writeString(streetNum);
            parcel.writeString(aoiName);
            parcel.writeString(address);
        }
    }

    /**
     * Factory the Android framework calls to rebuild single instances and arrays when
     * unmarshalling.
     */
    public static final class CREATOR implements Creator<VenusLocation> {

        public CREATOR() {
        }

        /**
         * The marker argument is ignored; it lets the static field initializer pass null and still
         * reach the plain constructor.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public VenusLocation createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // All reading is delegated to the Parcel constructor, so the read order is defined in
            // one place.
            return new VenusLocation(parcel);
        }

        @Override
        public VenusLocation[] newArray(int size) {
            // Returns an array of size null slots for the framework to fill.
            return new VenusLocation[size];
        }
    }

    /**
     * Each method sets one field on the shared instance and returns this for chaining; fields
     * never set keep the no-argument constructor's defaults. It has no deviceTime method because
     * build sets that field.
     */
    public final static class Builder {
        /**
         * Created once per Builder, and build hands out this same object, so two build calls
         * return one instance and any builder method used after build also changes the object
         * already returned.
         */
        public final VenusLocation venusLocation = new VenusLocation();

        public final Builder mapType(int mapType) {
            venusLocation.setMapType(mapType);
            return this;
        }

        public final Builder locationTime(long locationTime) {
            venusLocation.setLocationTime(locationTime);
            return this;
        }

        public final Builder locationType(int locationType) {
            venusLocation.setLocationType(locationType);
            return this;
        }

        public final Builder provider(String provider) {
            venusLocation.setProvider(provider);
            return this;
        }

        public final Builder latitude(double latitude) {
            venusLocation.setLatitude(latitude);
            return this;
        }

        public final Builder longitude(double longitude) {
            venusLocation.setLongitude(longitude);
            return this;
        }

        public final Builder bearing(float bearing) {
            venusLocation.setBearing(bearing);
            return this;
        }

        public final Builder speed(float speed) {
            venusLocation.setSpeed(speed);
            return this;
        }

        public final Builder country(String country) {
            venusLocation.setCountry(country);
            return this;
        }

        public final Builder province(String province) {
            venusLocation.setProvince(province);
            return this;
        }

        public final Builder city(String city) {
            venusLocation.setCity(city);
            return this;
        }

        public final Builder cityCode(String cityCode) {
            venusLocation.setCityCode(cityCode);
            return this;
        }

        public final Builder district(String district) {
            venusLocation.setDistrict(district);
            return this;
        }

        public final Builder town(String town) {
            venusLocation.setTown(town);
            return this;
        }

        public final Builder street(String street) {
            venusLocation.setStreet(street);
            return this;
        }

        public final Builder streetNum(String streetNum) {
            venusLocation.setStreetNum(streetNum);
            return this;
        }

        public final Builder aoiName(String aoiName) {
            venusLocation.setAoiName(aoiName);
            return this;
        }

        public final Builder countryCode(String countryCode) {
            venusLocation.setCountryCode(countryCode);
            return this;
        }

        public final Builder address(String address) {
            venusLocation.setAddress(address);
            return this;
        }

        public final Builder altitude(double altitude) {
            venusLocation.setAltitude(altitude);
            return this;
        }

        public final Builder accuracy(float accuracy) {
            venusLocation.setAccuracy(accuracy);
            return this;
        }

        public final Builder gpsAccuracyBad(boolean gpsAccuracyBad) {
            venusLocation.setGpsAccuracyBad(gpsAccuracyBad);
            return this;
        }

        public final VenusLocation build() {
            // Overwrites deviceTime with milliseconds since the Unix epoch on every call, so a
            // second build also updates the timestamp of the object returned earlier.
            venusLocation.setDeviceTime(System.currentTimeMillis());
            return venusLocation;
        }
    }

}
