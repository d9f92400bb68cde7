/*
 * Models a group as a list of GroupInfo records plus a list of GroupMember entries, and finds out
 * who the admin is and whether this device is that admin by matching device_id against
 * AppGlobals.deviceId. GroupInfo stores times as "yyyy-MM-dd HH:mm:ss" strings and turns them into
 * epoch milliseconds, display strings or a count of minutes. All three classes are Parcelable, and
 * each writes and reads its fields in one fixed matching order. The nested classes are rebuilt
 * through their own CREATOR objects when the outer lists are read back.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.GroupMemberNameComparator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class FriendGroup : Parcelable {

    /**
     * These are compared with GroupMember.role by exact, case-sensitive string equality.
     */
    val ADMIN = "admin"
    val USER = "user"

    var info: java.util.ArrayList<GroupInfo> = ArrayList()
    var members: java.util.ArrayList<GroupMember> = ArrayList()

    constructor() : super()

    /**
     * If several members are admin, the last one in list order wins; if none is, the !! throws
     * NullPointerException.
     */
    fun getCreatorData(): FriendGroup.GroupMember {
        var creator: FriendGroup.GroupMember? = null
        for (member in members) {
            if (member.role == ADMIN)
                creator = member
        }

        return creator!!
    }

    /**
     * Only roles exactly equal to USER are kept, so admins and members with a null or any other
     * role are left out.
     */
    fun getMemberOnly(): ArrayList<GroupMember> {
        var memberOnly = ArrayList<FriendGroup.GroupMember>()

        for (i in members.indices) {
            if (members[i].role == USER)
                memberOnly.add(members[i])
        }

        // 如果自己是建立者，那排序一下
        if (isCreator()) {
            val comparator = GroupMemberNameComparator()
            Collections.sort(memberOnly, comparator)
        }

        return memberOnly
    }

    /**
     * The last member whose device_id matches decides the result; if no member matches, the answer
     * is false.
     */
    fun isCreator() : Boolean {
        var flag = false
        for (item in members) {
            if (item.device_id == AppGlobals.deviceId) {
                // 自己是否為建立者
                flag = item.role == ADMIN
            }
        }

        return flag
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // info goes first and members second, which is the order the Parcel constructor reads
        // them.
        parcel.writeList(info.toList())
        parcel.writeList(members.toList())
    }

    constructor(parcel: Parcel) : this() {
        info = parcel.readArrayList(GroupInfo::class.java.classLoader) as ArrayList<GroupInfo>
        members = parcel.readArrayList(GroupMember::class.java.classLoader) as ArrayList<GroupMember>
    }

    companion object CREATOR : Parcelable.Creator<FriendGroup> {
        override fun createFromParcel(parcel: Parcel): FriendGroup {
            return FriendGroup(parcel)
        }

        override fun newArray(size: Int): Array<FriendGroup?> {
            return arrayOfNulls(size)
        }
    }


    /** 群組基本資料 */
    class GroupInfo : Parcelable {
        /**
         * -1 stays the value until the field is set.
         */
        var id: Int = -1 // 群組id
        var key: String? = null
        var title: String? = null   // 標題
        var remind_time: String? = null   // YYYY-MM-dd HH:mm:ss
        var collection_time: String? = null   // YYYY-MM-dd HH:mm:ss
        var ap_id: String? = null   // 關聯的AP
        var start_timestamp: String? = null   // YYYY-MM-dd HH:mm:ss
        var end_timestamp: String? = null   // YYYY-MM-dd HH:mm:ss
        var location_enabled: String = "N" // 是否啟動位置分享

        // 此群組，所對應到的旅程
        var trip_id: Int? = null

        constructor() : super()

        /**
         * Returns true if any of the five time or AP fields differ. id, key, title,
         * location_enabled and trip_id are not compared. Plain string equality is used, so null
         * and "" count as different.
         */
        fun groupInfoDiff(other: GroupInfo): Boolean {
            var flag = false
            if (other.remind_time != remind_time) flag = true
            if (other.collection_time != collection_time) flag = true
            if (other.ap_id != ap_id) flag = true
            if (other.start_timestamp != start_timestamp) flag = true
            if (other.end_timestamp != end_timestamp) flag = true

            return flag
        }

        @Throws(ParseException::class)
        fun getRemindTimeLong(): Long? {
            if (TextUtils.isEmpty(remind_time)) return null
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            val date = sdf.parse(remind_time!!)
            return if (date != null) date.time else null
        }

        @Throws(ParseException::class)
        fun getGatheringTime(): Long? {
            if (TextUtils.isEmpty(collection_time)) return null
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            val date = sdf.parse(collection_time!!)
            return if (date != null) date.time else null
        }

        @Throws(ParseException::class)
        fun getRemindMin(): String? {
            if (remind_time == null || remind_time!!.length == 0 ) {
                return null
            }
            if (collection_time == null || collection_time!!.length == 0) {
                return null
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            val startDate = sdf.parse(remind_time!!)!!.time
            val endDate = sdf.parse(collection_time!!)!!.time
            // The value is negative when collection_time comes before remind_time; the sign
            // carries through the truncating divisions.
            val diff = endDate - startDate
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)
            // 提醒時間到集合時間相差的總分鐘數
            var diffResult = 0L
            diffResult += diffDays * 24 * 60
            diffResult += diffHours * 60
            diffResult += diffMinutes
            return Integer.toString(diffResult.toInt())
        }

        @Throws(ParseException::class)
        fun getStartingTimeLong(): Long? {
            if (TextUtils.isEmpty(start_timestamp)) return null
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            val date = sdf.parse(start_timestamp!!)
            return if (date != null) date.time else null
        }

        @Throws(ParseException::class)
        fun getEndTimeLong(): Long? {
            if (TextUtils.isEmpty(end_timestamp)) return null
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            val date = sdf.parse(end_timestamp!!)
            return if (date != null) date.time else null
        }

        @Throws(ParseException::class)
        fun getStartingTime(): String? {
            var result: String? = null
            if (!start_timestamp.isNullOrEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
                val sdf2 = SimpleDateFormat("yyyy / MM / dd HH:mm", Locale.TAIWAN)
                val date = sdf.parse(start_timestamp!!)
                if (date != null) {
                    result = sdf2.format(date)
                }
            }
            return result
        }

        @Throws(ParseException::class)
        fun getEndTime(): String? {
            var result: String? = null
            if (!end_timestamp.isNullOrEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
                val sdf2 = SimpleDateFormat("yyyy / MM / dd HH:mm", Locale.TAIWAN)
                val date = sdf.parse(end_timestamp!!)
                if (date != null) {
                    result = sdf2.format(date)
                }
            }
            return result
        }

        @Throws(ParseException::class)
        fun getCollectionTime(): String? {
            var result: String? = null
            if (!collection_time.isNullOrEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
                val sdf2 = SimpleDateFormat("yyyy / MM / dd HH:mm", Locale.TAIWAN)
                val date = sdf.parse(collection_time!!)
                if (date != null) {
                    result = sdf2.format(date)
                }
            }
            return result
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // id is a primitive and uses writeInt, while trip_id uses writeValue so that a null
            // value is kept.
            parcel.writeInt(id)
            parcel.writeString(key)
            parcel.writeString(title)
            parcel.writeString(remind_time)
            parcel.writeString(collection_time)
            parcel.writeString(ap_id)
            parcel.writeString(start_timestamp)
            parcel.writeString(end_timestamp)
            parcel.writeString(location_enabled)
            parcel.writeValue(trip_id)
        }

        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            key = parcel.readString()
            title = parcel.readString()
            remind_time = parcel.readString()
            collection_time = parcel.readString()
            ap_id = parcel.readString()
            start_timestamp = parcel.readString()
            end_timestamp = parcel.readString()
            // The !! holds because location_enabled is a non-null property and was always written
            // as a string.
            location_enabled = parcel.readString()!!
            // readValue returns null when trip_id was null, and as? keeps that null instead of
            // failing.
            trip_id = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        companion object CREATOR : Parcelable.Creator<GroupInfo> {
            override fun createFromParcel(parcel: Parcel): GroupInfo {
                return GroupInfo(parcel)
            }

            override fun newArray(size: Int): Array<GroupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    class GroupMember : Parcelable {

        var id: String? = null
        var name: String? = null
        var tel: String? = null
        var device_id: String? = null
        /**
         * This role string is what FriendGroup's role checks compare against ADMIN and USER.
         */
        var role: String? = null           // "admin" /  "user"
        /**
         * lat and lng are non-null primitives that default to 0.0, so a member with no position
         * reads back as 0.0 and not as null.
         */
        var lat = 0.0
        var lng = 0.0
        var number = 0
        var trip_auth = "Y"
        var updateTimestamp: String? = null  // lat,lng更新的時間

        constructor() : super()

        fun isYou(): Boolean {
            // If both device_id and AppGlobals.deviceId are null, this still returns true.
            return AppGlobals.deviceId == device_id
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(tel)
            parcel.writeString(device_id)
            parcel.writeString(role)
            // The primitive doubles and int are written with their typed calls and must be read
            // back in the same order.
            parcel.writeDouble(lat)
            parcel.writeDouble(lng)
            parcel.writeInt(number)
            parcel.writeString(trip_auth)
            parcel.writeString(updateTimestamp)
        }

        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            name = parcel.readString()
            tel = parcel.readString()
            device_id = parcel.readString()
            role = parcel.readString()
            lat = parcel.readDouble()
            lng = parcel.readDouble()
            number = parcel.readInt()
            // The !! holds because trip_auth is non-null and is written as a string.
            trip_auth = parcel.readString()!!
            updateTimestamp = parcel.readString()
        }

        companion object CREATOR : Parcelable.Creator<GroupMember> {
            override fun createFromParcel(parcel: Parcel): GroupMember {
                return GroupMember(parcel)
            }

            override fun newArray(size: Int): Array<GroupMember?> {
                return arrayOfNulls(size)
            }
        }
    }
}
