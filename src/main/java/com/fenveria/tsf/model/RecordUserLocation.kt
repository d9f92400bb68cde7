/*
 * Holds a user's position as latitude and longitude strings together with a plan id and a date
 * string, and carries them across components as a Parcelable. All four fields are nullable strings
 * and are parceled in the same order they are read back, so the writer and the Parcel constructor
 * must change together.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class RecordUserLocation() : Parcelable {
    var lat: String? = null
    var lng: String? = null
    var plan_id: String? = null
    var date: String? = null

    /**
     * Only latitude and longitude are required; plan_id and date may still be null.
     */
    fun hasData(): Boolean {
        return this.lat != null && this.lng != null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the Parcel constructor: lat, lng, plan_id, date.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.lat)
        parcel.writeString(this.lng)
        parcel.writeString(this.plan_id)
        parcel.writeString(this.date)
    }

    constructor(parcel: Parcel) : this() {
        this.lat = parcel.readString()
        this.lng = parcel.readString()
        this.plan_id = parcel.readString()
        this.date = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<RecordUserLocation> {
        override fun createFromParcel(parcel: Parcel): RecordUserLocation {
            return RecordUserLocation(parcel)
        }

        override fun newArray(size: Int): Array<RecordUserLocation?> {
            return arrayOfNulls(size)
        }
    }
}
