package com.fenveria.tsf.imuse.ui

/**
 * Work run off the main thread for a screen event; kind 28 is the main screen's pause, for which
 * the code holds no further work.
 */
class UiTask(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}
