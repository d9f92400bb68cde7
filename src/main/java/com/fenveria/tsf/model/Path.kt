/*
 * Describes a route stop by building, floor, POI type and coordinates, gives those coordinates as
 * a LatLng, and serialises itself as a Parcelable. Only seven fields go through the parcel:
 * keyNode and keyNodeIndex are not written, so a copy read back from a parcel has both as null.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class Path() : Parcelable {
    var buid: String? = null
    var floor_number: Int? = null
    var pois_type: String? = null
    var keyNode: LatLng? = null
    var keyNodeIndex: Int? = null
    var puid: String? = null
    var lat: Double = 0.0
    var lon: Double = 0.0
    var poi_id: Int = -1
    val latLng: LatLng
        get() {
            return LatLng(lat, lon)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buid)
        // writeValue writes a type tag before the number, so a null floor_number can be written
        // and read back.
        parcel.writeValue(floor_number)
        parcel.writeString(pois_type)
        parcel.writeString(puid)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeInt(poi_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Path> {
        override fun createFromParcel(parcel: Parcel): Path {
            return Path(parcel)
        }

        override fun newArray(size: Int): Array<Path?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        buid = parcel.readString()
        // readValue followed by a safe cast gives null when a null was written, and the reads
        // follow exactly the order of writeToParcel.
        floor_number = parcel.readValue(Int::class.java.classLoader) as? Int
        pois_type = parcel.readString()
        puid = parcel.readString()
        lat = parcel.readDouble()
        lon = parcel.readDouble()
        poi_id = parcel.readInt()
    }
}
