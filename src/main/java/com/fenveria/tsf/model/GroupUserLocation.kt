/*
 * Holds a location report as text latitude, longitude and date, and passes the three strings
 * through a Parcel in the fixed order lat, lng, date.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class GroupUserLocation(): Parcelable {
    var lat: String? = null
    var lng: String? = null
    var date: String? = null
    /**
     * True when both coordinates are non-null, even if date is null; an empty string still counts
     * as present.
     */
    fun hasData(): Boolean {
        return lat != null && lng != null
    }

    constructor(parcel: Parcel) : this() {
        lat = parcel.readString()
        lng = parcel.readString()
        date = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupUserLocation> {
        override fun createFromParcel(parcel: Parcel): GroupUserLocation {
            return GroupUserLocation(parcel)
        }

        override fun newArray(size: Int): Array<GroupUserLocation?> {
            return arrayOfNulls(size)
        }
    }
}
