/*
 * Describes a trigger with an id, bilingual title and description, an image, a time window, a
 * target, a coordinate with a range, and a source, and parcels it between components. getTitle and
 * getDesc choose text by MapConfig.language, and getLatLng turns the stored coordinate into a map
 * LatLng. Fields are written and read in one shared order that differs from declaration order.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.util.MapConfig

class Trigger() : Parcelable {

    var id: Int? = null
    /**
     * title and desc are private; callers read them only through getTitle and getDesc, which fall
     * back to the English field.
     */
    private var title: String? = null
    var title_en: String? = null
    private var desc: String? = null
    var desc_en: String? = null
    var desc_cn: String? = null
    var image: String? = null
    var start: String? = null
    var end: String? = null
    var target: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var e_id: Int? = null

    var range: Int? = null
    var timelimit_push: String? = null

    var source: String? = null

    fun getTitle(): String?{
        // An empty string counts as missing: with "zh-TW" and title "", title_en is returned even
        // if it is null too.
        return if (MapConfig.language == "zh-TW") {

            // choose title, then title in English
            title.takeIf { !it.isNullOrEmpty() } ?: title_en
        } else {

            // choose title in English, then title
            title_en.takeIf { !it.isNullOrEmpty() } ?: title
        }
    }

    fun getDesc(): String? {
        // desc_cn is not consulted here; only desc and desc_en take part in the choice.
        return if (MapConfig.language == "zh-TW") {

            // choose desc, then desc in English
            desc.takeIf { !it.isNullOrEmpty() } ?: desc_en
        } else {

            // choose desc in English, then desc
            desc_en.takeIf { !it.isNullOrEmpty() } ?: desc
        }
    }

    fun getLatLng(): LatLng {
        // Both lat and lng must be set; the !! operators throw NullPointerException when either is
        // null.
        return LatLng(lat!!, lng!!)
    }

    companion object CREATOR : Parcelable.Creator<Trigger> {
        override fun createFromParcel(parcel: Parcel): Trigger {
            return Trigger(parcel)
        }

        override fun newArray(size: Int): Array<Trigger?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(title_en)
        parcel.writeString(desc)
        parcel.writeString(desc_en)
        parcel.writeString(desc_cn)
        parcel.writeString(image)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(target)
        // e_id and timelimit_push are written before lat, lng and range, and the constructor reads
        // them in the same order, so moving a line on one side shifts every later field.
        parcel.writeValue(e_id)
        parcel.writeString(timelimit_push)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeValue(range)
        parcel.writeString(source)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        title_en = parcel.readString()
        desc = parcel.readString()
        desc_en = parcel.readString()
        desc_cn = parcel.readString()
        image = parcel.readString()
        start = parcel.readString()
        end = parcel.readString()
        target = parcel.readString()
        e_id = parcel.readValue(Int::class.java.classLoader) as? Int
        timelimit_push = parcel.readString()
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        range = parcel.readValue(Int::class.java.classLoader) as? Int
        source = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }
}
