/*
 * Order detail model holding driver, vehicle, route, status and payment data, plus a nested
 * OrderFeeEntity. It is marked for a Moshi adapter and can be passed between components as a
 * Parcelable. writeToParcel writes the twenty fields in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence with matching types. Adding, removing or
 * reordering a field therefore means changing both methods together. The two static
 * annotation-holder methods at the end give the JSON names of two properties.
 */
package com.dorrenor.module.basecommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class OrderDetailEntity implements Parcelable {

    public String orderNo;

    public String driverName;

    public String driverAvatar;

    public String carTypeName;

    public String carColor;

    /**
     * Written with writeInt and read with readInt. A type mismatch between the write and the read
     * would shift every field after it.
     */
    public int overOrderCount;

    public String driverPhoneNumber;

    public String carNo;

    public String driverStarLevel;

    public String startAddr;

    /**
     * Coordinates are doubles and go through writeDouble and readDouble, longitude before latitude
     * for each point.
     */
    public double startLon;

    public double startLat;

    public String endAddr;

    public double endLon;

    public double endLat;

    public String orderStatus;

    /**
     * A long value written with writeLong; its JSON key is totalFare, as the annotation holder
     * below gives.
     */
    public long totalFee;

    public String payType;

    public String payTypeShow;

    /**
     * Nested value written with writeParcelable, so OrderFeeEntity must itself be Parcelable. It
     * may be null.
     */
    public OrderFeeEntity orderFeeEntity;


    /**
     * Leaves strings null and numbers zero; the Parcel constructor builds on it.
     */
    public OrderDetailEntity() {
        super();
    }



    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    public static final Parcelable.Creator<OrderDetailEntity> CREATOR = new Parcelable.Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which must read in the same order that
            // writeToParcel writes.
            return new OrderDetailEntity(source);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };
    public static final OrderDetailEntity.Companion Companion = new OrderDetailEntity.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: strings orderNo through carColor, overOrderCount as an int, more
        // strings, the coordinates as doubles around endAddr, totalFee as a long, the two pay
        // fields, and finally the nested fee object.
        if (dest != null) {
            dest.writeString(orderNo);
        }

        if (dest != null) {
            dest.writeString(driverName);
        }


        if (dest != null) {
            dest.writeString(driverAvatar);
        }


        if (dest != null) {
            dest.writeString(carTypeName);
        }


        if (dest != null) {
            dest.writeString(carColor);
        }


        if (dest != null) {
            dest.writeInt(overOrderCount);
        }

        if (dest != null) {
            dest.writeString(driverPhoneNumber);
        }

        if (dest != null) {
            dest.writeString(carNo);
        }

        if (dest != null) {
            dest.writeString(driverStarLevel);
        }

        if (dest != null) {
            dest.writeString(startAddr);
        }


        if (dest != null) {
            dest.writeDouble(startLon);
        }

        if (dest != null) {
            dest.writeDouble(startLat);
        }

        if (dest != null) {
            dest.writeString(endAddr);
        }

        if (dest != null) {
            dest.writeDouble(endLon);
        }


        if (dest != null) {
            dest.writeDouble(endLat);
        }


        if (dest != null) {
            dest.writeString(orderStatus);
        }


        if (dest != null) {
            dest.writeLong(totalFee);
        }

        if (dest != null) {
            dest.writeString(payType);
        }

        if (dest != null) {
            dest.writeString(payTypeShow);
        }

        // flags is passed through unchanged, so the nested object is written with the same flags
        // as this one.
        if (dest != null) {
            dest.writeParcelable(orderFeeEntity, flags);
        }


    }

    /**
     * Reads every field in the exact sequence writeToParcel writes. Reading one type out of place,
     * for example readInt where a string was written, misaligns every field that follows.
     */
    public OrderDetailEntity(Parcel dest) {
        this();
        orderNo = dest.readString();
        driverName = dest.readString();
        driverAvatar = dest.readString();
        carTypeName = dest.readString();
        carColor = dest.readString();
        overOrderCount = dest.readInt();

        driverPhoneNumber = dest.readString();
        carNo = dest.readString();
        driverStarLevel = dest.readString();
        startAddr = dest.readString();
        startLon = dest.readDouble();
        startLat = dest.readDouble();
        endAddr = dest.readString();
        endLon = dest.readDouble();
        endLat = dest.readDouble();
        orderStatus = dest.readString();
        totalFee = dest.readLong();
        payType = dest.readString();
        payTypeShow = dest.readString();
        // Uses OrderFeeEntity's class loader so the nested class can be found while unparcelling.
        // Returns null when null was written.
        orderFeeEntity = (OrderFeeEntity) dest.readParcelable(OrderFeeEntity.class.getClassLoader());

    }

    /**
     * The accessors below add no checks or defaults, so nulls from JSON or from the parcel come
     * through as they are.
     */
    public final String getCarColor() {
        return carColor;
    }

    public final String getCarNo() {
        return carNo;
    }

    public final String getCarTypeName() {
        return carTypeName;
    }

    public final String getDriverAvatar() {
        return driverAvatar;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public final String getDriverStarLevel() {
        return driverStarLevel;
    }

    public final String getEndAddr() {
        return endAddr;
    }

    public final double getEndLat() {
        return endLat;
    }

    public final double getEndLon() {
        return endLon;
    }

    public final OrderFeeEntity getOrderFeeEntity() {
        return orderFeeEntity;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getOrderStatus() {
        return orderStatus;
    }

    public final int getOverOrderCount() {
        return overOrderCount;
    }

    public final String getPayType() {
        return payType;
    }

    public final String getPayTypeShow() {
        return payTypeShow;
    }

    public final String getStartAddr() {
        return startAddr;
    }

    public final double getStartLat() {
        return startLat;
    }

    public final double getStartLon() {
        return startLon;
    }

    public final long getTotalFee() {
        return totalFee;
    }

    /**
     * The setters assign directly, with no validation.
     */
    public final void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public final void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public final void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public final void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public final void setDriverStarLevel(String driverStarLevel) {
        this.driverStarLevel = driverStarLevel;
    }

    public final void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public final void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public final void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public final void setOrderFeeEntity(OrderFeeEntity orderFeeEntity) {
        this.orderFeeEntity = orderFeeEntity;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setOverOrderCount(int overOrderCount) {
        this.overOrderCount = overOrderCount;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final void setPayTypeShow(String payTypeShow) {
        this.payTypeShow = payTypeShow;
    }

    public final void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public final void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public final void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public final void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }


    @Json(
            name = "driverMobile"
    )
    public static void driverPhoneNumber$annotations() {
    }

    /**
     * Does the same for totalFee, whose JSON key is totalFare.
     */
    @Json(
            name = "totalFare"
    )
    public static void totalFee$annotations() {
    }


}
