/*
 * No-argument function object whose invoke returns false on every call.
 */
package com.fenveria.tsf.util

object AppBarDefaultFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
