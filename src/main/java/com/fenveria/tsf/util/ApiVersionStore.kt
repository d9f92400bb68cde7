/*
 * Keeps the newest timestamp seen for each API title and saves the map as Gson JSON under the "api
 * version" preference whenever an update adds or raises any entry. Updates are synchronized on the
 * instance, so concurrent calls merge one after another.
 */
package com.fenveria.tsf.util

import org.json.JSONArray

class ApiVersionStore
{
    private val tag = javaClass.simpleName
    private val gson = AppUtils.gson
    private val apiVersions: HashMap<String, Long> by lazy { HashMap<String, Long>() }

    @Synchronized
    fun updateApiVersions(newVersionsData: String)
    {
        var changed = false

        // newVersionsData is a JSON array of objects with "title" and "timestamp"
        val versionsJSONArr = JSONArray(newVersionsData)
        // With stored {a=5}, the input [{title:a,timestamp:3},{title:b,timestamp:1}] keeps a at 5,
        // adds b and saves, because changed becomes true.
        findVersionLoop@ for (i1 in 0 until versionsJSONArr.length())
        {
            val versionObj = versionsJSONArr.getJSONObject(i1)
            // Objects missing either key are skipped; malformed JSON or an element that is not an
            // object throws JSONException.
            if (versionObj.has("title") && versionObj.has("timestamp"))
            {
                val versionTitle = versionObj.getString("title")
                val versionTimestamp = versionObj.getLong("timestamp")

                when
                {
                    apiVersions.containsKey(versionTitle) ->
                    {
                        val oldVersionTimestamp = apiVersions[versionTitle]
                        // Only a strictly newer timestamp replaces the stored one; an equal
                        // timestamp leaves changed false.
                        if (oldVersionTimestamp!! < versionTimestamp)
                        {
                            apiVersions[versionTitle] = versionTimestamp
                            changed = true
                        }
                    }
                    else ->
                    {
                        apiVersions[versionTitle] = versionTimestamp
                        changed = true
                    }
                }
            }
            else
            {
                versionObj.has("title")
                versionObj.has("timestamp")
            }
        }
        apiVersions.toString()

        if (changed)
        {
            val versionsJsonStr = gson.toJson(apiVersions)
            AppUtils.savePreference("api version", false, versionsJsonStr)
        }
    }

    companion object
    {
        @JvmField
        var instance: ApiVersionStore? = null
    }
}
