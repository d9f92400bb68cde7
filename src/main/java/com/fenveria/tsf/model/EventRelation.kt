/*
 * Pairs an ap_id with an es_id and passes both through a Parcel.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class EventRelation() : Parcelable {

    var ap_id: Int? = null
    var es_id: Int? = null

    /**
     * es_id is read before ap_id, the reverse of the declaration order, to match writeToParcel;
     * both sides must change together.
     */
    constructor(parcel: Parcel) : this() {
        es_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ap_id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(es_id)
        parcel.writeValue(ap_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventRelation> {
        override fun createFromParcel(parcel: Parcel): EventRelation {
            return EventRelation(parcel)
        }

        override fun newArray(size: Int): Array<EventRelation?> {
            return arrayOfNulls(size)
        }
    }
}
