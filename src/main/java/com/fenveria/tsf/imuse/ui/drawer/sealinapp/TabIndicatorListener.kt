/*
 * Recolors two indicator views whenever a tab is selected: at position 1 the second view takes the
 * secondary color and the first turns white, and any other position, including 0, does the
 * reverse. The views sit in Ref.ObjectRef boxes, so they are read at selection time, and a null
 * element is simply skipped.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.fenveria.tsf.imuse.R
import kotlin.jvm.internal.Ref

class TabIndicatorListener(val tabLayout: TabLayout, val firstView: Ref.ObjectRef<View?>,
                           val activity: StampAndRewardListActivity, val secondView: Ref.ObjectRef<View?>) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val currentIndex = tabLayout.getSelectedTabPosition();

        when(currentIndex)
        {
            0 ->
            {
                firstView?.element?.setBackgroundColor(ContextCompat.getColor(activity, R.color.secondaryColor))
                secondView?.element?.setBackgroundColor(Color.WHITE)
            }

            1 ->
            {
                firstView?.element?.setBackgroundColor(Color.WHITE)
                secondView?.element?.setBackgroundColor(ContextCompat.getColor(activity, R.color.secondaryColor))
            }

            else ->
            {
                firstView?.element?.setBackgroundColor(ContextCompat.getColor(activity, R.color.secondaryColor))
                secondView?.element?.setBackgroundColor(Color.WHITE)
            }
        }
    }

    /**
     * Only selection changes colors; unselecting or reselecting a tab leaves them as they are.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
