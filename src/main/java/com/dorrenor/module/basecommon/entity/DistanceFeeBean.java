/*
 * Fee line item made of three nullable strings that can move through JSON with Moshi and between
 * Android components as a Parcelable. writeToParcel writes the strings in field order, and CREATOR
 * reads them back in that same order as constructor arguments. The two must change together.
 */
package com.dorrenor.module.basecommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class DistanceFeeBean implements Parcelable {

    public String spendDetail;

    public String price;

    public String typeShow;

    public DistanceFeeBean(String spendDetail, String price, String typeShow) {
        this.spendDetail = spendDetail;
        this.price = price;
        this.typeShow = typeShow;
    }

    public final String getPrice() {
        return price;
    }

    public final String getSpendDetail() {
        return spendDetail;
    }

    public final String getTypeShow() {
        return typeShow;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setSpendDetail(String spendDetail) {
        this.spendDetail = spendDetail;
    }

    public final void setTypeShow(String typeShow) {
        this.typeShow = typeShow;
    }


    /**
     * Returns zero because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    public static final Parcelable.Creator<DistanceFeeBean> CREATOR = new Parcelable.Creator<DistanceFeeBean>() {
        @Override
        public DistanceFeeBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three reads map to spendDetail, price
            // and typeShow in exactly the order they were written.
            return new DistanceFeeBean(source.readString(), source.readString(), source.readString());
        }

        @Override
        public DistanceFeeBean[] newArray(int size) {
            return new DistanceFeeBean[size];
        }
    };
    public static final DistanceFeeBean.Companion Companion = new DistanceFeeBean.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the reads in CREATOR. writeString accepts null, and
        // readString returns it as null.
        if (dest != null) {
            dest.writeString(spendDetail);
        }


        if (dest != null) {
            dest.writeString(price);
        }


        if (dest != null) {
            dest.writeString(typeShow);
        }

    }
}
