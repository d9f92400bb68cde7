/*
 * Holds five lists of NoticeContent, one for each HouseType case in getNotice, and passes them as
 * a Parcel. The lists are written one after another and read back in the same order. getNotice
 * returns one list for a house type. When no type is given, it uses the houseType from
 * AppUtils.getGlobalData() at the moment of the call.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.util.AppUtils

class Notice() : Parcelable {
    companion object CREATOR: Parcelable.Creator<Notice> {
        override fun createFromParcel(parcel: Parcel): Notice {
            return Notice(parcel)
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // The reads run in the same order as the writes: ntsec, nmmst, nmns, nmmba, then nstm.
        // Each list is read with NoticeContent's class loader.
        ntsec = parcel.readArrayList(NoticeContent::class.java.classLoader) as ArrayList<NoticeContent>
        nmmst = parcel.readArrayList(NoticeContent::class.java.classLoader) as ArrayList<NoticeContent>
        nmns = parcel.readArrayList(NoticeContent::class.java.classLoader) as ArrayList<NoticeContent>
        nmmba = parcel.readArrayList(NoticeContent::class.java.classLoader) as ArrayList<NoticeContent>
        nstm = parcel.readArrayList(NoticeContent::class.java.classLoader) as ArrayList<NoticeContent>
    }


    var ntsec: ArrayList<NoticeContent> = ArrayList()
    var nmmst: ArrayList<NoticeContent> = ArrayList()
    var nmns: ArrayList<NoticeContent> = ArrayList()
    var nmmba: ArrayList<NoticeContent> = ArrayList()
    var nstm: ArrayList<NoticeContent> = ArrayList()

    /**
     * The default argument is evaluated on each call that leaves out type, so a change in the
     * global houseType shows up on the next call.
     */
    fun getNotice(type: HouseType? = AppUtils.getGlobalData().houseType): ArrayList<NoticeContent> {
        // For a matching type, the stored list itself is returned, so changes to it alter this
        // Notice. For null or any other value, a new empty list is returned that is not kept.
        return when(type) {
            HouseType.NTSEC -> ntsec
            HouseType.NMMST -> nmmst
            HouseType.NMNS -> nmns
            HouseType.NMMBA -> nmmba
            HouseType.NSTM -> nstm
            else -> ArrayList()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is copied with toList() and then written as a whole. An empty list is written
        // as an empty list.
        parcel.writeList(ntsec.toList())
        parcel.writeList(nmmst.toList())
        parcel.writeList(nmns.toList())
        parcel.writeList(nmmba.toList())
        parcel.writeList(nstm.toList())
    }
}
