/*
 * Supplies an empty FrameLayout with the id recents_navigation_view, which other code can find by
 * that id; the fragment adds no content of its own.
 */
package com.fenveria.tsf.imuse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment

/** The portal's recents tab: the area [Navigator] routes for (R.id.recents_navigation_view). */
class RecentFragment : BaseFragment() {
    /**
     * A new container is made on each view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.recents_navigation_view }
}
