/*
 * Sends get_gift for zone nmns through AppUtils.sendRequestWithParams. It checks that the callback
 * gets result true and only records of that zone, which StubServer's select keeps by matching the
 * zone field.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.Backend
import com.fenveria.tsf.settle
import com.fenveria.tsf.model.ResultShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Volley path (ApiRequestTask) reaches the backend with the caller's parameters and hands back its answer. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    @Test
    fun giftsOfOneZoneComeBack() {
        // Referenced only so the backend exists before the call.
        Backend.server
        var answer: ResultShell? = null
        AppUtils.sendRequestWithParams("get_gift", hashMapOf("zone" to "nmns"), object : ResultCallback {
            override fun onResult(resultShell: ResultShell) { answer = resultShell }
            override fun onError(e: Exception) { throw AssertionError(e) }
        })
        // The callback comes on another thread, and settle waits for it.
        settle { answer != null }
        assertTrue(answer!!.result)
        val gifts = answer!!.data as List<*>
        assertTrue(gifts.isNotEmpty())
        assertEquals(setOf("nmns"), gifts.map { (it as Map<*, *>)["zone"] }.toSet())
    }
}
