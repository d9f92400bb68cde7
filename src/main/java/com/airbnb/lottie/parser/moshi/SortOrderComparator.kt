package com.airbnb.lottie.parser.moshi

import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.Keyword
import com.fenveria.tsf.imuse.api.bean.SealTask
import com.fenveria.tsf.model.News

/**
 * The list orders R8 merged into one comparator; [kind] picks the order. 4 and 5 sort record
 * entries by their yyyy-MM-dd key, 6 seal tasks, 7 houses and 9 hot keywords by their sort number,
 * 10 and 11 news newest first by create_time (a news item without one throws, and its caller keeps
 * the fetched order).
 */
class SortOrderComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            4, 5 -> compareValues((a as Map.Entry<*, *>).key as String?, (b as Map.Entry<*, *>).key as String?)
            6 -> (a as SealTask).ta_sort.compareTo((b as SealTask).ta_sort)
            7 -> (a as House).sort.compareTo((b as House).sort)
            9 -> compareValues((a as Keyword).sort, (b as Keyword).sort)
            else -> (b as News).create_time!!.compareTo((a as News).create_time!!)
        }
    }
}
