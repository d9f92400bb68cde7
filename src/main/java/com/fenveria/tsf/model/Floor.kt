/*
 * Holds one floor's descriptive fields, its corner coordinates and its list of Poi, and works out
 * map bounds from the Poi positions. It also round-trips through an Android Parcel: writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, and CREATOR lets
 * the framework rebuild a Floor from a Parcel. pois is written and read last, as a list that uses
 * Poi's class loader.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class Floor : Parcelable {

    var id              : Int? = null

    var pois            : ArrayList<Poi> = ArrayList()

    /** 樓層 */
    var number          : Int? = null
    var name            : String? = null
    var desc            : String? = null

    var order           : String? = null
    var lat             : Double? = null
    var lng             : Double? = null
    var bl_lat          : Double? = null
    var bl_lng          : Double? = null
    var tr_lat          : Double? = null
    var tr_lng          : Double? = null
    var plan_id         : String? = null

    /** 是地圖 */
    var is_map          : String? = null

    constructor() : super()

    // 從poi計算樓層邊界點
    fun getFloorBoundByPoi(): LatLngBounds {
        // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included, so
        // an empty pois list makes this method throw rather than return empty bounds.
        var builder = LatLngBounds.builder()
        pois.forEach {
            // Each point widens the box, so the result is the smallest bounds that covers every
            // Poi latLng.
            builder.include(it.latLng)
        }
        return builder.build()
    }

    fun getFloorLatLng(): LatLng {
        // Only the bl_lat/bl_lng pair is used here; lat, lng and the tr_ pair are ignored, and a
        // null in either field throws NullPointerException.
        return LatLng(bl_lat!!, bl_lng!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used for the nullable boxed numbers so that null survives the round trip;
        // readValue in the Parcel constructor must read them back in this same order.
        parcel.writeValue(id)
        parcel.writeValue(number)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(order)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeValue(bl_lat)
        parcel.writeValue(bl_lng)
        parcel.writeValue(tr_lat)
        parcel.writeValue(tr_lng)
        parcel.writeString(plan_id)
        parcel.writeString(is_map)
        // The copy is written as a plain list and read back with readArrayList, which needs Poi to
        // be parcelable itself.
        parcel.writeList(pois.toList())
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        number = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        desc = parcel.readString()
        order = parcel.readString()
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        bl_lat = parcel.readValue(Double::class.java.classLoader) as? Double
        bl_lng = parcel.readValue(Double::class.java.classLoader) as? Double
        tr_lat = parcel.readValue(Double::class.java.classLoader) as? Double
        tr_lng = parcel.readValue(Double::class.java.classLoader) as? Double
        plan_id = parcel.readString()
        is_map = parcel.readString()
        pois = parcel.readArrayList(Poi::class.java.classLoader) as ArrayList<Poi>
    }

    companion object CREATOR : Parcelable.Creator<Floor> {
        override fun createFromParcel(parcel: Parcel): Floor {
            return Floor(parcel)
        }

        override fun newArray(size: Int): Array<Floor?> {
            return arrayOfNulls(size)
        }
    }
}
