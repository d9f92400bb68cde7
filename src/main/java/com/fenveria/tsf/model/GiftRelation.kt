/*
 * Links a g_id to a list of ap_id integers and carries both through a Parcel, writing the nullable
 * id with writeValue so a missing id reads back as null.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class GiftRelation(): Parcelable {
    var g_id: Int? = null
    /**
     * Starts as an empty list, so a fresh instance writes an empty list to the parcel.
     */
    var ap_id: ArrayList<Int>? = ArrayList<Int>()

    constructor(parcel: Parcel) : this() {
        g_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ap_id = parcel.readArrayList(Int::class.java.classLoader) as java.util.ArrayList<kotlin.Int>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(g_id)
        parcel.writeList(ap_id?.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftRelation> {
        override fun createFromParcel(parcel: Parcel): GiftRelation {
            return GiftRelation(parcel)
        }

        override fun newArray(size: Int): Array<GiftRelation?> {
            return arrayOfNulls(size)
        }
    }
}
