/*
 * Holds an order summary that Moshi fills from JSON keys of the same names and that can also be
 * flattened into an Android Parcel. The Parcel constructor mirrors writeToParcel: first the amount
 * as a Serializable, then the publish time behind a presence flag, then six strings in a fixed
 * order.
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import java.math.BigDecimal

data class OrderEntity(
        @Json(name = "totalAmount") var totalAmount: BigDecimal? = null,
        @Json(name = "publishOrderTime") var publishOrderTime: Long? = null,
        @Json(name = "startAddr") var startAddr: String? = null,
        @Json(name = "endAddr") var endAddr: String? = null,
        @Json(name = "orderStatus") var orderStatus: String? = null,
        @Json(name = "orderStatusShow") var orderStatusShow: String? = null,
        @Json(name = "category") var category: String? = null,
        @Json(name = "orderNo") var orderNo: String? = null

) : Parcelable {
    constructor(source: Parcel) : this(
            source.readSerializable() as BigDecimal?,
            if (source.readInt() != 0) source.readLong() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(totalAmount)
        // writeLong takes only a primitive, so a null time is encoded as flag 0 with nothing after
        // it.
        if (publishOrderTime != null) {
            writeInt(1)
            writeLong(publishOrderTime!!)
        } else {
            writeInt(0)
        }
        writeString(startAddr)
        writeString(endAddr)
        writeString(orderStatus)
        writeString(orderStatusShow)
        writeString(category)
        writeString(orderNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntity> = object : Parcelable.Creator<OrderEntity> {
            override fun createFromParcel(source: Parcel): OrderEntity = OrderEntity(source)
            override fun newArray(size: Int): Array<OrderEntity?> = arrayOfNulls(size)
        }
    }
}
