/*
 * Holds one news item for passing between Android components as a Parcel. The fields are written
 * in a fixed order and read back in that same order. image and zone are string lists written with
 * writeList and rebuilt with readArrayList. createTime is derived from create_time and exposes
 * only its first 10 characters.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class News() : Parcelable {
    companion object CREATOR: Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }

        val initData : ArrayList<News> by lazy {
            arrayListOf(News(), News(), News())
        }
    }

    constructor(parcel: Parcel) : this() {
        a_id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        content = parcel.readString()
        // image is never null when written, so readArrayList returns a list and this unchecked
        // cast succeeds.
        image = parcel.readArrayList(ArrayList::class.java.classLoader) as ArrayList<String>
        link_title = parcel.readString()
        link = parcel.readString()
        zone = parcel.readArrayList(ArrayList::class.java.classLoader) as ArrayList<String>
        create_time = parcel.readString()
        last_modify_time = parcel.readString()
    }

    /**
     * The ArrayList fields start empty rather than null, so both writeList calls always have a
     * list to write.
     */
    var a_id: Int? = null
    var title : String? = null
    var content : String? = null
    var image : ArrayList<String> = ArrayList()
    var link_title : String? = null
    var link : String? = null
    var zone : ArrayList<String> = ArrayList()
    var create_time : String? = null
    var last_modify_time : String? = null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(a_id)
        parcel.writeString(title)
        parcel.writeString(content)
        // toList() hands writeList a snapshot of the list, and writeList writes each String as a
        // tagged value.
        parcel.writeList(image.toList())
        parcel.writeString(link_title)
        parcel.writeString(link)
        parcel.writeList(zone.toList())
        parcel.writeString(create_time)
        parcel.writeString(last_modify_time)
    }

    val createTime: String?
        get() {
            // Null stays null. A 19-character value returns its first 10 characters. create_time
            // must be null or at least 10 characters long, otherwise substring throws.
            return create_time?.substring(0, 10)
        }
}
