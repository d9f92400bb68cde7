package com.google.mlkit.common.sdkinternal

import app.event.ClickListenerIndexed
import app.event.SelectionState
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.util.AppUtils
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import java.util.TreeMap
import java.util.TreeSet

/**
 * One class serves several roles R8 merged; [kind] picks the behaviour. Kind 4 writes barcodes,
 * kinds 13 to 15 build Gson's sorted set, list and sorted map. The screens' view models hold one
 * each (kinds 20 to 29) and call none of its members.
 */
class DispatchingConstructor(@JvmField val kind: Int) : ObjectConstructor<Any> {

    fun encode(contents: String?, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix {
        return MultiFormatWriter().encode(contents, format, width, height, hints)
    }

    override fun construct(): Any {
        return when (kind) {
            13 -> TreeSet<Any>()
            15 -> TreeMap<Any, Any>()
            else -> ArrayList<Any>()
        }
    }

    companion object {
        // The official events (theme guides) of the current house, expired ones included; null
        // before they have been loaded.
        @JvmStatic
        fun cachedThemeGuides(): List<TortaNor>? {
            return SelectionState.cache[AppUtils.getGlobalData().houseType.toString()]
        }

        // Requests the current house's theme guides; the callback posts the open ones and caches
        // them all under the house type.
        @JvmStatic
        fun requestThemeGuides() {
            val houseType = AppUtils.getGlobalData().houseType.toString()
            AppUtils.sendRequestWithParams("get_theme_guide", hashMapOf("zone" to houseType), ClickListenerIndexed(houseType, 0))
        }
    }
}
