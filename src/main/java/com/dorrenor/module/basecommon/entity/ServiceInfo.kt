/*
 * Holds a countdown time value together with a phone number string.
 */
package com.dorrenor.module.basecommon.entity

data class ServiceInfo(val countDownTime:Int,val phone:String)
