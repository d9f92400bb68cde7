package com.fenveria.tsf.util

/**
 * Constants the list screens share.
 */
class AppConstants {
    companion object {
        /** The value a list item starts from. */
        const val DEFAULT_VALUE = 0
    }
}
