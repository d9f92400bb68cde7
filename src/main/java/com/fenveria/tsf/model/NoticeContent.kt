/*
 * Holds a notice's bilingual text and its start and end timestamp strings, picks the text to show
 * from the language in MapConfig, and travels between components as a Parcelable. The parcel
 * constructor reads the four strings in the same order that writeToParcel writes them, so a new
 * field must go in at the same position in both.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.MapConfig

class NoticeContent() : Parcelable {
    var content_zh: String? = null
    var content_en: String? = null
    var start_timestamp: String? = null
    var end_timestamp: String? = null
    /**
     * Under "zh-TW" this returns content_zh unless it is null or empty, and falls back to
     * content_en; every other language, "en" included, gets content_en, which may itself be null.
     */
    val content: String?
        get() {
            return when {
                MapConfig.language == "zh-TW" -> {
                    if(!content_zh.isNullOrEmpty()){
                        return content_zh
                    }else content_en
                }
                MapConfig.language == "en" -> content_en
                else -> return content_en
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content_zh)
        parcel.writeString(content_en)
        parcel.writeString(start_timestamp)
        parcel.writeString(end_timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        content_zh = parcel.readString()
        content_en = parcel.readString()
        start_timestamp = parcel.readString()
        end_timestamp = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<NoticeContent> {
        override fun createFromParcel(parcel: Parcel): NoticeContent {
            return NoticeContent(parcel)
        }

        override fun newArray(size: Int): Array<NoticeContent?> {
            return arrayOfNulls(size)
        }
    }
}
