/*
 * Carries an accepted order's number, inquiry order number and driver mobile, which Moshi can read
 * from JSON and Android can pass in a Parcel. writeToParcel and CREATOR must handle the three
 * strings in the same order.
 */
package cn.dorrenor.ldcx.app.model.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderAcceptedEvent(
    var orderNo: String,
    var inquiryOrderNo: String,
    var driverMobile: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(inquiryOrderNo)
        parcel.writeString(driverMobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderAcceptedEvent> {
        override fun createFromParcel(parcel: Parcel): OrderAcceptedEvent {
            return OrderAcceptedEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderAcceptedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
