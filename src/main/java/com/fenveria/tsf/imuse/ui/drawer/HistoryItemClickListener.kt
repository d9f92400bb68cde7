/*
 * Handles taps on history and POI rows by mode: 0 opens an event detail fragment, 1 opens a news
 * detail fragment, and any other value hands a POI to the souvenir screen. Owner and item are
 * untyped and cast per mode, so each mode needs its matching pair: ImHistoryActivity with
 * EventRecord or NewsRecord, or PoiAdapter with Poi.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.EventRecord
import com.fenveria.tsf.imuse.api.bean.NewsRecord
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImNewsRecordDetailFragment
import com.fenveria.tsf.model.Poi
import app.transport.FragmentHelper

class HistoryItemClickListener(
    private val mode: Int,
    private val owner: Any,
    private val item: Any): View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val id = (item as EventRecord).e_id
                val activity = owner as ImHistoryActivity
                val houseType = activity.viewModel.house
                val fragment = ImEventDetailFragment().apply {
                    arguments = Bundle().apply {
                        // A missing event id is passed as -1, so the fragment always gets an int
                        // argument.
                        putInt("im_event_id", id ?: -1)
                        putSerializable("key_house_type", houseType)
                    }
                }
                // Both detail fragments go into the same container, each under its own tag.
                FragmentHelper.getInstance().showFragment(activity, R.id.fragment_container_view,
                    fragment, "fragment_im_event_detail")
            }

            1 -> {
                val activity = owner as ImHistoryActivity
                val houseType = activity.viewModel.house
                val news = item as NewsRecord
                val fragment = ImNewsRecordDetailFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_house_type", houseType)
                        putSerializable("news", news)
                    }
                }
                FragmentHelper.getInstance().showFragment(activity, R.id.fragment_container_view, fragment, "fragment_im_news_record_detail")
            }

            else -> {
                // Does nothing when the adapter has no item click listener set.
                val callback = (owner as PoiAdapter).itemClickListener ?: return
                val poi = item as Poi
                // The listener's payload is the souvenir screen and its target is the POI dialog,
                // which is closed once the POI is handled.
                ImSouvenirActivity.handlePoiClick(callback.payload as ImSouvenirActivity, poi)
                (callback.target as AlertDialog).dismiss()
            }
        }
    }

}
