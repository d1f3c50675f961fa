/*
 * Pairs an order number with an integer result, which Moshi can read from JSON and Android can
 * pass in a Parcel.
 */
package cn.dorrenor.ldcx.app.model.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayResultEvent(
    var orderNo: String,
    var result: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        // Written after the string, and createFromParcel reads it second, so the two stay in step.
        parcel.writeInt(result)
    }

    /**
     * Returns 0 because the fields hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayResultEvent> {
        override fun createFromParcel(parcel: Parcel): PayResultEvent {
            return PayResultEvent(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PayResultEvent?> {
            return arrayOfNulls(size)
        }
    }
}
