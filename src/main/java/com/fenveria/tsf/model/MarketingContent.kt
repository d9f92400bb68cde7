/*
 * Holds the content of one marketing item. One part is a quiz topic: a title, an answer, a tip, an
 * option list, and left and right option maps keyed by Int. The other part is an image, text, and
 * a u2 url and id. getDragMatchOptionsIndex turns the left map's size into random pairings of
 * 1-based positions. writeToParcel and the Parcel constructor share one field order, and the maps
 * go through writeMap and readHashMap.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

class MarketingContent() : Parcelable {
    var topic_title : String? = null
    var topic_ans :  String? = null
    var topic_tip : String? = null
    var topic_options = ArrayList<String>()
    var topic_left_options : HashMap<Int,String> = HashMap()
    var topic_right_options : HashMap<Int,String> = HashMap()

    var marketing_img : String? = null
    var marketing_text : String? = null
    var marketing_u2_url : String? = null
    var marketing_u2_id: String? = null

    /**
     * Fills two lists with 1..n, where n is the size of topic_left_options, shuffles each one
     * separately, then pairs them by position. Each index appears once on each side. For n = 3,
     * left [2,3,1] and right [1,3,2] give (2,1),(3,3),(1,2). An empty map gives an empty list. The
     * right map's size is not consulted.
     */
    fun getDragMatchOptionsIndex() : ArrayList<Pair<Int,Int>>{
        val drag_match_options_left_index = ArrayList<Int>()
        val drag_match_options_right_index = ArrayList<Int>()
        for(x in 1..topic_left_options.size){
            drag_match_options_left_index.add(x)
            drag_match_options_right_index.add(x)
        }
        Collections.shuffle(drag_match_options_left_index)
        Collections.shuffle(drag_match_options_right_index)
        val result = ArrayList<Pair<Int,Int>>()
        // Uses the same n that filled both lists, so each index y stays in range.
        for(y in 0 until topic_left_options.size){
            result.add(Pair(drag_match_options_left_index[y],drag_match_options_right_index[y]))
        }
        return result
    }

    /**
     * Write order is three strings, the list, the left then right map, then four strings; it must
     * match the constructor below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic_title)
        parcel.writeString(topic_ans)
        parcel.writeString(topic_tip)
        parcel.writeList(topic_options)
        parcel.writeMap(topic_left_options)
        parcel.writeMap(topic_right_options)
        parcel.writeString(marketing_img)
        parcel.writeString(marketing_text)
        parcel.writeString(marketing_u2_url)
        parcel.writeString(marketing_u2_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketingContent> {
        override fun createFromParcel(parcel: Parcel): MarketingContent {
            return MarketingContent(parcel)
        }

        override fun newArray(size: Int): Array<MarketingContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order; the list and maps come back through unchecked casts to their
     * typed forms.
     */
    constructor(parcel: Parcel) : this() {
        topic_title = parcel.readString()
        topic_ans = parcel.readString()
        topic_tip = parcel.readString()
        topic_options = parcel.readArrayList(ArrayList::class.java.classLoader) as ArrayList<String>
        topic_left_options = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<Int, String>
        topic_right_options = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<Int, String>
        marketing_img = parcel.readString()
        marketing_text = parcel.readString()
        marketing_u2_url = parcel.readString()
        marketing_u2_id = parcel.readString()
    }
}
