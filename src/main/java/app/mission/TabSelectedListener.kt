package app.mission

import android.graphics.Color
import com.google.android.material.tabs.TabLayout

/**
 * Fills the selected mission tab with the house colour, behind its white text, and clears the
 * tab left, whose text is in the house colour.
 */
class TabSelectedListener(private val colour: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.setBackgroundColor(colour)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
