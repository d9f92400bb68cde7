package com.fenveria.tsf.imuse.ui.tab

import android.view.View

/**
 * The action card of an open schedule row: hands the row's position to the adapter's listener,
 * which picks the schedule's poi itself.
 */
class ScheduleClickListener(val adapter: EventScheduleAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener!!.onIndexedValue(position, null)
    }
}
