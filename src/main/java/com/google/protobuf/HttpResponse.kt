package com.google.protobuf

import java.net.URL

/** An upload's HTTP response: the status code, the redirect location, and the wait before the next request. */
class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
