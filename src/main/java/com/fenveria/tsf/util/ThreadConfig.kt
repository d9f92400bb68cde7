package com.fenveria.tsf.util

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The app's handler threads: the main handler, three misc handlers used in turn, the location
 * thread and a worker handler that a location callback sets. AppUtils.initThreadPools fills them.
 */
object ThreadConfig {
    @JvmField var initialized = false
    @JvmField var mainHandler: Handler? = null
    @JvmField var miscHandler: ArrayList<Handler>? = null
    @JvmField var miscIndex = 0
    @JvmField var handlerThreads: ArrayList<HandlerThread>? = null
    @JvmField var workQueue: LinkedBlockingQueue<Runnable>? = null
    @JvmField var executor: ThreadPoolExecutor? = null
    @JvmField val timeUnit: TimeUnit = TimeUnit.SECONDS
    @JvmField val keepAliveUnit: TimeUnit = TimeUnit.SECONDS
    @JvmField var miscThreadHandler = ArrayList<Handler>()
    @JvmField var locationHandler: Handler? = null
    @JvmField var workerHandler: Handler? = null

    /** Work that belongs off the main thread: the location thread. */
    @JvmStatic
    val backgroundHandler: Handler?
        get() = locationHandler

    @JvmStatic
    fun runOnMain(action: Function0<Any?>) = AppUtils.runOnMain(action)

    @JvmStatic
    fun runOnMisc(action: Function0<Any?>) = AppUtils.runOnMisc(action)

    @JvmStatic
    fun runOnMiscDelayed(action: Function0<Any?>, delay: Int) = AppUtils.runOnMiscDelayed(action, delay)
}
