/*
 * Holds a record of a nullable id, two names, a floor name, a number and coordinates that can be
 * sent through an Android Parcel.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class SouvenirPoi() : Parcelable {
    var id: Int? = null
    var name_zh: String? = null
    var name_en: String? = null
    var floor_name: String? = null
    var number: Int? = null
    var lat: Double? = null
    var lng: Double? = null

    constructor(parcel: Parcel) : this() {
        // readValue stores a type tag alongside the value, so a null Int or Double survives the
        // round trip; as? turns an unexpected type into null rather than throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name_zh = parcel.readString()
        name_en = parcel.readString()
        floor_name = parcel.readString()
        number = parcel.readValue(Int::class.java.classLoader) as? Int
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    /**
     * Makes seven writes in the same order that the constructor reads; inserting or reordering one
     * write shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name_zh)
        parcel.writeString(name_en)
        parcel.writeString(floor_name)
        parcel.writeValue(number)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SouvenirPoi> {
        override fun createFromParcel(parcel: Parcel): SouvenirPoi {
            return SouvenirPoi(parcel)
        }

        override fun newArray(size: Int): Array<SouvenirPoi?> {
            return arrayOfNulls(size)
        }
    }

}
