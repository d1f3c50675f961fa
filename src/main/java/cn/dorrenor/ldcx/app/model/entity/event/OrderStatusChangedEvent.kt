/*
 * Carries an order number with its current status code, which Moshi can read from JSON and Android
 * can pass in a Parcel. The string is written before the int, and createFromParcel must read them
 * in that order or the values misalign.
 */
package cn.dorrenor.ldcx.app.model.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusChangedEvent(
    var orderNo: String,
    var currentOrderStatus: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeInt(currentOrderStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusChangedEvent> {
        override fun createFromParcel(parcel: Parcel): OrderStatusChangedEvent {
            return OrderStatusChangedEvent(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderStatusChangedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
