/*
 * Makes a user record parcelable as two maps, theme_guide then event. Both are written and read
 * back in that order, and each read passes the class loader of the record type stored in that map.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

class UserRecord() : Parcelable {
    var theme_guide: HashMap<String, ArrayList<ThemeRecord>> = HashMap()
    var event: HashMap<String, ArrayList<EventRecord>> = HashMap()

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        // The unchecked cast fits only because writeToParcel writes the maps in this same order.
        theme_guide = parcel.readHashMap(ThemeRecord::class.java.classLoader)
                as HashMap<String, ArrayList<ThemeRecord>>
        event = parcel.readHashMap(EventRecord::class.java.classLoader)
                as HashMap<String, ArrayList<EventRecord>>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(theme_guide.toMap())
        parcel.writeMap(event.toMap())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserRecord> {
        override fun createFromParcel(parcel: Parcel): UserRecord = UserRecord(parcel)

        override fun newArray(size: Int): Array<UserRecord?> = arrayOfNulls(size)
    }
}
