/*
 * Carries a parcelable payment check: order number, numeric status and display text.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayResultCheck(val orderNo: String, val status: Int, val show: String) : Parcelable
