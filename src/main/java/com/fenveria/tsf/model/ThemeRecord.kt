/*
 * Holds one theme record with Chinese and English titles plus UI-only date fields, and parcels it
 * between components. title picks the text for the current MapConfig language.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.MapConfig

class ThemeRecord() : Parcelable {

    var theme_id: Int? = null
    var zone: String? = null
    var title_zh: String? = null
    var title_en: String? = null
    var time: String? = null

    //UI only
    var date: String? = null
    var showDate: Boolean = false

    val title: String?
        get() = if (MapConfig.language == "zh-TW") title_zh.takeIf { !it.isNullOrEmpty() } ?: title_en else title_en.takeIf { !it.isNullOrEmpty() } ?: title_zh

    companion object CREATOR : Parcelable.Creator<ThemeRecord> {
        /**
         * Returns a new list of six blank records on each call, with showDate set on the first and
         * fourth.
         */
        fun getLoadingData(): ArrayList<ThemeRecord> {
            return arrayListOf(
                    ThemeRecord().apply { showDate = true },
                    ThemeRecord(),
                    ThemeRecord(),
                    ThemeRecord().apply { showDate = true },
                    ThemeRecord(),
                    ThemeRecord()
            )
        }

        override fun createFromParcel(parcel: Parcel): ThemeRecord {
            return ThemeRecord(parcel)
        }

        override fun newArray(size: Int): Array<ThemeRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * date and showDate are not written, so a record read back from a parcel has a null date and
     * showDate false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(theme_id)
        parcel.writeString(zone)
        parcel.writeString(title_zh)
        parcel.writeString(title_en)
        parcel.writeString(time)
    }

    constructor(parcel: Parcel) : this() {
        theme_id = parcel.readValue(Int::class.java.classLoader) as? Int
        zone = parcel.readString()
        title_zh = parcel.readString()
        title_en = parcel.readString()
        time = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }
}
