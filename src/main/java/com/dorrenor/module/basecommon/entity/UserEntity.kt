/*
 * Holds a user's login credentials and profile fields as parsed by a Moshi-generated adapter, plus
 * a helper that masks the phone number for display.
 */
package com.dorrenor.module.basecommon.entity

import android.text.TextUtils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserEntity {
    var uid: String = ""
    var token: String = ""
    var mqttUsername: String = ""
    var mqttPassword: String = ""

    var name: String? = null

    var phone: String? = null

    var avatar: String? = null

    var idcard: String? = null

    enum class AuthStatus(val state: Int) {
        NO_AUTH(0), // 未授权
        INACTIVE(1), // 待激活
        AUTH_SUCCESS(2), // 已授权
        BLOCK(3), // 已封禁
        AUTH_FAIL(4) // 授权失败
    }

    /**
     * Masks the middle digits, e.g. "13812345678" gives "138 **** 5678"; a null phone gives "", a
     * phone shorter than 11 characters makes substring throw and is returned unmasked, and
     * characters past the eleventh are dropped.
     */
    fun getEncryptedPhoneNum(): String? {
        var phone = this.phone ?: ""
        if (!TextUtils.isEmpty(phone)) {
            try {
                val prefix = phone.substring(0, 3)
                val suffix = phone.substring(7, 11)
                phone = prefix + " **** " + suffix
            } catch (e: Exception) {
            }
        }
        return phone
    }
}
