/*
 * Describes a souvenir with Chinese and English title, content, image and url fields and a list of
 * referenced POI ids, and passes it between components as a Parcelable. Only the raw poi list is
 * parcelled; pois is derived from it on demand by looking each id up in GlobalDataUtil's floor
 * data.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.util.GlobalDataUtil

class Souvenir() : Parcelable {
    /**
     * -1 is the value until it is set or read from a parcel; it is written with writeInt, so it
     * stays non-null.
     */
    var g_id: Int = -1
    var poi: ArrayList<SouvenirPoi> = ArrayList()
    // resolves the referenced POIs through GlobalDataUtil, skipping unknown ids
    val pois: ArrayList<Poi> by lazy {
        val resolvedPois = ArrayList<Poi>()
        for (p in poi) {
            // The shared GlobalDataUtil is created here if none exists yet, so the lookup below
            // has an instance to call.
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val found = GlobalDataUtil.instance!!.findPoiInFloors(p.id)
            if (found != null) {
                resolvedPois.add(found)
            }
        }
        resolvedPois
    }
    var title_zh: String? = null
    var title_en: String? = null
    var content_zh: String? = null
    var content_en: String? = null
    var image_zh: String? = null
    var image_en: String? = null
    var url_zh: String? = null
    var url_en: String? = null

    companion object CREATOR : Parcelable.Creator<Souvenir> {
        override fun createFromParcel(parcel: Parcel): Souvenir {
            return Souvenir(parcel)
        }

        override fun newArray(size: Int): Array<Souvenir?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(g_id)
        parcel.writeString(title_zh)
        parcel.writeString(title_en)
        parcel.writeString(content_zh)
        parcel.writeString(content_en)
        parcel.writeString(image_zh)
        parcel.writeString(image_en)
        parcel.writeString(url_zh)
        parcel.writeString(url_en)
        // poi goes last as a plain list; the constructor reads it last with SouvenirPoi's class loader,
        // so both sides must keep this order.
        parcel.writeList(poi.toList())
    }

    constructor(parcel: Parcel) : this() {
        g_id = parcel.readInt()
        title_zh = parcel.readString()
        title_en = parcel.readString()
        content_zh = parcel.readString()
        content_en = parcel.readString()
        image_zh = parcel.readString()
        image_en = parcel.readString()
        url_zh = parcel.readString()
        url_en = parcel.readString()
        poi = parcel.readArrayList(SouvenirPoi::class.java.classLoader) as ArrayList<SouvenirPoi>
    }

    override fun describeContents(): Int {
        return 0
    }
}
