/*
 * Holds user profile fields, a token and MQTT credentials, and flattens them into an Android
 * Parcel. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.dorrenor.module.login.model.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginDTO(var uid: String? = null,
                    var mobile: String? = null,
                    var nickname: String? = null,
                    var avatar: String? = null,
                    var token: String? = null,
                    var gender: Int? = null,
                    var mqttUsername: String? = null,
                    var mqttPassword: String? = null)
    : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
     * on one side shifts every later read.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uid)
        writeString(mobile)
        writeString(nickname)
        writeString(avatar)
        writeString(token)
        // presence flag, followed by the value only when present
        writeInt(if (gender != null) 1 else 0)
        if (gender != null) writeInt(gender!!)
        writeString(mqttUsername)
        writeString(mqttPassword)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDTO> = object : Parcelable.Creator<LoginDTO> {
            override fun createFromParcel(source: Parcel): LoginDTO = LoginDTO(source)
            override fun newArray(size: Int): Array<LoginDTO?> = arrayOfNulls(size)
        }
    }
}
