/*
 * Room entity that stores one ResultShell per api name, the api string serving as primary key so a
 * later shell for the same api takes the same key. The nested ResultShell column goes through the
 * type converters named on the class. As a Parcelable it writes api and then the nested shell, and
 * reads them back in that order.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import app.db.PushConverters

@Entity
@TypeConverters(value = [PushConverters::class])
class ResultShellData() : Parcelable {
    @PrimaryKey
    var api: String = ""
    /**
     * Parceled through ResultShell's own writeToParcel, so only its result and data survive the
     * trip.
     */
    var resultShell: ResultShell? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(api)
        parcel.writeParcelable(resultShell, flags)
    }

    constructor(parcel: Parcel) : this() {
        // writeToParcel always writes the non-null api field, so the assertion holds for parcels
        // made by this class.
        api = parcel.readString()!!
        resultShell = parcel.readParcelable<ResultShell>(ResultShell::class.java.classLoader)
    }
    companion object CREATOR : Parcelable.Creator<ResultShellData> {
        override fun createFromParcel(parcel: Parcel): ResultShellData {
            return ResultShellData(parcel)
        }

        override fun newArray(size: Int): Array<ResultShellData?> {
            return arrayOfNulls(size)
        }
    }

}
