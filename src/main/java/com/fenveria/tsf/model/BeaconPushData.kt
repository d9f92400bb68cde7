/*
 * Bundles a nullable cooldown_min value with the list of BeaconPush entries as one Parcelable.
 * Each BeaconPush is written inside the list as its own Parcelable.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class BeaconPushData( var cooldown_min: Int? = null,
                           var beacons:ArrayList<BeaconPush> = ArrayList()
                        ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cooldown_min)
        parcel.writeList(beacons.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeaconPushData> {
        override fun createFromParcel(parcel: Parcel): BeaconPushData {
            return BeaconPushData(parcel)
        }

        override fun newArray(size: Int): Array<BeaconPushData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads cooldown_min and then the list, mirroring writeToParcel; readArrayList uses
     * BeaconPush's class loader to find its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readArrayList(BeaconPush::class.java.classLoader) as ArrayList<BeaconPush>) {
    }


}
