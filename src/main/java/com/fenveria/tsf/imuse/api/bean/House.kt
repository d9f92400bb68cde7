/*
 * A serializable house entry whose colour field holds hex digits without the '#'; colour_2 parses
 * them into an Android colour int.
 */
package com.fenveria.tsf.imuse.api.bean

import android.graphics.Color
import java.io.Serializable

data class House(val title: String?, val zone_zh: String?, val zone_en: String? = "nmns",
                 val image: String?, val colour: String? = "20ba76", val sort: Int = 0,
                 val type : Int? = null,
                 val c_id : Int = -1): Serializable {
    fun getColourString(): String {
        var  colour_2: String = "#" + "20ba76"
        try {
            colour_2 = "#" + this.colour
        } catch (e: Exception) {
        }
        return colour_2
    }

    val colour_2: Int get() {
        // Color.parseColor throws on anything but a valid hex form, so a null colour (which
        // becomes "#null") or "xyz" keeps the 20ba76 default.
        var  colour_2: Int = Color.parseColor("#" + "20ba76")
        try {
            colour_2 = Color.parseColor("#" + this.colour)
        } catch (e: Exception) {
        }

        return colour_2
    }
}
