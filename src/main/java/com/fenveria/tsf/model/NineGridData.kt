/*
 * Holds a list of NineGrid cells together with a finish flag, a count and a reward setting, for
 * passing as a Parcel. The list goes out through writeList, and each cell is written as a
 * Parcelable. Reading it back needs NineGrid's class loader, so that its CREATOR can rebuild each
 * cell. Here Is_finish is a String, unlike Mission's Boolean.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class NineGridData() : Parcelable {
    companion object CREATOR: Parcelable.Creator<NineGridData> {
        override fun createFromParcel(parcel: Parcel): NineGridData {
            return NineGridData(parcel)
        }

        override fun newArray(size: Int): Array<NineGridData?> {
            return arrayOfNulls(size)
        }
    }
    constructor(parcel: Parcel) : this() {
        Is_finish = parcel.readString()
        min_num_complete = parcel.readValue(Int::class.java.classLoader) as? Int
        rws_enabled = parcel.readString()
        // The NineGrid class loader lets the Parcel find NineGrid.CREATOR for each element.
        nine_grid = parcel.readArrayList(NineGrid::class.java.classLoader) as ArrayList<NineGrid>
    }

    /** 完成フラグ */
    var Is_finish: String? = null
    /** 達成数 */
    var min_num_complete: Int? = null
    /** 報奨 */
    var rws_enabled: String? = null
    /** グリッド配列 */
    var nine_grid: ArrayList<NineGrid> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Is_finish)
        parcel.writeValue(min_num_complete)
        parcel.writeString(rws_enabled)
        // This write must come last, after the three scalar fields, to match the read order.
        parcel.writeList(nine_grid.toList())
    }
}
