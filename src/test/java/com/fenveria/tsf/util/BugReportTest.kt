/*
 * Calls check_login with a token no session holds, so the backend answers result "false". The test
 * checks two things: onError gets an exception naming the API, and a bug_report action reaches the
 * backend carrying the API name and the raw response.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.Backend
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A call the backend answers with result false fails for its caller and is reported to the backend's bug_report. */
@RunWith(RobolectricTestRunner::class)
class BugReportTest {
    @Test
    fun aRefusedCallIsReportedToTheBackend() {
        Backend.server
        var failure: Exception? = null
        AppUtils.sendRequestWithParams("check_login", hashMapOf("login_token" to "stale"), object : ResultCallback {
            override fun onResult(resultShell: ResultShell) {}
            override fun onError(e: Exception) { failure = e }
        })
        // bug_report has no data file, so the backend keeps each report in received under that
        // name.
        settle { Backend.server.received.containsKey("bug_report") }
        val report = Backend.server.received["bug_report"]!!.last()
        assertEquals("check_login", report["api_name"])
        assertTrue(report["api_response"]!!.contains("\"result\":\"false\""))
        assertTrue(failure!!.message!!.contains("check_login"))
    }
}
