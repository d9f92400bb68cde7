/*
 * Holds privacy text in three language variants, picks one to match MapConfig.language, and
 * implements Parcelable so it can be sent through an Android Parcel; the Parcel constructor must
 * read the fields in the same order that writeToParcel writes them.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

import com.fenveria.tsf.util.MapConfig

class Privacy() : Parcelable {
    var si_content_zh: String? = null
    var si_content_en: String? = null
    var si_content_cn: String? = null

    constructor(parcel: Parcel) : this() {
        si_content_zh = parcel.readString()
        si_content_en = parcel.readString()
        si_content_cn = parcel.readString()
    }

    /**
     * "en" and any unrecognised language return the English text; the zh-TW and zh-CN branches
     * fall back to English when their own text is null or empty, and the English text itself may
     * still be null.
     */
    fun getPrivacy(): String? {
        return when (MapConfig.language) {
            "en" -> si_content_en
            "zh-TW" -> {
                if (si_content_zh.isNullOrEmpty()) si_content_en else si_content_zh
            }
            "zh-CN" -> {
                if (si_content_cn.isNullOrEmpty()) si_content_en else si_content_cn
            }
            else -> si_content_en
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(si_content_zh)
        parcel.writeString(si_content_en)
        parcel.writeString(si_content_cn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Privacy> {
        override fun createFromParcel(parcel: Parcel): Privacy {
            return Privacy(parcel)
        }

        override fun newArray(size: Int): Array<Privacy?> {
            return arrayOfNulls(size)
        }
    }

}
