/*
 * Wraps a Kotlin lambda as an AppBarConfiguration.OnNavigateUpListener.
 */
package com.fenveria.tsf.util

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpDelegate(
    val handler: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun onNavigateUp(): Boolean = handler()

    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Two wrappers are equal when they hold the same lambda, and hashCode delegates to that lambda
     * as well.
     */
    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener &&
                other is FunctionAdapter &&
                handler == other.functionDelegate

    override fun hashCode(): Int = handler.hashCode()
}
