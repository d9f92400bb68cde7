/*
 * Holds one grid cell, with ids, a title, a code, a trigger, an order and a completion flag, for
 * passing as a Parcel. writeToParcel and the Parcel constructor use the same field order. Every
 * field is nullable. Nullable Ints and the Boolean completion flag go through
 * writeValue/readValue, so a null survives the round trip. ng_order is sent as a String, not a
 * number.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class NineGrid() : Parcelable {
    companion object CREATOR: Parcelable.Creator<NineGrid> {
        override fun createFromParcel(parcel: Parcel): NineGrid {
            return NineGrid(parcel)
        }

        override fun newArray(size: Int): Array<NineGrid?> {
            return arrayOfNulls(size)
        }
    }
    constructor(parcel: Parcel) : this() {
        // Each read must match its write in writeToParcel, one for one and in the same order.
        ng_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ng_title = parcel.readString()
        es_id = parcel.readValue(Int::class.java.classLoader) as? Int
        mc_id = parcel.readValue(Int::class.java.classLoader) as? Int
        p_id = parcel.readValue(Int::class.java.classLoader) as? Int
        p_describe = parcel.readString()
        code = parcel.readString()
        ng_trigger = parcel.readString()
        ng_order = parcel.readString()
        // Unlike Mission's byte flag, this keeps three states: true, false or null. The safe cast
        // turns any non-Boolean value into null.
        ng_complete = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /** グリッドID */
    var ng_id: Int? = null
    /** グリッド名 */
    var ng_title: String? = null
    var es_id: Int? = null
    var mc_id: Int? = null
    var p_id: Int? = null
    var p_describe: String? = null
    /** ミッションコード */
    var code: String? = null
    /** グリッドタイプ */
    var ng_trigger: String? = null
    var ng_order: String? = null
    /** 完成フラグ */
    var ng_complete: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ng_id)
        parcel.writeString(ng_title)
        parcel.writeValue(es_id)
        parcel.writeValue(mc_id)
        parcel.writeValue(p_id)
        parcel.writeString(p_describe)
        parcel.writeString(code)
        parcel.writeString(ng_trigger)
        parcel.writeString(ng_order)
        // This is the last write and pairs with the last read in the constructor.
        parcel.writeValue(ng_complete)
    }
}
