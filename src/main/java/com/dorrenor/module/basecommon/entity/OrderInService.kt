/*
 * Carries an in-service order's number, status code and display text.
 */
package com.dorrenor.module.basecommon.entity

data class OrderInService(val orderNo:String,val orderStatus:Int,val orderStatusShow:String)
