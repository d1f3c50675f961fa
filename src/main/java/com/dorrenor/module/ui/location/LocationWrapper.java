/*
 * Holds a place's city, district, street, address, accuracy and LatLon coordinates, and passes
 * them between components as a Parcelable. getDistanceFromCurrent measures from the session's
 * current location to the stored coordinates with the map SDK's DistanceUtil. The creator must
 * read fields in exactly the order writeToParcel writes them: four strings, the accuracy double,
 * then the LatLon.
 */
package com.dorrenor.module.ui.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.session.UserSession;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bralevex.library.location.common.entity.VenusLocation;

public class LocationWrapper implements Parcelable {

    public String city;

    public String district;

    public String street;

    public String address;

    public LatLon latLon;

    public double accuracy;

    public static final Creator<LocationWrapper> CREATOR = new Creator<LocationWrapper>() {
        @Override
        public LocationWrapper createFromParcel(Parcel in) {
            // Reads city, district, street, address, accuracy, then latLon, mirroring
            // writeToParcel; the LatLon class loader lets readParcelable find LatLon's CREATOR.
            LocationWrapper location = new LocationWrapper();
            location.city = in.readString();
            location.setDistrict(in.readString());
            location.setStreet(in.readString());
            location.setAddress(in.readString());
            location.accuracy = in.readDouble();
            location.setLatLon((LatLon) in.readParcelable(LatLon.class.getClassLoader()));
            return location;
        }

        @Override
        public LocationWrapper[] newArray(int size) {
            return new LocationWrapper[size];
        }
    };

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public LatLon getLatLon() {
        return latLon;
    }

    public void setLatLon(LatLon latLon) {
        this.latLon = latLon;
    }

    /**
     * 距离当前位置的距离
     */
    public double getDistanceFromCurrent() {
        // Reads the shared session's latest location. If that or latLon is missing the result is
        // 0, the same value as no distance at all, so callers cannot tell an unknown position from
        // the current spot.
        VenusLocation currentLocation = UserSession.getInstance().getLocation();
        LatLon latLon = getLatLon();
        if (currentLocation != null && latLon != null) {
            LatLng currentLatLng =
                    new LatLng(currentLocation.latitude, currentLocation.longitude);
            LatLng targetLatLng =
                    new LatLng(latLon.getLatitude(), latLon.getLongitude());
            return DistanceUtil.getDistance(currentLatLng, targetLatLng);
        }
        return 0d;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeDouble(this.accuracy);
        // Written last with the caller's flags, matching the creator, which reads it last; a null
        // latLon is written as null and read back as null.
        dest.writeParcelable(this.latLon, flags);
    }
}
