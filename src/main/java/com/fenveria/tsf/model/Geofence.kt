/*
 * Describes one circular geofence with an id, title, center coordinates, range and a list of
 * Trigger entries, and moves it across Android Parcels. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class Geofence() : Parcelable {
    var id: Int? = null
    var title: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var range: Int? = null
    var trigger = ArrayList<Trigger>()
    /**
     * Built on each read, so it follows later changes to lat and lng. With lat 25.0 and lng 121.5
     * it gives LatLng(25.0, 121.5), and if either is null it gives null.
     */
    val latlng: LatLng?
        get() {
            if (lat != null && lng != null) {
                return LatLng(lat!!, lng!!)
            }
            return null
        }

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        range = parcel.readValue(Int::class.java.classLoader) as? Int
        trigger = parcel.readArrayList(Trigger::class.java.classLoader) as ArrayList<Trigger>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeValue(range)
        parcel.writeList(trigger.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geofence> {
        override fun createFromParcel(parcel: Parcel): Geofence {
            return Geofence(parcel)
        }

        override fun newArray(size: Int): Array<Geofence?> {
            return arrayOfNulls(size)
        }
    }
}
