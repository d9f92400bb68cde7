/*
 * Holds one beacon push item: localized title, content, description, audio and video, plus an
 * image and a type. It travels between Android components as a Parcelable. The get* selectors read
 * the shared MapConfig.language on every call, so the same object returns different text after the
 * language changes. The Parcel constructor and writeToParcel must list all nineteen fields in the
 * same order with matching read/write calls, so a new field has to go at the same position in
 * both.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

import com.fenveria.tsf.util.MapConfig

class BeaconPushInfo() : Parcelable {
    var minor: Int? = null
    var id: Int? = null
    var type: String? = null
    var title_zh: String? = null
    var title_en: String? = null
    var title_cn: String? = null
    var content_zh: String? = null
    var content_en: String? = null
    var content_cn: String? = null
    var desc_zh: String? = null
    var desc_en: String? = null
    var desc_cn: String? = null
    var image: String? = null
    /**
     * Unsuffixed audio field, private, read only through getAudio for "zh" and "zh-TW" and carried
     * through the Parcel.
     */
    private var audio: String? = null
    var audio_en: String? = null
    var audio_cn: String? = null
    private var video: String? = null
    var video_en: String? = null
    var video_cn: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue so a null minor or id comes back as null; the safe cast
        // keeps it null instead of failing.
        minor = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
        title_zh = parcel.readString()
        title_en = parcel.readString()
        title_cn = parcel.readString()
        content_zh = parcel.readString()
        content_en = parcel.readString()
        content_cn = parcel.readString()
        desc_zh = parcel.readString()
        desc_en = parcel.readString()
        desc_cn = parcel.readString()
        image = parcel.readString()
        audio = parcel.readString()
        audio_en = parcel.readString()
        audio_cn = parcel.readString()
        video = parcel.readString()
        video_en = parcel.readString()
        video_cn = parcel.readString()
    }

    /**
     * Picks the title for MapConfig.language. "en" and any unlisted value return title_en as is,
     * even when it is null. "zh" and "zh-TW" use title_zh and "zh-CN" uses title_cn, and each
     * falls back to title_en when that field is null or empty. For example, with language "zh-CN",
     * title_cn null and title_en "Hall", the result is "Hall".
     */
    fun getTitle(): String? {
        return when(MapConfig.language) {
            "en" -> title_en

            "zh-TW" -> {
                if(title_zh.isNullOrEmpty()) title_en else title_zh
            }

            "zh" -> {
                if(title_zh.isNullOrEmpty()) title_en else title_zh
            }

            "zh-CN" -> {
                if(title_cn.isNullOrEmpty()) title_en else title_cn
            }

            else -> title_en
        }
    }

    /**
     * Same language rule as getTitle, applied to the content_* fields.
     */
    fun getContent(): String? {
        return when(MapConfig.language) {
            "en" -> content_en

            "zh-TW" -> {
                if(content_zh.isNullOrEmpty()) content_en else content_zh
            }

            "zh" -> {
                if(content_zh.isNullOrEmpty()) content_en else content_zh
            }

            "zh-CN" -> {
                if(content_cn.isNullOrEmpty()) content_en else content_cn
            }

            else -> content_en
        }
    }

    /**
     * Same language rule as getTitle, applied to the desc_* fields.
     */
    fun getDesc(): String? {
        return when(MapConfig.language) {
            "en" -> desc_en

            "zh-TW" -> {
                if(desc_zh.isNullOrEmpty()) desc_en else desc_zh
            }

            "zh" -> {
                if(desc_zh.isNullOrEmpty()) desc_en else desc_zh
            }

            "zh-CN" -> {
                if(desc_cn.isNullOrEmpty()) desc_en else desc_cn
            }

            else -> desc_en
        }
    }


    /**
     * Same rule as getTitle, except that "zh" and "zh-TW" read the unsuffixed audio field rather
     * than a _zh one.
     */
    fun getAudio(): String? {
        return when(MapConfig.language) {
            "en" -> audio_en

            "zh-TW" -> {
                if(audio.isNullOrEmpty()) audio_en else audio
            }

            "zh" -> {
                if(audio.isNullOrEmpty()) audio_en else audio
            }

            "zh-CN" -> {
                if(audio_cn.isNullOrEmpty()) audio_en else audio_cn
            }

            else -> audio_en
        }
    }

    /**
     * Same rule as getAudio: "zh" and "zh-TW" read the unsuffixed video field, with video_en as
     * the fallback.
     */
    fun getVideo(): String? {
        return when(MapConfig.language) {
            "en" -> video_en

            "zh-TW" -> {
                if(video.isNullOrEmpty()) video_en else video
            }

            "zh" -> {
                if(video.isNullOrEmpty()) video_en else video
            }

            "zh-CN" -> {
                if(video_cn.isNullOrEmpty()) video_en else video_cn
            }

            else -> video_en
        }
    }


    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(minor)
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeString(title_zh)
        parcel.writeString(title_en)
        parcel.writeString(title_cn)
        parcel.writeString(content_zh)
        parcel.writeString(content_en)
        parcel.writeString(content_cn)
        parcel.writeString(desc_zh)
        parcel.writeString(desc_en)
        parcel.writeString(desc_cn)
        parcel.writeString(image)
        parcel.writeString(audio)
        parcel.writeString(audio_en)
        parcel.writeString(audio_cn)
        parcel.writeString(video)
        parcel.writeString(video_en)
        parcel.writeString(video_cn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BeaconPushInfo> {
        const val TYPE_WELCOME = "trigger"
        const val TYPE_TEXT = "text"
        const val TYPE_EVENT = "event"

        override fun createFromParcel(parcel: Parcel): BeaconPushInfo {
            return BeaconPushInfo(parcel)
        }

        override fun newArray(size: Int): Array<BeaconPushInfo?> {
            // Returns an array of the requested size with every slot null, as
            // Parcelable.Creator.newArray expects.
            return arrayOfNulls(size)
        }

    }

}
