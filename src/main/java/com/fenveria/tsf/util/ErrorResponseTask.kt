/*
 * When invoked, passes the Volley error to callback.onError; a null error throws at the !!
 * instead.
 */
package com.fenveria.tsf.util

import com.android.volley.VolleyError

class ErrorResponseTask(private val error: VolleyError?, private val callback: ResultCallback, private val variant: Int) : () -> Unit
{
    override fun invoke()
    {
        AppUtils.getTagValue()
        error.toString()

        callback.onError(error!!)
    }
}
