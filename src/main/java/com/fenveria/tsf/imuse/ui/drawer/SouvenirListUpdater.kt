/*
 * A Runnable that acts on a list of souvenir POIs for the souvenir activity, in one of two modes.
 * Mode 0 passes the list to SouvenirPoiUpdate to update visibility. Any other mode opens a single
 * POI directly, or else shows a dialog listing the POIs with a header, dividers and a close image.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Poi
import app.databinding.ListPanelBinding

class SouvenirListUpdater(val pois: ArrayList<Poi>, val activity: ImSouvenirActivity, val mode: Int)
    : Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                SouvenirPoiUpdate.updateVisibility(pois, activity)
            }
            else -> {
                // A single POI skips the chooser. An empty list still opens the dialog, with no
                // rows in it.
                if (pois.size == 1) {
                    ImSouvenirActivity.handlePoiClick(activity, pois[0])
                    return
                }
                val dialogBuilder = AlertDialog.Builder(activity)
                val binding = DataBindingUtil.inflate<ListPanelBinding>(
                    activity.layoutInflater,
                    R.layout.event_selector_dialog,
                    null,
                    false
                )
                dialogBuilder
                    .setView(binding.root)
                val dialog = dialogBuilder.create()
                // Colour 0 is fully transparent, so the default window background is replaced and
                // only the inflated layout shows.
                dialog.getWindow()!!
                    .setBackgroundDrawable(ColorDrawable(0))
                val titleView = binding.titleView
                titleView.setText(R.string.souvenir_places)
                val vm: ImSouvenirViewModel = activity.viewModel
                val house = vm.house
                if (house != null) {
                    // When a house is loaded, the header takes its second colour. Otherwise the
                    // layout's default colour stays.
                    titleView.setBackgroundColor(house.colour_2)
                }
                val listView = binding.listView
                val context = listView.context
                val layoutManager = listView.getLayoutManager() as LinearLayoutManager
                listView.addItemDecoration(DividerItemDecoration(context, layoutManager.getOrientation()))
                val adapter = PoiAdapter(pois)
                // The dispatching callback receives the dialog and the activity, so picking a row
                // can act on both.
                adapter.itemClickListener = android.support.v4.media.DispatchingCallback(15, dialog, activity)
                listView.adapter = adapter
                binding.imageView.setOnClickListener(AlertDialogClickListener(dialog, 3))
                dialog.setOnDismissListener(FlagResetDismissListener(0))
                dialog.show()
                return
            }
        }
    }
}
