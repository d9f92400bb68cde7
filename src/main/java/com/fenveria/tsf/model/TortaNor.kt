/*
 * Groups a titled theme with a description, an image, category names, events and an expiry flag,
 * and serialises them as a Parcelable in one fixed field order. The companion also offers
 * initData, a list of two blank instances.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class TortaNor() : Parcelable {
    var theme_id: Int? = null
    var title: String? = null
    var desc: String? = null
    var image: String? = null
    var category: ArrayList<String> = arrayListOf()
    var event: ArrayList<EventInfo> = arrayListOf()
    var expire: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(theme_id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(image)
        parcel.writeList(category.toList())
        parcel.writeList(event.toList())
        // expire travels as a single byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        parcel.writeByte(
            if (expire) {
                1
            } else {
                0
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<TortaNor> {
        override fun createFromParcel(parcel: Parcel): TortaNor {
            return TortaNor(parcel)
        }

        override fun newArray(size: Int): Array<TortaNor?> {
            return arrayOfNulls(size)
        }

        /**
         * The list is built on first access and then shared, so changing it or its items changes
         * it for every later caller.
         */
        val initData : ArrayList<TortaNor> by lazy {
            arrayListOf(TortaNor(), TortaNor())
        }
    }

    constructor(parcel: Parcel) : this() {
        theme_id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        desc = parcel.readString()
        image = parcel.readString()
        // This must stay in the same slot as the matching writeList; the unchecked cast assumes
        // the list holds only strings.
        category = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        event = parcel.readArrayList(EventInfo::class.java.classLoader) as ArrayList<EventInfo>
        expire = parcel.readByte() != 0.toByte()
    }
}
