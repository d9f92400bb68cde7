package app.mission

import android.graphics.Color
import com.google.android.material.tabs.TabLayout
import tabevents.TabSelectionListener

/** Fills the selected mission tab with the house colour, behind its white text. */
class TabSelectedListener(private val color: Int) : TabSelectionListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.setBackgroundColor(color)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.setBackgroundColor(Color.TRANSPARENT)
    }
}
