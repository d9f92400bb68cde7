/*
 * No-argument function object that builds a new AppConstants on every call.
 */
package com.fenveria.tsf.util

object MiscUtilDTagFactory : () -> AppConstants {
    override fun invoke(): AppConstants {
        return AppConstants()
    }
}
