/*
 * Describes one beacon by nullable major and minor numbers, with an optional desc, coordinates and
 * a list of BeaconPushInfo entries. It is Parcelable so it can be nested inside BeaconPushData.
 * Every scalar field travels through writeValue/readValue, so null survives the round trip, and
 * the list is written last.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class BeaconPush(var id:Int? = null,
                      var major:Int? = null,
                      var minor:Int? = null,
                      var desc:String?=null,
                      var lat: Double? = null,
                      var lng: Double? = null,
                      var push: ArrayList<BeaconPushInfo> = ArrayList()
                        ):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(major)
        parcel.writeValue(minor)
        parcel.writeString(desc)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        // writeList writes each element with writeValue, so BeaconPushInfo must be a type Parcel
        // can write; toList passes a copy, leaving push untouched.
        parcel.writeList(push.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeaconPush> {
        override fun createFromParcel(parcel: Parcel): BeaconPush {
            return BeaconPush(parcel)
        }

        override fun newArray(size: Int): Array<BeaconPush?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The arguments are read positionally in write order. The unchecked cast trusts that the list
     * holds BeaconPushInfo elements, which are resolved through that class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readArrayList(BeaconPushInfo::class.java.classLoader) as ArrayList<BeaconPushInfo>) {
    }


}
