/*
 * Parcelable holder for a wtc string and a list of GallaTroInfo entries, with a lazily built
 * default list of placeholder entries.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class GallaTro() : Parcelable {
    var wtc: String? = null
    var ar_pattern: ArrayList<GallaTroInfo> = ArrayList<GallaTroInfo>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wtc)
        // Written as a list, so the reader must call readArrayList right after reading wtc.
        parcel.writeList(ar_pattern.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        wtc = parcel.readString()
        // The GallaTroInfo class loader lets the parcel rebuild the entries, and the unchecked
        // cast assumes only GallaTroInfo items were written.
        val shopsData = (parcel.readArrayList(GallaTroInfo::class.java.classLoader)) as ArrayList<GallaTroInfo>
        ar_pattern = shopsData
    }

    companion object CREATOR : Parcelable.Creator<GallaTro> {
        /**
         * Built once on first access as three entries with four default ArPattern objects each.
         * Every caller gets the same list instance.
         */
        val initData: ArrayList<GallaTroInfo> by lazy {
            val g1 = GallaTroInfo().apply { ar_patterns = arrayListOf(ArPattern(), ArPattern(), ArPattern(), ArPattern()) }
            val g2 = GallaTroInfo().apply { ar_patterns = arrayListOf(ArPattern(), ArPattern(), ArPattern(), ArPattern()) }
            val g3 = GallaTroInfo().apply { ar_patterns = arrayListOf(ArPattern(), ArPattern(), ArPattern(), ArPattern()) }

            arrayListOf(g1, g2, g3)
        }

        override fun createFromParcel(parcel: Parcel): GallaTro {
            return GallaTro(parcel)
        }

        override fun newArray(size: Int): Array<GallaTro?> {
            return arrayOfNulls(size)
        }

    }
}
