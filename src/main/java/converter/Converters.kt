package converter

import com.fenveria.tsf.util.GsonProvider

/** News keeps its image and zone lists as JSON text. */
object Converters {
    @JvmStatic
    fun list2String(list: List<String>?): String = GsonProvider.getGson().toJson(list)
}
