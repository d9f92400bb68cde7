/*
 * Describes one dated occurrence of an event with its time, address, memo and poi_id, parcelled in
 * the order es_id, date, time, addr, memo, poi_id. isExpire turns the date and time text into an
 * instant and compares it with the current clock.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventSchedule() : Parcelable {

    var es_id: Int? = null
    var addr: String? = null
    var date: String? = null
    var time: String? = null
    var memo: String? = null
    var poi_id: Int? = null
    constructor(parcel: Parcel) : this() {
        es_id = parcel.readValue(Int::class.java.classLoader) as? Int
        date = parcel.readString()
        time = parcel.readString()
        addr = parcel.readString()
        memo = parcel.readString()
        poi_id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Parses "date time" with yyyy/MM/dd HH:mm. For a time of "10:00-17:00" only "17:00" is used,
     * and a null time becomes "00:00", the start of that day. A null date or text that fails to
     * parse leaves the instant at 0, so the entry counts as expired.
     */
    fun isExpire(): Boolean {
        var time: Long? = null
        var dateString = this.date
        if (dateString != null) {
            // For a range "start-end" the end part is used
            if (dateString.contains("-")) {
                dateString = dateString.split("-")[1]
            }

            // Locale.TAIWAN sets only the formatting symbols; the time zone is still the device
            // default.
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
            var date: Date?
            date = try {
                var timeString : String? = this.time
                timeString = if (this.time != null) {
                    if (this.time!!.contains("-")) {
                        timeString = this.time!!.split("-")[1]
                    }

                    if (timeString == null) {
                        timeString = "00:00"
                    }

                    timeString
                }
                else {
                    "00:00"
                }

                sdf.parse(dateString + " " + timeString)
            } catch (exception: ParseException) {
                null
            }

            if (date != null)
            {
                time = date?.time
            }
        }

        return ((time ?: 0) < System.currentTimeMillis())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(es_id)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(addr)
        parcel.writeString(memo)
        parcel.writeValue(poi_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventSchedule> {
        override fun createFromParcel(parcel: Parcel): EventSchedule {
            return EventSchedule(parcel)
        }

        override fun newArray(size: Int): Array<EventSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
