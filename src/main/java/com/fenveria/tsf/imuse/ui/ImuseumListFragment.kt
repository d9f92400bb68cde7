/*
 * Builds the portal's area directory in code: a vertical list with one tappable row per Area
 * constant, in declaration order. A tap starts AreaHallSelectActivity with the Area itself under
 * "area" and its value as the title under "key title".
 */
package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenveria.tsf.ui.customize.BaseFragment

/** The portal's museum directory: one entry per area, each opening that area's museums. */
class ImuseumListFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        for (area in Area.values()) {
            list.addView(TextView(inflater.context).apply {
                text = area.value
                gravity = Gravity.CENTER_VERTICAL
                // 56 dp turned into pixels, e.g. 56 × density 2.0 gives 112 px; toInt drops any
                // fraction.
                minHeight = (56 * resources.displayMetrics.density).toInt()
                setOnClickListener {
                    startActivity(Intent(context, AreaHallSelectActivity::class.java)
                        .putExtra("area", area)
                        .putExtra("key title", area.value))
                }
            })
        }
        return list
    }
}
