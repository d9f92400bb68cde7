package samples

import android.content.Context
import com.fenveria.tsf.wikitude_ar.util.SampleCategory
import com.fenveria.tsf.wikitude_ar.util.SampleData
import org.json.JSONArray

/** Reads the AR sample list (categories of architect worlds) shipped in the app's assets. */
object SampleCategoryLoader {

    private const val SAMPLES_FILE = "samples/samples.json"

    @JvmStatic
    fun read(context: Context): String =
        context.assets.open(SAMPLES_FILE).bufferedReader().use { it.readText() }

    /** [json] is an array of {"name", "samples": [{"name", "path"}]}. */
    @JvmStatic
    fun load(json: String): ArrayList<SampleCategory> {
        val categories = ArrayList<SampleCategory>()
        val array = JSONArray(json)
        for (i in 0 until array.length()) {
            val category = array.getJSONObject(i)
            val samples = ArrayList<SampleData>()
            val items = category.getJSONArray("samples")
            for (j in 0 until items.length()) {
                val item = items.getJSONObject(j)
                samples.add(SampleData(item.getString("name"), item.getString("path")))
            }
            categories.add(SampleCategory(category.getString("name"), samples))
        }
        return categories
    }
}
