package com.fenveria.tsf

import com.fenveria.tsf.emnu.HouseType

/**
 * The main screen's reactions to the shared data: kind 1 to a new house (the screen takes its
 * colours), kinds 0 (route paths) and 2 (pushes) redraw the screen's bound views.
 */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (kind == 1) {
            activity.binding.houseType = value as HouseType?
        }
        activity.binding.invalidateAll()
        return Unit
    }
}
