/*
 * Immutable Parcelable that carries an order number and a long total fee between Android
 * components. The Creator rebuilds it by reading the two values in the order writeToParcel writes
 * them.
 */
package com.dorrenor.module.basecommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderInTimeFeeEntity implements Parcelable {
    public final String orderNo;
    public final long totalFee;
    public static final Parcelable.Creator<OrderInTimeFeeEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<OrderInTimeFeeEntity> {
        @Override
        public OrderInTimeFeeEntity createFromParcel(Parcel parcel) {
            // Reads orderNo, then totalFee. Changing either order alone would misread both fields.
            return new OrderInTimeFeeEntity(parcel.readString(), parcel.readLong());
        }

        @Override
        public OrderInTimeFeeEntity[] newArray(int size) {
            return new OrderInTimeFeeEntity[size];
        }
    }

    public OrderInTimeFeeEntity(String orderNo, long totalFee) {
        this.orderNo = orderNo;
        this.totalFee = totalFee;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final long getTotalFee() {
        return this.totalFee;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // String first, then long: the order the Creator expects.
        parcel.writeString(this.orderNo);
        parcel.writeLong(this.totalFee);
    }
}
