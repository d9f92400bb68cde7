/*
 * Holds one entry with localized titles and descriptions plus its ArPattern list, and picks the
 * text to show from MapConfig.language. Parcelling writes and reads the fields in one fixed order,
 * so both sides must change together.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.MapConfig

class GallaTroInfo() : Parcelable {
    var ag_id: Int? = null
    var c_id: Int? = null
    var ag_describe: String? = null
    var ag_describe_en: String? = null
    var ag_describe_jp: String? = null
    var title: String? = null
    var title_en: String? = null
    var title_jp: String? = null
    var order: Int? = null
    var ar_patterns: ArrayList<ArPattern> = ArrayList<ArPattern>()

    /**
     * For "zh-TW" or "zh", returns ag_describe when title is non-empty, else ag_describe_en. Other
     * languages get ag_describe_en when title_en is non-empty, else ag_describe. The choice
     * follows the title fields, so language "en" with title_en null returns ag_describe even when
     * ag_describe_en is set.
     */
    fun getDesc(): String? {
        var desc: String? = null
        val curLang = MapConfig.language
        when (MapConfig.language) {
            "zh-TW", "zh" -> {
                desc = if (!title.isNullOrEmpty()) {
                    ag_describe
                } else {
                    ag_describe_en
                }
            }
            else -> {
                desc = if (!title_en.isNullOrEmpty()) {
                    ag_describe_en
                } else {
                    ag_describe
                }
            }
        }

        return desc
    }

    /**
     * Uses the same language rule on the titles themselves. For example, "zh" with an empty title
     * returns title_en, which may be null. The _jp fields are never returned.
     */
    fun getArTitle(): String? {
        var arTitle: String? = null
        val curLang = MapConfig.language
        when (MapConfig.language) {
            "zh-TW", "zh" -> {
                arTitle = if (!title.isNullOrEmpty()) {
                    title
                } else {
                    title_en
                }
            }
            else -> {
                arTitle = if (!title_en.isNullOrEmpty()) {
                    title_en
                } else {
                    title
                }
            }
        }

        return arTitle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null for the nullable Ints, and the constructor reads them back with
        // as? Int.
        parcel.writeValue(ag_id)
        parcel.writeValue(c_id)
        parcel.writeString(ag_describe)
        parcel.writeString(ag_describe_en)
        parcel.writeString(ag_describe_jp)
        parcel.writeString(title)
        parcel.writeString(title_en)
        parcel.writeString(title_jp)
        parcel.writeValue(order)
        parcel.writeList(ar_patterns.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        ag_id = parcel.readValue(Int::class.java.classLoader) as? Int
        c_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ag_describe = parcel.readString()
        ag_describe_en = parcel.readString()
        ag_describe_jp = parcel.readString()
        title = parcel.readString()
        title_en = parcel.readString()
        title_jp = parcel.readString()
        order = parcel.readValue(Int::class.java.classLoader) as? Int
        // ArPattern's class loader lets the parcel rebuild the items, and the unchecked cast
        // assumes only ArPattern items were written.
        ar_patterns = parcel.readArrayList(ArPattern::class.java.classLoader) as ArrayList<ArPattern>
    }

    companion object CREATOR : Parcelable.Creator<GallaTroInfo> {
        override fun createFromParcel(parcel: Parcel): GallaTroInfo {
            return GallaTroInfo(parcel)
        }

        override fun newArray(size: Int): Array<GallaTroInfo?> {
            return arrayOfNulls(size)
        }
    }
}
