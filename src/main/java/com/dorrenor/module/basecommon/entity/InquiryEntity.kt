/*
 * A Moshi-generated JSON adapter maps inquiry and order numbers with planned mileage and amount.
 */
package com.dorrenor.module.basecommon.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InquiryEntity(
    var inquiryOrderNo: String,
    var orderNo: String,
    var planMileage: String,
    var planTotalAmount: String
)
