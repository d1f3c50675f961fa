/*
 * Holds an order's fee breakdown, filled from JSON by Moshi and handed between Android components
 * as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. CREATOR rebuilds instances through that constructor. Both sides must change together: a
 * field added to one side only shifts every later value.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class OrderFeeEntity() : Parcelable{


    @Json(name = "payment") var payment: Int? = null
    @Json(name = "paymentShow") var paymentShow: String? = null
    var totalAmount: BigDecimal? = null
    @Json(name = "startFare") var startFare: StartFareBean? = null
    @Json(name = "timeFee") var timeFee: List<TimeFeeBean>? = null
    @Json(name = "distanceFee") var distanceFee: List<DistanceFeeBean>? = null
    @Json(name = "longDistanceFare") var longDistanceFare: String? = null
    @Json(name = "parkingFare") var parkingFare: String? = null
    @Json(name = "roadFare") var roadFare: String? = null
    @Json(name = "highSpeedFare") var highSpeedFare: String? = null
    @Json(name = "otherFare") var otherFare: String? = null

    /**
     * The read order must mirror writeToParcel step for step, or each later field gets the
     * neighbouring field's bytes.
     */
    constructor(source: Parcel) : this() {
        // BigDecimal travels as a Serializable, so a null total is written and restored as null.
        totalAmount = source.readSerializable() as BigDecimal?
        startFare = source.readParcelable(StartFareBean::class.java.classLoader)
        val timeFeeArray = source.createTypedArray(TimeFeeBean.CREATOR)
        // A null list is written as a null typed array, so createTypedArray returns null and
        // timeFee stays null instead of becoming empty.
        timeFee = timeFeeArray?.asList()
        val distanceFeeArray = source.createTypedArray(DistanceFeeBean.CREATOR)
        distanceFee = distanceFeeArray?.asList()
        longDistanceFare = source.readString()
        parkingFare = source.readString()
        roadFare = source.readString()
        highSpeedFare = source.readString()
        otherFare = source.readString()
        // readValue pairs with writeValue so that a null payment comes back as null rather than 0.
        payment = source.readValue(Int::class.java.classLoader) as Int?
        paymentShow = source.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.apply {
            writeSerializable(totalAmount)
            writeParcelable(startFare, flags)
            writeTypedArray(timeFee?.toTypedArray(), flags)
            writeTypedArray(distanceFee?.toTypedArray(), flags)
            writeString(longDistanceFare)
            writeString(parkingFare)
            writeString(roadFare)
            writeString(highSpeedFare)
            writeString(otherFare)
            writeValue(payment)
            writeString(paymentShow)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFeeEntity> = object : Parcelable.Creator<OrderFeeEntity> {
            override fun createFromParcel(source: Parcel): OrderFeeEntity = OrderFeeEntity(source)

            override fun newArray(size: Int): Array<OrderFeeEntity?> = arrayOfNulls(size)
        }
    }


}
