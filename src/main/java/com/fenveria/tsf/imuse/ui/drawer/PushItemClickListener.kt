/*
 * Handles taps on a notification row. In edit mode a tap only flips the row's checkbox. Otherwise
 * it marks the push opened on an IO coroutine and opens a detail view. That view is an event
 * fragment when a beacon event push matches a loaded event, a geofence activity for push type 2,
 * or a general push detail activity.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImGeofenceDetailActivity
import com.fenveria.tsf.imuse.ui.view.ImPushDetailActivity
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Push
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.transport.FragmentHelper

class PushItemClickListener(private val activity: ImNotificationActivity,
                            private val holder: PrimaryViewHolder,
                            private val push: Push): View.OnClickListener {
  override fun onClick(view: View) {
    val binding = activity.binding
    // expanded must be set on the binding, or !! throws.
    val editMode = binding.expanded!!
    when (editMode) {
      true -> {
        holder.itemView.findViewById<MaterialCheckBox>(R.id.check_box)!!
          .let {
            it.isChecked = !it.isChecked
          }
      }
      else -> {
        // The launch uses GlobalScope, so it is not tied to the activity, and the navigation below
        // does not wait for it.
        GlobalScope.launch(Dispatchers.IO) {
          markPushOpened(push, holder)
        }
        var event: EventInfo? = null
        when {
          // Only type-1 pushes whose beacon type is "event" search for a match, and their beacon
          // id must be non-null.
          push.pushType == 1 && push.beaconPush.type == "event" -> {
            val eId = push.beaconPush.id!!
            // If floorsData holds no value yet, no event is found and the tap falls through to the
            // later cases.
            val floors = activity.pushViewModel.floorsData.value
            // takes the first matching event of each floor; a later floor's match wins
            floors?.forEach floor@{ floor ->
              floor.pois.forEach { poi ->
                poi.event.forEach {
                  if (it.e_id == eId) {
                    event = it
                    return@floor
                  }
                }
              }
            }
          }
          else -> {}
        }
        when {
          // A matched event takes priority over the pushType checks. For example, a type-1 event
          // push whose id is in no floor opens ImPushDetailActivity instead.
          event != null -> {
            val houseType = activity.viewModel.house
            val fragment = ImEventDetailFragment().apply {
              arguments = Bundle().apply {
                putParcelable("im_event_info", event)
                putSerializable("key_house_type", houseType)
              }
            }
            fragment.run {
              FragmentHelper.getInstance().replaceFragment(activity, R.id.container, fragment, "fragment_im_event_detail")
            }
          }
          push.pushType == 2 -> {
            Intent(activity, ImGeofenceDetailActivity::class.java).apply {
              putExtra("key push data", push)
              putExtra("key_house_type", activity.viewModel.house)
            }.run {
              activity.startActivity(this)
            }
          }
          else -> {
            Intent(activity, ImPushDetailActivity::class.java).apply {
              // The image's width and height are sent as a ratio string, so a 640 by 360 image
              // gives "640:360"; without topImage the extra is left out.
              holder.binding.topImage?.let {
                putExtra("pic ratio", "${it.width}:${it.height}")
              }
              putExtra("key push data", push)
              putExtra("key_house_type", activity.viewModel.house)
              putExtra("key show bottom nav when leave", false)
            }.run {
              activity.startActivity(this)
            }
          }
        }
        Unit
      }
    }
  }
}
