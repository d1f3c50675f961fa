/*
 * Mutable Parcelable holding an order number with a latitude and longitude. writeToParcel, the
 * Creator and the constructor all use the order orderNo, lat, lon.
 */
package com.dorrenor.module.basecommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderLocationEntity implements Parcelable {
    public double lat;
    public double lon;
    public String orderNo;

    public static final Parcelable.Creator<OrderLocationEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<OrderLocationEntity> {
        @Override
        public OrderLocationEntity createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readDouble becomes lat and the
            // second becomes lon, matching the write order.
            return new OrderLocationEntity(parcel.readString(), parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public OrderLocationEntity[] newArray(int size) {
            return new OrderLocationEntity[size];
        }
    }

    /**
     * The fields stay changeable through the setters and the public fields. A parcel captures
     * whatever values they hold when writeToParcel runs.
     */
    public OrderLocationEntity(String orderNo, double lat, double lon) {
        this.orderNo = orderNo;
        this.lat = lat;
        this.lon = lon;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must stay in step with createFromParcel: a string, then two doubles.
        parcel.writeString(this.orderNo);
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lon);
    }
}
