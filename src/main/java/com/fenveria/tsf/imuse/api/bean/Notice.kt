/*
 * Holds one NoticeContent list per house type and picks the list for a given HouseType.
 */
package com.fenveria.tsf.imuse.api.bean

import com.fenveria.tsf.emnu.HouseType

class Notice {
    var ntsec = arrayListOf<NoticeContent>()
    var nmmst = arrayListOf<NoticeContent>()
    var nmns = arrayListOf<NoticeContent>()
    var nmmba = arrayListOf<NoticeContent>()
    var nstm = arrayListOf<NoticeContent>()
    /**
     * Returns the stored list itself, not a copy, so caller changes show here; unmatched house
     * types get nmns.
     */
    fun getNotice(houseType: HouseType): ArrayList<NoticeContent> {
        return when (houseType) {
            HouseType.NTSEC -> ntsec
            HouseType.NMMST -> nmmst
            HouseType.NMNS -> nmns
            HouseType.NMMBA -> nmmba
            HouseType.NSTM -> nstm
            else -> nmns
        }
    }
}
