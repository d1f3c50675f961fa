/*
 * Wraps a cancellation reason as a key and a description, made Parcelable so it can be passed
 * between Android components.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcel
import android.os.Parcelable

data class CancelReason(var key: String, var description: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancelReason?> {
            // Fields are read in the order writeToParcel writes them, key first; swapping either
            // side would exchange the two values.
            override fun createFromParcel(parcel: Parcel): CancelReason {
                return CancelReason(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CancelReason?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
    }
}
