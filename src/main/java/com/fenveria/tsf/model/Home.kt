/*
 * Holds a hot_menu list of strings and a list of News items and implements Parcelable, with a
 * CREATOR that builds instances through the Parcel constructor.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class Home() : Parcelable {
    var hot_menu = ArrayList<String>()
    var news = ArrayList<News>()

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            return Home(parcel)
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }

}
