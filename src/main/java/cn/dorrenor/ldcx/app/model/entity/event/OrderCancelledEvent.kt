/*
 * Carries a cancelled order's number and an optional message, which Moshi can read from JSON and
 * Android can pass in a Parcel. The writer and CREATOR use the same field order.
 */
package cn.dorrenor.ldcx.app.model.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCancelledEvent(
    var orderNo: String,
    var msg: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCancelledEvent> {
        override fun createFromParcel(parcel: Parcel): OrderCancelledEvent {
            return OrderCancelledEvent(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderCancelledEvent?> {
            return arrayOfNulls(size)
        }
    }
}
