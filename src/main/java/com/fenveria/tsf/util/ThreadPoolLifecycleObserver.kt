package com.fenveria.tsf.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ends the worker threads that AppUtils.initThreadPool started when the main screen is destroyed;
 * AppUtils.runOnMisc builds them again when it next finds them gone.
 */
class ThreadPoolLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ThreadConfig.handlerThreads?.forEach { it.quitSafely() }
            ThreadConfig.executor?.shutdown()
            ThreadConfig.initialized = false
        }
    }
}
