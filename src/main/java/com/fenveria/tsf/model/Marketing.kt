/*
 * A Parcelable record of one marketing step, holding a finish flag, a type string and optional
 * nested MarketingContent. The constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class Marketing() : Parcelable {
    var is_finish :Boolean = false
    /**
     * Starts as "none" for the no-arg constructor, but reading a Parcel can set it to null.
     */
    var marketing_type :String? = "none"
    var marketing_content : MarketingContent?= null

    constructor(parcel: Parcel) : this() {
        // The flag is stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        is_finish = parcel.readByte() != 0.toByte()
        marketing_type = parcel.readString()
        marketing_content = parcel.readParcelable(MarketingContent::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_finish) 1 else 0)
        parcel.writeString(marketing_type)
        parcel.writeParcelable(marketing_content, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Marketing> {
        override fun createFromParcel(parcel: Parcel): Marketing {
            return Marketing(parcel)
        }

        override fun newArray(size: Int): Array<Marketing?> {
            return arrayOfNulls(size)
        }
    }
}
