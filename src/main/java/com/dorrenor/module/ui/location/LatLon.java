/*
 * Carries a latitude and longitude pair between components as a Parcelable, writing and reading
 * the two doubles in the same order.
 */
package com.dorrenor.module.ui.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLon implements Parcelable {

    public double latitude;

    public double longitude;

    public LatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Rebuilds instances through the parcel-reading constructor.
     */
    public static final Creator<LatLon> CREATOR = new Creator<LatLon>() {
        @Override
        public LatLon createFromParcel(Parcel in) {
            return new LatLon(in);
        }

        @Override
        public LatLon[] newArray(int size) {
            return new LatLon[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the LatLon(Parcel) constructor, latitude then longitude; reversing one
        // side silently swaps the coordinates.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public LatLon(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }
}
