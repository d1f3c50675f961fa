/*
 * Carries a matched ride's driver, car, route and order details as an immutable Parcelable for
 * passing between Android components. writeToParcel flattens the ten strings and then the count,
 * and CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcel
import android.os.Parcelable

data class CallResult(
    val carNo: String,
    val driverAvatar: String,
    val driverMobile: String,
    val driverName: String,
    val driverStarLevel: String,
    val endAddress: String,
    val orderNo: String,
    val startAddress: String,
    val carTypeName: String,
    val carColor: String,
    val overOrderCount: Int
): Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallResult> {
            // Reads mirror writeToParcel: ten strings in declaration order, then the Int. Any
            // mismatch in order silently swaps fields.
            override fun createFromParcel(parcel: Parcel): CallResult {
                return CallResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CallResult?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carNo)
        parcel.writeString(driverAvatar)
        parcel.writeString(driverMobile)
        parcel.writeString(driverName)
        parcel.writeString(driverStarLevel)
        parcel.writeString(endAddress)
        parcel.writeString(orderNo)
        parcel.writeString(startAddress)
        parcel.writeString(carTypeName)
        parcel.writeString(carColor)
        parcel.writeInt(overOrderCount)
    }
}
