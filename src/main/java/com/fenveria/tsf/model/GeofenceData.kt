/*
 * Bundles a cooldown value, defaulting to 60, with the list of Geofence entries so both can be
 * passed through a Parcel together.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class GeofenceData() : Parcelable {
    var cooldown = 60
    var geofence = ArrayList<Geofence>()

    constructor(parcel: Parcel) : this() {
        cooldown = parcel.readInt()
        geofence = parcel.readArrayList(Geofence::class.java.classLoader) as ArrayList<Geofence>
    }

    /**
     * The int goes first and the list second, and the parcel constructor must read them in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cooldown)
        parcel.writeList(geofence.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeofenceData> {
        override fun createFromParcel(parcel: Parcel): GeofenceData {
            return GeofenceData(parcel)
        }

        override fun newArray(size: Int): Array<GeofenceData?> {
            return arrayOfNulls(size)
        }
    }
}
