/*
 * Carries a banner's title, image, link and YouTube id in zh and en variants, and picks one
 * according to MapConfig.language. Every getter follows the same rule. For "en" it prefers English
 * and falls back to Chinese, and for "zh" or "zh-TW" it prefers Chinese and falls back to English.
 * Any other language gets the English value with no fallback. The Parcel support writes and reads
 * the eight raw fields, not the resolved values.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

import com.fenveria.tsf.util.MapConfig

class Banner():Parcelable {

    var youtudeid_en: String? = null
    var youtudeid_zh: String? = null
    var title_zh: String? = null
    var title_en: String? = null
    var image_zh: String? = null
    var image_en: String? = null
    var url_zh: String? = null
    var url_en: String? = null


    /**
     * Worked example: with language "en", image_en "" and image_zh "a.png", this returns "a.png".
     * With language "ja" and image_en null, it returns null even when image_zh is set.
     */
    fun getImage():String? {
        val lang = MapConfig.language
        when {
            // The comparisons are exact and case-sensitive, so "EN" or "zh-CN" falls to the else
            // branch.
            lang.equals("en") -> {
                return if(!image_en.isNullOrEmpty()) image_en else image_zh
            }
            lang.equals("zh") || lang.equals("zh-TW") -> {
                // isNullOrEmpty treats "" the same as null, so an empty zh value lets the English
                // one through.
                return if(!image_zh.isNullOrEmpty()) image_zh else if(!image_en.isNullOrEmpty()) image_en else image_en
            }
            else -> {
                return image_en
            }
        }
    }

    /**
     * Applies the same language rule as getImage to title_zh and title_en.
     */
    fun getTitle():String? {
        val lang = MapConfig.language
        when {
            lang.equals("en") -> {
                return if(!title_en.isNullOrEmpty()) title_en else title_zh
            }
            lang.equals("zh") || lang.equals("zh-TW") -> {
                return if(!title_zh.isNullOrEmpty()) title_zh else if(!title_en.isNullOrEmpty()) title_en else title_en
            }
            else -> {
                return title_en
            }
        }
    }

    /**
     * Applies the same language rule to url_zh and url_en.
     */
    fun getUrl():String? {
        val lang = MapConfig.language
        when {
            lang.equals("en") -> {
                return if(!url_en.isNullOrEmpty()) url_en else url_zh
            }
            lang.equals("zh") || lang.equals("zh-TW") -> {
                return if(!url_zh.isNullOrEmpty()) url_zh else if(!url_en.isNullOrEmpty()) url_en else url_en
            }
            else -> {
                return url_en
            }
        }
    }

    /**
     * Applies the same language rule to youtudeid_zh and youtudeid_en, keeping that spelling in
     * the field names.
     */
    fun getYoutube():String? {
        val lang = MapConfig.language
        when {
            lang.equals("en") -> {
                return if(!youtudeid_en.isNullOrEmpty()) youtudeid_en else youtudeid_zh
            }
            lang.equals("zh") || lang.equals("zh-TW") -> {
                return if(!youtudeid_zh.isNullOrEmpty()) youtudeid_zh else if(!youtudeid_en.isNullOrEmpty()) youtudeid_en else youtudeid_en
            }
            else -> {
                return youtudeid_en
            }
        }
    }

    /**
     * The write order must match the Parcel constructor: title, image, url, YouTube id, each
     * written zh first and then en.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title_zh)
        parcel.writeString(title_en)
        parcel.writeString(image_zh)
        parcel.writeString(image_en)
        parcel.writeString(url_zh)
        parcel.writeString(url_en)
        parcel.writeString(youtudeid_zh)
        parcel.writeString(youtudeid_en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order as writeToParcel; any change to one order must be
     * mirrored in the other.
     */
    constructor(parcel: Parcel) : this() {
        title_zh = parcel.readString()
        title_en = parcel.readString()
        image_zh = parcel.readString()
        image_en = parcel.readString()
        url_zh = parcel.readString()
        url_en = parcel.readString()
        youtudeid_zh = parcel.readString()
        youtudeid_en = parcel.readString()
    }

}
