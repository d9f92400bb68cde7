/*
 * Carries one event entry with titles in two languages, and parcels only e_id, zone, both titles
 * and time. getTitle chooses a title by MapConfig.language, falling back to the other language,
 * and getLoadingData builds a fixed list of empty records.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.MapConfig

class EventRecord() : Parcelable {

    var e_id: Int? = null
    var zone: String? = null
    var title_zh: String? = null
    var title_en: String? = null
    var time: String? = null
    var date: String? = null
    var showDate: Boolean = false

    /**
     * date and showDate are not read or written, so a parcelled copy has null and false for them.
     */
    constructor(parcel: Parcel) : this() {
        e_id = parcel.readValue(Int::class.java.classLoader) as? Int
        zone = parcel.readString()
        title_zh = parcel.readString()
        title_en = parcel.readString()
        time = parcel.readString()
    }

    /**
     * Exactly "zh-TW" prefers the Chinese title, and any other value prefers the English one. A
     * null or empty preferred title falls back to the other, which may itself be null.
     */
    fun getTitle() : String? {
        return if (MapConfig.language == "zh-TW") {
            if (title_zh.isNullOrEmpty()) title_en else title_zh
        } else {
            if (title_en.isNullOrEmpty()) title_zh else title_en
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(e_id)
        parcel.writeString(zone)
        parcel.writeString(title_zh)
        parcel.writeString(title_en)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventRecord> {

        /**
         * Six empty records in which the first and fourth have showDate set, giving two groups of
         * one showDate entry followed by two plain ones.
         */
        fun getLoadingData(): ArrayList<EventRecord> {
            val arrList = arrayListOf<EventRecord>()

            val dateRecord1 = EventRecord()
            dateRecord1.showDate = true
            arrList.add(dateRecord1)

            val record1 = EventRecord()
            arrList.add(record1)

            val record2 = EventRecord()
            arrList.add(record2)

            val dateRecord2 = EventRecord()
            dateRecord2.showDate = true
            arrList.add(dateRecord2)

            val record3 = EventRecord()
            arrList.add(record3)

            val record4 = EventRecord()
            arrList.add(record4)

            return arrList
        }

        override fun createFromParcel(parcel: Parcel): EventRecord {
            return EventRecord(parcel)
        }

        override fun newArray(size: Int): Array<EventRecord?> {
            return arrayOfNulls(size)
        }
    }
}
