/*
 * Holds one time-based fee entry as three strings, spendDetail, price and typeShow. It can travel
 * between Android components as a Parcelable and through JSON via the Moshi-generated
 * TimeFeeBeanJsonAdapter. writeToParcel and CREATOR both use the order spendDetail, price,
 * typeShow, which matches the constructor's parameter order.
 */
package com.dorrenor.module.basecommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TimeFeeBean implements Parcelable {
    /**
     * Empty holder; its marker-taking constructor just delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<TimeFeeBean> CREATOR = new Parcelable.Creator<TimeFeeBean>() {
        @Override
        public TimeFeeBean createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            // The three reads must follow the write order of writeToParcel. Java evaluates
            // arguments left to right, so the values land as spendDetail, price, typeShow.
            return new TimeFeeBean(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public TimeFeeBean[] newArray(int size) {
            return new TimeFeeBean[size];
        }
    };
    public String price;
    public String spendDetail;
    public String typeShow;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The parameter order differs from the field declaration order, so positional callers must
     * pass spendDetail first.
     */
    public TimeFeeBean(String spendDetail, String price, String typeShow) {
        this.spendDetail = spendDetail;
        this.price = price;
        this.typeShow = typeShow;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSpendDetail() {
        return this.spendDetail;
    }

    public final String getTypeShow() {
        return this.typeShow;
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

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel is tolerated and nothing is written.
        if (parcel != null) {
            parcel.writeString(this.spendDetail);
        }
        if (parcel != null) {
            parcel.writeString(this.price);
        }
        if (parcel != null) {
            parcel.writeString(this.typeShow);
        }
    }
}
