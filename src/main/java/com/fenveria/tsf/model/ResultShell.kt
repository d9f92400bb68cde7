/*
 * Wraps an API response as a success flag, a payload of any type and an error message, tagged with
 * the api name and a version. toResultShellData hands the shell to a ResultShellData keyed by api
 * for storage. Parceling keeps only the flag and the payload's string form.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class ResultShell() : Parcelable {
    var result: Boolean = false
    var data: Any? = null
    var error_message: String? = null

    var api: String = ""
    var version: Long = 0

    /**
     * The returned wrapper holds this same instance, not a copy, so later changes to the shell
     * show through it.
     */
    fun toResultShellData(): ResultShellData {
        val resultShellData = ResultShellData()
        resultShellData.api = api
        resultShellData.resultShell = this
        return resultShellData
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only result and data cross the parcel; error_message, api and version come back as their
     * defaults, and a null data arrives as the string "null".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(result)
        parcel.writeString(data.toString())
    }

    constructor(parcel: Parcel) : this() {
        // Matches the writeValue above; the cast assumes a Boolean was written.
        result = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        data = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<ResultShell> {
        override fun createFromParcel(parcel: Parcel): ResultShell {
            return ResultShell(parcel)
        }

        override fun newArray(size: Int): Array<ResultShell?> {
            return arrayOfNulls(size)
        }
    }
}
