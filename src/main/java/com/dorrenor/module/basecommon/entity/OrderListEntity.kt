/*
 * Represents one row of an order list, mapped from JSON names and parcelled through Parcelize.
 * Equality and hashing use only orderNo. In sets, maps or list diffing, two rows with the same
 * number but a different status or amount therefore count as one.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class OrderListEntity(
        @Json(name = "totalAmount") var totalAmount :BigDecimal?=null,
        @Json(name = "publishOrderTime") var publishOrderTime :Long?=null,
        @Json(name = "startAddr") var startAddr :String?=null,
        @Json(name = "endAddr") var endAddr :String?=null,
        @Json(name = "orderStatus") var orderStatus :Int=0,
        @Json(name = "orderStatusShow") var orderStatusShow :String?=null,
        @Json(name = "category") var category :String?=null,
        @Json(name = "orderNo") var orderNo :String?=null) :Parcelable{

    // Two entries are the same order when their order numbers match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderListEntity

        if (orderNo != other.orderNo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null orderNo hashes to 0, which matches equals treating two null-numbered entries as
        // the same.
        return orderNo?.hashCode() ?: 0
    }

}
