/*
 * Handles a search result by turning its untyped data into a map from key to TortaNor lists, tags
 * each event with the poi_id of its first schedule, then publishes the list stored under the
 * constructor's key. As a Gson object constructor it always throws, with the key in the exception.
 */
package app.event

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.ResultCallback

class ClickListenerIndexed(val key: String, val kind: Int) : ResultCallback,
    ObjectConstructor<Any> {
    override fun onError(exception: Exception) {
    }

    override fun construct(): Any {
        when (kind) {
            1 -> {
                throw JsonIOException(key)
            }
            else -> {
                throw JsonIOException(key)
            }
        }
    }

    override fun onResult(resultShell: ResultShell) {
        val me = AppUtils.getGson()
        // The data is written back to JSON so that Gson can reparse it with the TypeToken into
        // typed objects.
        val json = me.toJson(resultShell.data)
        if (resultShell.result) {
            val map =
                (me.fromJson(
                    json,
                    object : TypeToken<HashMap<String, ArrayList<TortaNor>>>() {}.type
                ) as HashMap<String, ArrayList<TortaNor>>)
            for (i in map.entries) {
                for (e in i.value) {
                    for (s in e.event) {
                        s.pId = s.schedule[0].poi_id
                    }
                }
            }
            val eventList = ArrayList<TortaNor>()
            val result = map[key]
            result?.forEach {
                if (!it.expire) {
                    eventList.add(it)
                }
            }
            // Only unexpired entries are posted, while the cache keeps the full list. A missing
            // key posts an empty list and leaves the cache unchanged.
            SelectionState.liveData.postValue(eventList)
            result?.let { SelectionState.cache[key] = it }
        }
    }
}
