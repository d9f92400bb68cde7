/*
 * Holds one mission as a set of nullable fields and lets Android pass it between components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. Nullable Ints go through writeValue/readValue, so a null survives the
 * round trip. Is_finish is sent as a single byte.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class Mission() : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up when it rebuilds a Mission.
     */
    companion object CREATOR: Parcelable.Creator<Mission> {
        override fun createFromParcel(parcel: Parcel): Mission {
            return Mission(parcel)
        }

        override fun newArray(size: Int): Array<Mission?> {
            return arrayOfNulls(size)
        }

        /**
         * The list is built on first access and is the same instance on every later access, so
         * changes made to it are seen by every reader. Its three Missions start with all fields
         * null and Is_finish false.
         */
        val initList : ArrayList<Mission> by lazy {
            arrayListOf(Mission(), Mission(), Mission())
        }
    }
    /**
     * The reads must stay in the exact order of writeToParcel; if one is moved, every later field
     * is read from the wrong slot.
     */
    constructor(parcel: Parcel) : this() {
        // readValue gives null back when null was written. The safe cast also turns any non-Int
        // value into null instead of throwing.
        m_id = parcel.readValue(Int::class.java.classLoader) as? Int
        // Any byte other than 0 counts as true, which matches the 1/0 written by writeToParcel.
        Is_finish = parcel.readByte() != 0.toByte()
        grid_now = parcel.readString()
        m_title = parcel.readString()
        m_type = parcel.readString()
        m_describe = parcel.readString()
        m_min = parcel.readValue(Int::class.java.classLoader) as? Int
        m_img = parcel.readString()
        m_order = parcel.readValue(Int::class.java.classLoader) as? Int
        m_start_time = parcel.readString()
        m_end_time = parcel.readString()
        rw_img = parcel.readString()
        rw_num = parcel.readValue(Int::class.java.classLoader) as? Int
        rw_remainng = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /** ミッションID */
    var m_id: Int? = null
    /** 完成フラグ */
    var Is_finish: Boolean = false
    /** 現在のグリッドID */
    var grid_now: String? = null
    /** ミッション名 */
    var m_title: String? = null
    /** ミッションタイプ */
    var m_type: String? = null
    /** 説明 */
    var m_describe: String? = null
    /** 最低達成数 */
    var m_min: Int? = null
    /** 画像パス */
    var m_img: String? = null
    /** 順番 */
    var m_order : Int? = null
    /** ミッション開始時間 */
    var m_start_time : String? = null
    /** ミッション終了時間 */
    var m_end_time : String? = null
    /** 報奨 */
    var rw_img: String? = null
    var rw_num: Int? = null
    var rw_remainng: Int? = null

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(m_id)
        parcel.writeByte(if (Is_finish) 1 else 0)
        parcel.writeString(grid_now)
        parcel.writeString(m_title)
        parcel.writeString(m_type)
        parcel.writeString(m_describe)
        parcel.writeValue(m_min)
        parcel.writeString(m_img)
        parcel.writeValue(m_order)
        parcel.writeString(m_start_time)
        parcel.writeString(m_end_time)
        parcel.writeString(rw_img)
        parcel.writeValue(rw_num)
        parcel.writeValue(rw_remainng)
    }
}
