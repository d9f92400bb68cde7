/*
 * Models a point of interest with its place details, flags and linked events, and travels between
 * components as a Parcelable. When the event list is empty, events are looked up lazily from
 * GlobalDataUtil's shared event list using the ids in es_ids, and the matches are cached in the
 * field. Distance to the user also reads shared state from GlobalDataUtil, creating that singleton
 * if needed. hasEvent, hasContent, choiceEvent and writeToParcel all read event, so any of them
 * can start that lookup.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.util.GlobalDataUtil

class Poi() : Parcelable {

    var id: Int? = null
    var name: String? = null
    var place_name: String? = null
    var number: Int? = null
    var aac_id: Int? = null
    var ac_id: Int? = null

    var lat: Double? = null
    var lng: Double? = null
    var is_into_show: Boolean = false
    var is_virtual_sign: Boolean = false
    var distance: String? = null
        get(){
            // The stored text is parsed as a float and truncated, so "12.7" reads back as "12";
            // null or empty gives null, and non-numeric text throws NumberFormatException.
            return if(field != null && field!!.isNotEmpty()) field!!.toFloat().toInt().toString() else null
        }
        set(value) {

            field = value

        }
    var is_event: Boolean = false
    var is_indoor: Boolean = false
    var es_ids: ArrayList<Int> = arrayListOf()
    var floorName: String? = null
    // When no events are set, they are resolved from the global event list by schedule id
    var event: ArrayList<EventInfo> = arrayListOf()
        get() {
            // The lookup runs only while the list is empty, so once anything has matched, later
            // reads return the cached list; if nothing matches, the search runs again on every
            // read.
            if (field.size == 0 && es_ids.size > 0) {
                es_ids.forEach { es_id ->
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val util = GlobalDataUtil.instance!!
                    val eventGroups = util.eventListData.value
                    var matchedEvent: EventInfo? = null
                    if (eventGroups != null) {
                        // For each id every group is scanned, and continue@groups moves on to the
                        // next group after a hit, so a match in a later group replaces an earlier
                        // one and each id adds at most one event. Example: es_ids [3, 7] where
                        // only 3 matches gives a one-element list.
                        groups@ for (event_group in eventGroups) {
                            for (eventInfo in event_group.list) {
                                for (schedule in eventInfo.schedule) {
                                    if (schedule.es_id == es_id) {
                                        matchedEvent = eventInfo
                                        continue@groups
                                    }
                                }
                            }
                        }
                    }
                    matchedEvent?.let {
                        field.add(it)
                    }
                }
            }
            return field
        }

    val choiceEvent: EventInfo? get() {
        // Returns the last featured event, or null when none is featured.
        return event.lastOrNull { it.featured }
    }
    var area: String? = null
    var address: String? = null
    var web: String? = null
    var tel: String? = null
    var opentime: String? = null
    var code: String? = null
    var code_memo: String? = null
    var image: String? = null
    fun hasEvent(): Boolean {
        return event.size > 0
    }
    fun hasAddr(): Boolean {
        return !address.isNullOrEmpty()
    }
    fun hasWeb(): Boolean {
        return !web.isNullOrEmpty()
    }
    fun hasTel(): Boolean {
        return !tel.isNullOrEmpty()
    }
    fun hasOpenTime(): Boolean {
        return !opentime.isNullOrEmpty()
    }

    fun hasContent():Boolean{
        hasEvent()
        hasAddr()
        hasWeb()
        hasTel()
        hasOpenTime()
        // True when at least one of these is present: events, address, web link, phone or opening
        // time.
        return hasEvent() || hasAddr() || hasWeb() || hasTel() || hasOpenTime()
    }

    val latLng: LatLng
        get() {
            // Throws NullPointerException when lat or lng is null, and disToUser inherits this.
            return LatLng(lat!!, lng!!)
        }
    val disToUser: Double
        get() {
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val util = GlobalDataUtil.instance!!
            // This is the great-circle distance in metres, and userLatLngData must already hold a
            // location.
            return SphericalUtil.computeDistanceBetween(latLng, util.userLatLngData.value)
        }


    fun isOpenDataPoi(): Boolean {
        // Only aac_id values 4, 5 and 6 count; a null or any other value gives false.
        return aac_id == 4 || aac_id == 5 || aac_id == 6
    }

    fun getFirstEventByCategory(category: String): EventInfo? {
        var firstEvent: EventInfo? = null
        // Each matching event overwrites the one before it, so the last match in list order is
        // returned, or null if there is none.
        event.forEachIndexed { _, eventInfo ->
            if (eventInfo.category == category) {
                firstEvent = eventInfo
            }
        }
        return firstEvent
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(place_name)
        parcel.writeValue(number)
        parcel.writeValue(aac_id)
        parcel.writeValue(ac_id)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeByte(if (is_into_show) 1 else 0)
        parcel.writeByte(if (is_virtual_sign) 1 else 0)
        parcel.writeString(distance)
        parcel.writeByte(if (is_event) 1 else 0)
        parcel.writeByte(if (is_indoor) 1 else 0)
        parcel.writeList(es_ids.toList())
        // Reading event here runs the lazy lookup first, so resolved events are written into the
        // parcel.
        parcel.writeList(event.toList())
        parcel.writeString(floorName)
        parcel.writeString(area)
        parcel.writeString(address)
        parcel.writeString(web)
        parcel.writeString(tel)
        parcel.writeString(opentime)
        parcel.writeString(code)
        parcel.writeString(code_memo)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Poi> {
        override fun createFromParcel(parcel: Parcel): Poi {
            return Poi(parcel)
        }

        override fun newArray(size: Int): Array<Poi?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the exact order writeToParcel writes them; each boolean is one byte, and
     * any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        place_name = parcel.readString()
        number = parcel.readValue(Int::class.java.classLoader) as? Int
        aac_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ac_id = parcel.readValue(Int::class.java.classLoader) as? Int
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        is_into_show = parcel.readByte() != 0.toByte()
        is_virtual_sign = parcel.readByte() != 0.toByte()
        distance = parcel.readString()
        is_event = parcel.readByte() != 0.toByte()
        is_indoor = parcel.readByte() != 0.toByte()
        es_ids = parcel.readArrayList(Int::class.java.classLoader) as ArrayList<Int>
        // This assigns the backing field directly, so a non-empty parcelled list means the lazy
        // lookup never runs on the copy.
        event = parcel.readArrayList(EventInfo::class.java.classLoader) as ArrayList<EventInfo>
        floorName = parcel.readString()
        area = parcel.readString()
        address = parcel.readString()
        web = parcel.readString()
        tel = parcel.readString()
        opentime = parcel.readString()
        code = parcel.readString()
        code_memo = parcel.readString()
        image = parcel.readString()
    }
}
