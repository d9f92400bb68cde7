/*
 * Swaps the map shown in mapContainer when the spinner selection changes. It stores the position
 * in the view model and rewires the map's click callback and the opacity and rotation buttons to
 * the chosen view.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.View
import android.widget.AdapterView
import app.delegate.CallbackDispatcher
import com.fenveria.tsf.imuse.ui.customview.ZoomMoveImageView

class ImMapSpinnerListener(private val mapFragment: ImMapFragment, private val views: ArrayList<View>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val binder = mapFragment.binding
        mapFragment.viewModel.selectedIndex = position
        // Clearing first keeps only one map in the container and detaches a view that was added by
        // an earlier selection.
        binder!!.mapContainer.removeAllViews()
        val child = views[position]
        binder!!.mapContainer.addView(child)
        (views[position] as ZoomMoveImageView).setClickCallback(CallbackDispatcher(mapFragment, 13))
        binder.opacity!!.setOnClickListener(ZoomClickListener(views, position, 0))
        binder.rotation!!.setOnClickListener(ZoomClickListener(views, position, 1))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
