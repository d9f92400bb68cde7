/*
 * Groups a list of EventInfo entries under an mc_id and category and passes them as a Parcelable.
 * The Parcel constructor reads mc_id, category and the list in the same order writeToParcel writes
 * them.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class Event() : Parcelable {
    var mc_id: Int? = null
    var category: String? = null
    var list: ArrayList<EventInfo> = ArrayList()

    constructor(parcel: Parcel) : this() {
        mc_id = parcel.readValue(Int::class.java.classLoader) as? Int
        category = parcel.readString()
        // EventInfo's class loader lets readArrayList rebuild the elements that writeList wrote;
        // the result is cast to ArrayList<EventInfo> without checking each element.
        list = parcel.readArrayList(EventInfo::class.java.classLoader) as ArrayList<EventInfo>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(mc_id)
        parcel.writeString(category)
        parcel.writeList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
