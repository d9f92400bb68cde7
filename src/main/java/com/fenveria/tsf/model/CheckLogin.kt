/*
 * Holds a user id, login token, push flag and reg_id as a Parcelable, with the push flag kept
 * private behind is_push(), set_push() and the isPush view. The Parcel constructor reads the four
 * fields in the order writeToParcel writes them.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class CheckLogin() : Parcelable {
    /**
     * Stays -1 when no id has been set; writeInt and readInt carry it unchanged.
     */
    var u_id = -1
    var login_token: String? = null
    private var is_push: String? = null
    var reg_id: String? = null

    constructor(parcel: Parcel) : this() {
        u_id = parcel.readInt()
        login_token = parcel.readString()
        is_push = parcel.readString()
        reg_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(u_id)
        parcel.writeString(login_token)
        parcel.writeString(is_push)
        parcel.writeString(reg_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CheckLogin(u_id=$u_id, login_token=$login_token, is_push=$is_push, reg_id=$reg_id)"
    }

    fun is_push(): String? {
        return is_push
    }

    fun set_push(is_push: String?) {
        this.is_push = is_push
    }

    data class LoginParam(val id: String, val name: String, val email: String)

    companion object CREATOR : Parcelable.Creator<CheckLogin> {
        override fun createFromParcel(parcel: Parcel): CheckLogin {
            return CheckLogin(parcel)
        }

        override fun newArray(size: Int): Array<CheckLogin?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when is_push is exactly "Y"; null, "N", "y" or any other value give false.
     */
    val isPush: Boolean
        get() = is_push == "Y"

}
