/*
 * Holds a category name with its mc_id, written to and read from a Parcel in the same order, mc_id
 * first.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class EventType() : Parcelable {

    var mc_id: Int? = null
    var category: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue is used so that a null written by writeValue comes back as null rather than 0.
        mc_id = parcel.readValue(Int::class.java.classLoader) as? Int
        category = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(mc_id)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventType> {
        override fun createFromParcel(parcel: Parcel): EventType {
            return EventType(parcel)
        }

        override fun newArray(size: Int): Array<EventType?> {
            return arrayOfNulls(size)
        }
    }
}
