/*
 * Carries an order number with its params string, parcelable between components.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayResult(val orderNo:String,val params:String):Parcelable
