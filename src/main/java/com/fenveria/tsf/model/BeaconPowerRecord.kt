/*
 * A Room entity with one row per calendar day, holding the reportedMac strings recorded for that
 * date. PushConverters, applied through @TypeConverters, handle the list column. The class is also
 * Parcelable, writing the date and then the list.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import app.db.PushConverters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity
@TypeConverters(PushConverters::class)
class BeaconPowerRecord (): Parcelable {
    /**
     * The key is the yyyy/MM/dd date string, so every record created on the same day shares one
     * key.
     */
    @PrimaryKey
    var date:String
    var reportedMac: ArrayList<String>
    init {
        // New instances default to today's date in the device's default time zone, with an empty
        // list.
        val today = Date()
        date = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(today)
        reportedMac = ArrayList<String>()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeList(reportedMac.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeaconPowerRecord> {
        override fun createFromParcel(parcel: Parcel): BeaconPowerRecord {
            return BeaconPowerRecord(parcel)
        }

        override fun newArray(size: Int): Array<BeaconPowerRecord?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // The init block has already set today's date, and this line overwrites it; a null date in
        // the parcel throws through !!.
        date = parcel.readString()!!
        reportedMac = parcel.readArrayList(ArrayList::class.java.classLoader) as ArrayList<String>
    }


}
