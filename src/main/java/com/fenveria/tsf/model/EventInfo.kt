/*
 * Holds one event's details and passes them between Android components as a Parcelable, with the
 * companion CREATOR rebuilding instances from the parcel stream. Zone strings are turned into a
 * HouseType or a colour resource by matching them against Chinese labels when the default locale's
 * language is "zh", and against lowercase codes otherwise. Expiry is decided by the EventSchedule
 * entries in schedule, and getScheduleStringList groups their dates into runs of consecutive days.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.util.MuseumUiUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EventInfo() : Parcelable {

    var e_id: Int? = null
    var title: String? = null
    /**
     * category, showCategory and distance are neither written nor read in the parcel, so a copy
     * rebuilt by CREATOR has null, false and null for them.
     */
    var category: String? = null
    var image: ArrayList<String> = arrayListOf()
    var content: String? = null
    var target: String? = null
    var fee: String? = null
    var lang_service: String? = null
    var video: String? = null
    var audio: String? = null
    var link_title : String? = null
    var link : String? = null
    var form: String? = null
    var zone: ArrayList<String> = arrayListOf()
    var sdg: ArrayList<Int> = arrayListOf()
    var floor_number : Int? = null
    var featured: Boolean = false
    var area: ArrayList<String> = arrayListOf()
    var dates: ArrayList<String> = arrayListOf("  /  ")
    var showCategory: Boolean = false
    var distance: Int? = null
    var schedule: ArrayList<EventSchedule> = arrayListOf()
    var pId : Int? = null

    /**
     * Reads values in exactly the order writeToParcel writes them; nullable Ints go through
     * readValue, so a written null comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this() {
        e_id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        content = parcel.readString()
        target = parcel.readString()
        fee = parcel.readString()
        lang_service = parcel.readString()
        video = parcel.readString()
        audio = parcel.readString()
        link_title = parcel.readString()
        link = parcel.readString()
        form = parcel.readString()
        zone = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        sdg = parcel.readArrayList(Int::class.java.classLoader) as ArrayList<Int>
        floor_number = parcel.readValue(Int::class.java.classLoader) as? Int
        featured = parcel.readByte() != 0.toByte()
        area = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        dates = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        // The EventSchedule class loader is passed so that its Parcelable elements can be
        // recreated.
        schedule = parcel.readArrayList(EventSchedule::class.java.classLoader) as ArrayList<EventSchedule>
        pId = parcel.readValue(Int::class.java.classLoader) as? Int
        image = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
    }

    /**
     * Matching is exact and case-sensitive: the Chinese label is used under any Chinese locale,
     * and the lowercase code is used otherwise. Anything else falls back to TSF; for example,
     * "nmns" gives NMNS under an English locale but TSF under a Chinese one. The parameter shadows
     * the zone list field.
     */
    fun getHouseType(zone : String): HouseType {
        val appLanguage = Locale.getDefault().language
        return if (zone == if (appLanguage.contentEquals("zh"))"科博館" else "nmns") {
            HouseType.NMNS
        }
        else if (zone == if (appLanguage.contentEquals("zh")) "海科館" else "nmmst") {
            HouseType.NMMST
        }
        else if (zone == if (appLanguage.contentEquals("zh")) "科工館" else "nstm") {
            HouseType.NSTM
        }
        else if (zone == if (appLanguage.contentEquals("zh")) "科教館" else "ntsec") {
            HouseType.NTSEC
        }
        else if (zone == if (appLanguage.contentEquals("zh")) "海生館" else "nmmba") {
            HouseType.NMMBA
        }
        else HouseType.TSF
    }

    /**
     * Walks schedule in stored order, expecting dates in yyyy/MM/dd form, and merges dates exactly
     * one day apart into "start ~ end" entries. For example, dates on day 1, 2, 3 and then day 5
     * add "day1 ~ day3" when day 5 is reached. A run of one day is added as the bare date. An
     * unparsable lastDate throws ParseException.
     */
    @Throws(ParseException::class)
    fun getScheduleStringList() {
        val retDateStringList = arrayListOf<String>()
        var startDate : String? = null
        var lastDate: String? = null

        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val c = Calendar.getInstance()

        for (item in schedule) {
            if (startDate == null) {
                startDate = item.date
                lastDate = item.date
                continue
            }

            // lastDate is always set together with startDate, so it is non-null here. It is moved
            // forward one day and formatted back to text so that it can be compared with item.date
            // as a string.
            c.time = sdf.parse(lastDate!!)!!
            c.add(Calendar.DAY_OF_YEAR, 1)
            val nextDateString = sdf.format(c.time)
            if (nextDateString == item.date) {
                lastDate = item.date
                continue
            } else {
                if (startDate != lastDate)
                    retDateStringList.add(startDate + " ~ " + lastDate)
                else
                    retDateStringList.add(startDate)
            }

            startDate = item.date
            lastDate = item.date
        }


        for (item in retDateStringList) {

        }
    }

    /**
     * Uses the same zone matching and order as getHouseType, but picks colour resource 0 to 4 or
     * the default, and returns what MuseumUiUtil.getColorRes gives for it.
     */
    fun getZoneColor(zone : String): Int
    {
        val appLanguage = Locale.getDefault().language
        return MuseumUiUtil.getColorRes(when(zone) {
            (if (appLanguage.contentEquals("zh")) "科博館" else "nmns") -> R.color.main_map_house_zone_color_0
            (if (appLanguage.contentEquals("zh")) "海科館" else "nmmst") -> R.color.main_map_house_zone_color_1
            (if (appLanguage.contentEquals("zh")) "科工館" else "nstm") -> R.color.main_map_house_zone_color_2
            (if (appLanguage.contentEquals("zh")) "科教館" else "ntsec") -> R.color.main_map_house_zone_color_3
            (if (appLanguage.contentEquals("zh")) "海生館" else "nmmba") -> R.color.main_map_house_zone_color_4
            else -> R.color.main_map_house_zone_color_default
        })
    }

    /**
     * Mirrors getZoneColor with the blue colour set, so a new zone needs an entry in both.
     */
    fun getZoneDarkColor(zone : String): Int
    {
        val appLanguage = Locale.getDefault().language
        return MuseumUiUtil.getColorRes(when(zone) {
            (if (appLanguage.contentEquals("zh")) "科博館" else "nmns") -> R.color.main_map_house_zone_blue_color_0
            (if (appLanguage.contentEquals("zh")) "海科館" else "nmmst") -> R.color.main_map_house_zone_blue_color_1
            (if (appLanguage.contentEquals("zh")) "科工館" else "nstm") -> R.color.main_map_house_zone_blue_color_2
            (if (appLanguage.contentEquals("zh")) "科教館" else "ntsec") -> R.color.main_map_house_zone_blue_color_3
            (if (appLanguage.contentEquals("zh")) "海生館" else "nmmba") -> R.color.main_map_house_zone_blue_color_4
            else -> R.color.main_map_house_zone_blue_color_default
        })
    }

    /**
     * Only http or https URLs count, as judged by URLUtil.isNetworkUrl; an empty string or a local
     * path gives false.
     */
    fun hasAudio(): Boolean {
        return (audio != null && URLUtil.isNetworkUrl(audio))
    }

    /**
     * Unlike hasAudio, any non-empty string counts and no URL check is made.
     */
    fun hasVideo(): Boolean {
        return !(video.isNullOrEmpty())
    }

    /**
     * True only when every schedule entry has expired; an empty schedule also gives true, because
     * all on an empty list is true.
     */
    fun isExpire(): Boolean {
        return schedule.all { it.isExpire() }
    }

    /**
     * This field order is the wire format that the parcel constructor reads back, so a new field
     * must go in at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(e_id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(target)
        parcel.writeString(fee)
        parcel.writeString(lang_service)
        parcel.writeString(video)
        parcel.writeString(audio)
        parcel.writeString(link_title)
        parcel.writeString(link)
        parcel.writeString(form)
        parcel.writeList(zone)
        parcel.writeList(sdg)
        parcel.writeValue(floor_number)
        // Stored as one byte, 1 or 0, because the reader compares it with zero.
        parcel.writeByte(if (featured) 1 else 0)
        parcel.writeList(area)
        parcel.writeList(dates)
        parcel.writeList(schedule)
        parcel.writeValue(pId)
        parcel.writeList(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventInfo> {

        /**
         * Three blank events, built on first access and then shared by every caller.
         */
        val initData: ArrayList<EventInfo> by lazy {
            arrayListOf<EventInfo>(EventInfo(), EventInfo(), EventInfo())
        }

        override fun createFromParcel(parcel: Parcel): EventInfo {
            return EventInfo(parcel)
        }

        override fun newArray(size: Int): Array<EventInfo?> {
            return arrayOfNulls(size)
        }
    }
}
