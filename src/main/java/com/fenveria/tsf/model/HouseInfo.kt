/*
 * Holds a place's title, address and opening time in two languages plus phone, link and image, and
 * passes all nine strings through a Parcel. The get methods pick the language from
 * MapConfig.language at call time, so the same object can answer differently after that setting
 * changes.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.MapConfig

class HouseInfo() : Parcelable {
    var title_zh: String? = null
    var title_en: String? = null
    var addr_zh: String? = null
    var addr_en: String? = null
    var opentime_zh: String? = null
    var opentime_en: String? = null
    var tel: String? = null
    var url: String? = null
    var image: String? = null

    constructor(parcel: Parcel) : this() {
        title_zh = parcel.readString()
        title_en = parcel.readString()
        addr_zh = parcel.readString()
        addr_en = parcel.readString()
        opentime_zh = parcel.readString()
        opentime_en = parcel.readString()
        tel = parcel.readString()
        url = parcel.readString()
        image = parcel.readString()
    }

    /**
     * For zh-TW the Chinese text wins and English is the fallback, while any other language
     * prefers English and falls back to Chinese. The result is null when the preferred text is
     * null or empty and the other one is null.
     */
    fun getAddr(): String? {
        if (MapConfig.language == "zh-TW") {
            if (addr_zh.isNullOrEmpty())
                return addr_en
            else
                return addr_zh
        } else {
            if (addr_en.isNullOrEmpty())
                return addr_zh
            else
                return addr_en
        }
    }

    fun getOpenTime(): String? {
        if (MapConfig.language == "zh-TW") {
            if (opentime_zh.isNullOrEmpty())
                return opentime_en
            else
                return opentime_zh
        } else {
            if (opentime_en.isNullOrEmpty())
                return opentime_zh
            else
                return opentime_en
        }
    }

    /**
     * Same rule as getAddr: with a language of en, an empty title_en and a set title_zh, the
     * Chinese title is returned.
     */
    fun getTitle(): String? {
        if (MapConfig.language == "zh-TW") {
            if (title_zh.isNullOrEmpty())
                return title_en
            else
                return title_zh
        } else {
            if (title_en.isNullOrEmpty())
                return title_zh
            else
                return title_en
        }
    }

    /**
     * The write order here must match the read order in the parcel constructor, string for string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title_zh)
        parcel.writeString(title_en)
        parcel.writeString(addr_zh)
        parcel.writeString(addr_en)
        parcel.writeString(opentime_zh)
        parcel.writeString(opentime_en)
        parcel.writeString(tel)
        parcel.writeString(url)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseInfo> {
        override fun createFromParcel(parcel: Parcel): HouseInfo {
            return HouseInfo(parcel)
        }

        override fun newArray(size: Int): Array<HouseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
