/*
 * Calls HouseInfoCallback's Retrofit callback methods directly, with a built Response or an
 * IOException, then drains the main looper and reads what the callback left in a MutableLiveData.
 * Each test passes a different integer alongside the live data, and the expected value depends on
 * both that integer and the response given.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.io.IOException

/** Museum screens get a request's data, or nothing, through their live data. */
@RunWith(RobolectricTestRunner::class)
class HouseInfoCallbackTest {

    /**
     * Api only gives Retrofit an interface from which to create a Call object; its path and
     * generic return type matter for nothing else here.
     */
    interface Api {
        @GET("news")
        fun news(): Call<IMuseResponse<Any>>
    }

    // A request that is never sent: the callback only gets it handed back.
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(): Call<T> = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(Api::class.java).news() as Call<T>

    @Test
    fun acceptedResponsePostsItsData() {
        val liveNews = MutableLiveData<Any>()
        HouseInfoCallback<IMuseResponse<List<String>>>(liveNews, 8)
            .onResponse(call(), Response.success(IMuseResponse("true", null, listOf("news"))))
        // ShadowLooper.idleMainLooper runs the queued main-thread work, so a value posted rather
        // than set has reached value before the assertion runs.
        ShadowLooper.idleMainLooper()
        // What gets posted is the data list inside the IMuseResponse, not the response object
        // itself.
        assertEquals(listOf("news"), liveNews.value)
    }

    @Test
    fun refusedQrCodePostsTheServerMessage() {
        val liveMsg = MutableLiveData<String>()
        HouseInfoCallback<IMuseResponse<Any>>(liveMsg, 6)
            .onResponse(call(), Response.success(IMuseResponse("false", "used code", null)))
        ShadowLooper.idleMainLooper()
        assertEquals("used code", liveMsg.value)
    }

    @Test
    fun failedRequestClearsTheValue() {
        // The live data starts as "old", so the assertion proves the failure path replaced it with
        // null rather than simply leaving it unset.
        val liveHouseInfo = MutableLiveData<Any>("old")
        HouseInfoCallback<IMuseResponse<Any>>(liveHouseInfo, 4).onFailure(call(), IOException())
        ShadowLooper.idleMainLooper()
        assertNull(liveHouseInfo.value)
    }
}
