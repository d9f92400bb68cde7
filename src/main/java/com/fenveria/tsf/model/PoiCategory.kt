package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A POI category of a museum map: aac_id is the main category, ac_id the sub-category (null for a
 * whole main category). typeAll() is the "All" entry that the category bars put first; its
 * aac_id -1 matches every POI.
 */
class PoiCategory() : Parcelable {

    var aac_id: Int? = null
    var ac_id: Int? = null
    var categoryName: String? = null

    constructor(parcel: Parcel) : this() {
        aac_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ac_id = parcel.readValue(Int::class.java.classLoader) as? Int
        categoryName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(aac_id)
        parcel.writeValue(ac_id)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoiCategory> {
        override fun createFromParcel(parcel: Parcel): PoiCategory {
            return PoiCategory(parcel)
        }

        override fun newArray(size: Int): Array<PoiCategory?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun typeAll(): PoiCategory = PoiCategory().apply {
            aac_id = -1
            categoryName = "All"
        }
    }
}
