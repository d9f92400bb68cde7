/*
 * Adapts a Retrofit Callback to two MutableLiveData holders, with mode choosing between a version
 * lookup and a records request. In mode 0 the version_code text goes to the first holder, and on
 * failure a connection-failure message goes to the second. In any other mode the Record body's
 * event and news maps are flattened into two lists. Each map's entries are sorted with
 * SortOrderComparator, and each record is stamped with its map key reformatted as a date. The
 * lists are posted to the first and second holders; a failure or unsuccessful response posts null
 * to both instead.
 */
package com.fenveria.tsf.imuse.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.parser.moshi.SortOrderComparator
import com.google.gson.JsonObject
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.EventRecord
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.NewsRecord
import com.fenveria.tsf.imuse.api.bean.Record
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/** Posts the result of an API request to two live data holders; [mode] selects which request is handled. */
class RecordsCallback<T>(private val firstLiveData: MutableLiveData<Any?>, private val secondLiveData: MutableLiveData<Any?>, private val mode: Int)
    : Callback<T> {

    override fun onFailure(call: Call<T>, e: Throwable) {
        val secondLiveData = this.secondLiveData
        when(mode) {
            0 -> {
                // Only the message is posted; the first holder keeps whatever it held.
                secondLiveData.postValue(IMuseumApplication.instance?.getString(R.string.common_connection_fail))
            }
            else -> {
                firstLiveData.postValue(null)
                secondLiveData.postValue(null)
                e.message
            }
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val secondLiveData = this.secondLiveData
        val firstLiveData = this.firstLiveData
        when(mode) {
            0 -> {
                // If data is null or has no version_code, nothing is posted at all, so the first
                // holder keeps its previous value.
                val version = (response.body() as IMuseResponse<*>?)?.data as JsonObject?
                if (version != null && version.has("version_code")) {
                    // JsonElement.toString gives JSON text, so a numeric 12 posts "12" while a
                    // string value keeps its quotes, as "\"12\"".
                    firstLiveData.postValue(((response.body() as IMuseResponse<*>?)?.data as JsonObject?)?.get("version_code")
                        .toString())
                }
            }
            else -> {
                // Each map key is a date string, and every record in the list under that key
                // receives it as its time.
                if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    val event = ArrayList<EventRecord>()
                    val news = ArrayList<NewsRecord>()
                    ((response.body() as IMuseResponse<*>?)?.data as Record?)?.event?.let {it2 ->
                        it2.entries.sortedWith(SortOrderComparator(4)).let {sortedEntries ->
                            for (i in sortedEntries.iterator()) {
                                val value = i.value as List<EventRecord>
                                for (j in value.iterator()) {
                                    val key = i.key as String?
                                    var time = key
                                    // Dates come as yyyy-MM-dd and are shown as yyyy/MM/dd.
                                    if (key != null && !TextUtils.isEmpty(time)) {
                                        // A key that fails to parse as yyyy-MM-dd keeps its
                                        // original text. parse reads only a leading date, so any
                                        // text after it is dropped.
                                        time = try {
                                            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                                                .format(
                                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time))
                                        } catch (e: ParseException) {
                                            key
                                        }

                                    }
                                    // A null element in the list throws NullPointerException here;
                                    // the record objects from the body are modified and added as
                                    // they are.
                                    j!!.time = time
                                    event.add(j)
                                }
                            }
                        }
                    }
                    ((response.body() as IMuseResponse<*>?)?.data as Record?)?.news?.let {it2 ->
                        it2.entries.sortedWith(SortOrderComparator(5)).let {sortedEntries ->
                            for (i in sortedEntries.iterator()) {
                                // News entries are sorted with SortOrderComparator(5) and each
                                // record gets the same key-to-date handling.
                                for (j in (i.value as List<NewsRecord>).iterator()) {
                                    val key = i.key as String?
                                    var time = key
                                    // Same conversion as for events, stored in timeForShow
                                    // instead.
                                    if (key != null && !TextUtils.isEmpty(time)) {
                                        time = try {
                                            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                                                .format(
                                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time))
                                        } catch (e: ParseException) {
                                            key
                                        }

                                    }
                                    j!!.timeForShow = time
                                    news.add(j)
                                }
                            }
                        }
                    }
                    // Both lists are posted even when empty, for example when data is null or has
                    // no event or news map, and the return skips the null posts below.
                    firstLiveData.postValue(event)
                    secondLiveData.postValue(news)
                    return
                }
                // Reached only when the request was not successful or the body is null.
                firstLiveData.postValue(null)
                secondLiveData.postValue(null)
            }
        }
    }
}
