package com.google.firebase

import android.database.Cursor
import android.util.Base64
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import persistence.ResultHandler
import ui.calendar.BaseListBinding

/**
 * One class serves many small callback roles; [kind] picks the behaviour. 11, 17 and 18 are task
 * failure listeners, 14 the calendar's mode listener, 15 the month pager's page transformer, 16 the
 * tab strategy of the image pagers and 22 reads transport contexts from a cursor.
 */
class CommonCallback(@JvmField val kind: Int) : OnFailureListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ViewPager.PageTransformer,
    ResultHandler,
    BaseListBinding {

    // A failed scan or unsubscribe is left as it is: the topic stays pending for the next try.
    override fun onFailure(e: Exception) {
    }

    // The tabs are page dots only, so they carry no text.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    // The month view keeps its layout when the calendar switches mode.
    override fun onCalendarTypeChange() {
    }

    // Pages fade with their distance from the centre: 0 gives 1, ±1 gives 0.
    override fun transformPage(page: View, position: Float) {
        page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
    }

    // Rows are (_id, backend_name, priority, extras); extras are stored as Base64 text.
    override fun apply(t: Any?): Any? {
        val cursor = t as Cursor
        val contexts = ArrayList<TransportContext>()
        while (cursor.moveToNext()) {
            val extras = cursor.getString(3)
            contexts.add(
                TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(if (extras == null) null else Base64.decode(extras, Base64.DEFAULT))
                    .build()
            )
        }
        return contexts
    }
}
