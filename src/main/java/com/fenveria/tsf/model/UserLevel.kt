/*
 * Holds a user level's names in three languages, its state and its completion count, and parcels
 * all five fields in declaration order. levelName picks the name for the current MapConfig
 * language.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.MapConfig

class UserLevel() : Parcelable {

    var level_name: String? = null
    var level_en_name: String? = null
    var level_jp_name: String? = null
    var level_state: Int? = null
    var complete_num: Int? = null
    val levelName: String?
        get() = if (MapConfig.language == "zh-TW") level_name.takeIf { !it.isNullOrEmpty() } ?: level_en_name else level_en_name.takeIf { !it.isNullOrEmpty() } ?: level_name

    companion object CREATOR : Parcelable.Creator<UserLevel> {
        override fun createFromParcel(parcel: Parcel): UserLevel {
            return UserLevel(parcel)
        }

        override fun newArray(size: Int): Array<UserLevel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level_name)
        parcel.writeString(level_en_name)
        parcel.writeString(level_jp_name)
        parcel.writeValue(level_state)
        parcel.writeValue(complete_num)
    }

    constructor(parcel: Parcel) : this() {
        level_name = parcel.readString()
        level_en_name = parcel.readString()
        level_jp_name = parcel.readString()
        level_state = parcel.readValue(Int::class.java.classLoader) as? Int
        complete_num = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }
}
