/*
 * Holds one reward entry with its state and remaining redemption count, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * fields in the same order, so a new field must go in at the same position on both sides. The
 * companion is the CREATOR and also keeps one shared placeholder list.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class Reward() : Parcelable {

    var m_id: Int? = null
    var m_title: String? = null
    var m_type: String? = null
    var m_reward_desc: String? = null
    var m_probability: Int? = null
    var rw_num: Int? = null


    var grid_now: String? = null
    var m_img: String? = null
    var rw_img: String? = null
    var m_min: Int? =null
    var Is_finish = false

    var rws_enabled: String? = null //狀態
    /**
     * True only for the exact, case-sensitive string "Done"; a null or any other state counts as
     * not claimed.
     */
    fun rewardWasClaimed() = (rws_enabled == "Done")

    //剩餘兌換次數
    var rw_remainng: Int = 0

    var u_id: Int? = null
    var m_id_max: Int? =null


    companion object CREATOR : Parcelable.Creator<Reward> {
        // placeholder items shown while loading
        val initList: ArrayList<Reward> by lazy { arrayListOf(Reward(), Reward(), Reward()) }

        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(m_id)
        // Is_finish is stored as one byte, 1 for true and 0 for false, right after m_id; the
        // constructor reads it back at the same spot.
        parcel.writeByte((if (Is_finish) 1 else 0).toByte())
        parcel.writeString(m_title)
        parcel.writeString(m_type)
        parcel.writeString(m_reward_desc)
        parcel.writeValue(m_probability)
        parcel.writeValue(rw_num)
        //  剩餘數量
        parcel.writeValue(rw_remainng)
        parcel.writeValue(u_id)
        parcel.writeValue(m_id_max)
        parcel.writeString(grid_now)
        parcel.writeString(rws_enabled)

        parcel.writeString(m_img)
        parcel.writeString(rw_img)
        parcel.writeValue(m_min)
    }

    constructor(parcel: Parcel) : this() {
        m_id = parcel.readValue(Int::class.java.classLoader) as? Int
        Is_finish = parcel.readByte() != 0.toByte()

        m_title = parcel.readString()
        m_type = parcel.readString()
        m_reward_desc = parcel.readString()
        m_probability = parcel.readValue(Int::class.java.classLoader) as? Int
        rw_num = parcel.readValue(Int::class.java.classLoader) as? Int
        // rw_remainng is non-null, so writeValue always stores an Int here, and this plain cast,
        // unlike the as? casts around it, expects one.
        rw_remainng = parcel.readValue(Int::class.java.classLoader) as Int
        u_id = parcel.readValue(Int::class.java.classLoader) as? Int
        m_id_max = parcel.readValue(Int::class.java.classLoader) as? Int
        grid_now = parcel.readString()
        rws_enabled = parcel.readString()
        m_img = parcel.readString()
        rw_img = parcel.readString()
        m_min = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }


}
