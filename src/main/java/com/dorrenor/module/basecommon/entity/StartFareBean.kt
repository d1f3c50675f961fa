/*
 * Carries a start fare's display text and price, parsed from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartFareBean(var startFareShow: String?, var price: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartFareBean> = object : Parcelable.Creator<StartFareBean> {
            override fun createFromParcel(parcel: Parcel): StartFareBean {
                // Reads must follow the order writeToParcel writes in, startFareShow first and
                // then price, or the two values come back swapped.
                return StartFareBean(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<StartFareBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startFareShow)
        parcel.writeString(price)
    }
}
