/*
 * Runs one of many click actions chosen by the integer kind, casting the untyped target and
 * payload to the types that kind expects. A single class covers selection popups, keyword search
 * rows, news link buttons, confirmation dialogs that end a running task, map rows that jump to a
 * place, video launches, navigation to mission, reward and event screens, and area checkbox rows.
 * The cases share no state with each other. The caller must pair each kind with objects of the
 * matching types, because a mismatch fails with a ClassCastException only when the view is
 * clicked.
 */
package app.event

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.MapSheetBinding as FragmentImGoogleMapBinding
import app.databinding.MapFragmentBinding as FragmentMapBinding
import app.dialog.DismissCallback
import app.map.MapNavigationTask
import app.map.showTileOverlay
import app.map.updateFloorVisibility
import app.map.toggleSearchPanel
import com.google.android.material.snackbar.BaseTransientBottomBar as TransientBar
import com.google.android.material.snackbar.Snackbar as MessageBar
import app.ui.lists.AreaItem
import app.ui.lists.AreaViewHolder
import com.fenveria.tsf.ActionTask
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Keyword
import com.fenveria.tsf.imuse.api.bean.News
import com.fenveria.tsf.imuse.api.bean.NewsRecord
import com.fenveria.tsf.imuse.ui.customview.YouTubePlayerActivity
import com.fenveria.tsf.imuse.ui.dialog.TsfCountdownDialog
import com.fenveria.tsf.imuse.ui.tab.FragmentStepTask
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.animateInfoPanel
import com.fenveria.tsf.imuse.ui.tab.postMapReset
import com.fenveria.tsf.imuse.ui.tab.updateFloorPlan
import com.fenveria.tsf.imuse.ui.view.HomeKeywordSearchFragment
import com.fenveria.tsf.imuse.ui.view.ImKeywordSearchFragment
import com.fenveria.tsf.imuse.ui.view.ImNewsDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImNewsRecordDetailFragment
import com.fenveria.tsf.imuse.ui.view.InfoPagerFragment
import com.fenveria.tsf.model.Banner
import com.fenveria.tsf.model.EventRecord
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.ThemeRecord
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import com.fenveria.tsf.ui.alvonix.AlvoNixGuideFragment
import com.fenveria.tsf.ui.alvonix.AlvoNixPoiFragment
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.mission.MissionListFragment
import com.fenveria.tsf.ui.mission.RewardListFragment
import com.fenveria.tsf.util.CompositeTask
import app.transport.FragmentHelper
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.showIfNotShown
import com.fenveria.tsf.util.showDialogWithContext

/**
 * Click listener that runs one of several actions, chosen by [kind], on [target] and [payload].
 */
class DialogButtonListener(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val payload: Any?
) : View.OnClickListener {
  override fun onClick(v: View) {
    // Kinds 0 to 28 are matched one by one; any other value falls through to the checkbox toggle
    // at the end.
    when (kind) {
      0 -> {
        val fragment = target as HomeEventSearchFragment
        val binding = fragment.binding
        val sb = StringBuilder()
        var count = 0
        // Builds a comma-joined string of the selected entry names, and count records how many
        // entries were selected.
        for (i in 0 until fragment.selectedList.size) {
          if (fragment.selectedList[i].selected) {
            sb.append(fragment.selectedList[i].name)
            sb.append(",")
            ++count
          }
        }
        // No selection shows the none label and exactly five selections show the all label;
        // otherwise the trailing comma is cut. For example, selected names A and B build "A,B,"
        // and display "A,B". The else branch is only reached with count at least one, so sb is
        // never empty there.
        val text =
          when (count) {
            0 -> fragment.getString(R.string.none)
            5 -> fragment.getString(R.string.all)
            else -> sb.subSequence(0, sb.length - 1).toString()
          }
        binding.setTitle(text)
        val window = payload as PopupWindow
        // The popup is dismissed only while it is showing, so a click after it has already closed
        // changes nothing more.
        if (window.isShowing) {
          window.dismiss()
        }
      }
      1 -> {
        val url = target as String
        val fragment: Fragment = payload as TsfCountdownDialog
        try {
          // If no activity handles the view intent, startActivity throws, and the empty catch
          // below turns the click into a no-op.
          fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (ignored: Exception) {
        }
      }
      // Same as kind 0, but it reads the fragment's day list.
      2 -> {
        val fragment = target as ImEventSearchFragment
        val binding = fragment.binding
        val sb = StringBuilder()
        var count = 0
        for (i in 0 until fragment.dayViewList.size) {
          if (fragment.dayViewList[i].selected) {
            sb.append(fragment.dayViewList[i].name)
            sb.append(",")
            ++count
          }
        }
        val text =
          when (count) {
            0 -> fragment.getString(R.string.none)
            5 -> fragment.getString(R.string.all)
            else -> sb.subSequence(0, sb.length - 1).toString()
          }
        binding.setTitle(text)
        val window = payload as PopupWindow
        if (window.isShowing) {
          window.dismiss()
        }
      }
      3 -> {
        val fragment = target as ImGoogleMapFragment
        val binding = fragment.binding
        // animateInfoPanel is called with null before the fragment moves to the tapped place.
        animateInfoPanel(fragment, null)
        val floors = binding.places
        if (floors != null) {
          // For each floor whose name equals the place's floor, the floor number is stored, the
          // floor plan is updated, the matching marker is clicked, and showTileOverlay is called
          // on the place position with z 20, t 1000 and d 300.
          for (floor in floors) {
            val floorName = floor.name
            // The payload is cast inside the loop, so a wrong payload type only fails when the
            // floor list is non-null and non-empty.
            val poi = payload as Poi
            if (floorName == poi.floorName) {
              binding.eventCount = floor.number
              updateFloorPlan(fragment)
              val markers = binding.extras
              if (markers != null) {
                // Every marker whose place id matches is passed to the click listener, not only
                // the first one.
                for ((marker, markerPoi) in markers) {
                  if (markerPoi.id == poi.id) {
                    fragment.sliderListenerB.onMarkerClick(marker)
                  }
                }
              }
              val googleMap = binding.googleMap
              if (googleMap != null) {
                googleMap.showTileOverlay(poi.latLng, z = 20f, t = 1000, d = 300)
              }
            }
          }
        }
      }
      4 -> {
        val fragment = target as ImGoogleMapFragment
        // The map is reset only while a route is shown. The saved flag is then cleared and the
        // info web view is blanked by loading empty HTML.
        if (fragment.isRouteShown) {
          postMapReset(fragment)
        }
        val binding = payload as FragmentImGoogleMapBinding
        binding.setIsSaved(false)
        binding.infoBinding.webView.loadData("", "text/html", "UTF-8")
      }
      5 -> {
        // Kinds 5 and 7 take a Keyword and use its text, with an empty string when that text is
        // null. Kinds 6 and 8 take the text directly.
        val keyword = (payload as Keyword).keyword ?: ""
        (target as HomeKeywordSearchFragment).runSearch(keyword)
      }
      6 -> {
        (target as HomeKeywordSearchFragment).runSearch(payload as String)
      }
      7 -> {
        val keyword = (payload as Keyword).keyword ?: ""
        (target as ImKeywordSearchFragment).submitKeyword(keyword)
      }
      8 -> {
        (target as ImKeywordSearchFragment).submitKeyword(payload as String)
      }
      9 -> {
        val news = target as News
        val fragment: Fragment = payload as ImNewsDetailFragment
        try {
          // Only http and https links are opened, because URLUtil.isNetworkUrl returns false for
          // anything else, including a null or empty link.
          if (URLUtil.isNetworkUrl(news.link)) {
            val browserIntent = Intent("android.intent.action.VIEW", Uri.parse(news.link))
            fragment.startActivity(browserIntent)
          }
        } catch (ignored: Exception) {
        }
      }
      10 -> {
        val record = target as NewsRecord
        val fragment: Fragment = payload as ImNewsRecordDetailFragment
        try {
          if (URLUtil.isNetworkUrl(record.getLink())) {
            val browserIntent = Intent("android.intent.action.VIEW", Uri.parse(record.getLink()))
            fragment.startActivity(browserIntent)
          }
        } catch (ignored: Exception) {
        }
      }
      11 -> {
        val fragment = target as InfoPagerFragment
        val house = fragment.viewModel.house
        val news = payload as News
        // Adds a news detail fragment into the info_pager container, passing the current house
        // value and the news item as serializable arguments under key_house_type and news.
        val detailFragment: Fragment = ImNewsDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("key_house_type", house)
        bundle.putSerializable("news", news)
        detailFragment.arguments = bundle
        FragmentHelper.getInstance()
          .addFragment(fragment.activity, R.id.info_pager, detailFragment, "fragment_im_news_detail")
      }
      // The dialog is dismissed first, and the optional callback is notified after it. A null
      // payload skips the callback.
      12 -> {
        (target as AlertDialog).dismiss()
        (payload as DismissCallback?)?.onDismissed()
      }
      // Navigates to the mission step screen with the ask-back flag set to true, then dismisses
      // the dialog passed as payload.
      13 -> {
        (target as MainActivity).currentNavController.navigate(
          R.id.MissionStepFragment,
          Bundle().apply {
            putBoolean("key ask back to mission", true)
          })
        (payload as AlertDialog).dismiss()
      }
      // Kinds 14 to 18 end the task held in target and then dismiss the payload dialog. Kind 19
      // holds them the other way round and dismisses before ending the task.
      14 -> {
        (target as CompositeTask).onDestroy()
        (payload as AlertDialog).dismiss()
      }
      15 -> {
        (target as FragmentStepTask).onDestroy()
        (payload as AlertDialog).dismiss()
      }
      16 -> {
        (target as MapNavigationTask).onDestroy()
        (payload as AlertDialog).dismiss()
      }
      17 -> {
        (target as FragmentStepTask).onDestroy()
        (payload as AlertDialog).dismiss()
      }
      18 -> {
        (target as MapNavigationTask).onDestroy()
        (payload as AlertDialog).dismiss()
      }
      19 -> {
        (target as AlertDialog).dismiss()
        (payload as ActionTask).onDestroy()
      }
      20 -> {
        // A null guide list does nothing. Navigation to the map screen runs once for each cached
        // guide whose theme id equals the record's, with that guide passed as a parcelable.
        val officialEvents = com.google.mlkit.common.sdkinternal.DispatchingConstructor.cachedThemeGuides()
        if (officialEvents != null) {
          for (event in officialEvents) {
            if (event.theme_id == (target as ThemeRecord).theme_id) {
              (payload as AlvoNixGuideFragment).findNavController().navigate(
                R.id.alvoNixMapFragment,
                Bundle().apply {
                  putParcelable("official event", event)
                })
            }
          }
        }
      }
      21 -> {
        val record = target as EventRecord
        // Records without an event id are ignored. keepPlaying is cleared before the detail screen
        // is opened.
        if (record.e_id != null) {
          EventDetailFragment.keepPlaying = false
          (payload as AlvoNixPoiFragment).findNavController().navigate(
            R.id.eventHomeEventDetailFragment,
            Bundle().apply {
              // The shared GlobalDataUtil instance is created on first use here, and also in kinds
              // 27 and 28, before it is read.
              if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
              }
              putParcelable("event info", GlobalDataUtil.instance!!.findEventInfoInList(record.e_id!!))
            })
        }
      }
      22 -> {
        val fragment: Fragment = target as HomeFragment
        // Kinds 22 and 23 start the video player with the id under youtube_id. NEW_TASK allows
        // starting from a non-activity context, and CLEAR_TOP with SINGLE_TOP reuses a player that
        // is already on top. When the context is null, nothing starts.
        val intent = Intent(fragment.getContext(), YouTubePlayerActivity::class.java)
        intent.putExtra("youtube_id", payload as String)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        fragment.getContext()?.startActivity(intent)
      }
      23 -> {
        // A banner without a video id is ignored.
        val youtubeId = (target as Banner).getYoutube()
        if (youtubeId != null) {
          val fragment: Fragment = payload as HomeFragment
          val intent = Intent(fragment.getContext(), YouTubePlayerActivity::class.java)
          intent.putExtra("youtube_id", youtubeId)
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          fragment.getContext()?.startActivity(intent)
        }
      }
      // Same place lookup as kind 3, using this map fragment's room list, poi index and marker
      // callback.
      24 -> {
        val fragment = target as MapFragment
        val binding = fragment.binding
        fragment.toggleSearchPanel()
        val floors = binding.roomList
        if (floors != null) {
          for (floor in floors) {
            val floorName = floor.name
            val poi = payload as Poi
            if (floorName == poi.floorName) {
              binding.rotation = floor.number
              fragment.updateFloorVisibility()
              val markers = binding.poiIndex
              if (markers != null) {
                for ((marker, markerPoi) in markers) {
                  if (markerPoi.id == poi.id) {
                    fragment.markerCallback.onMarkerClick(marker)
                  }
                }
              }
              val googleMap = binding.googleMap
              if (googleMap != null) {
                googleMap.showTileOverlay(poi.latLng, z = 20f, t = 1000, d = 300)
              }
            }
          }
        }
      }
      25 -> {
        val fragment = target as MapFragment
        // While routing, a dialog is shown that carries a new MapNavigationTask for this fragment.
        // After that, the promoted flag is cleared and the mission web view is blanked.
        if (fragment.binding.isRouting!!) {
          showDialogWithContext(messageRes = R.string.ar_navigation_no_map_message, appUtils = MapNavigationTask(fragment, 2))
        }
        val binding = payload as FragmentMapBinding
        binding.setPromoted(false)
        binding.missionPage.webView.loadData("", "text/html", "UTF-8")
      }
      26 -> {
        // The wrapped listener runs with the same view before the bar is dismissed, so its action
        // happens while the bar is still attached.
        val bar: TransientBar<*> = target as MessageBar
        (payload as View.OnClickListener).onClick(v)
        // dispatchDismiss is protected, so the bar is closed through the public dismiss.
        bar.dismiss()
      }
      27 -> {
        val mission = target as Mission
        // Missions without an id are ignored. When the user is not logged in, showIfNotShown is
        // called instead of navigating.
        if (mission.m_id != null) {
          if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
          }
          if (!GlobalDataUtil.instance!!.isLoggedIn()) {
            showIfNotShown()
          } else {
            (payload as MissionListFragment).findNavController().navigate(
              R.id.missionStepFragment,
              Bundle().apply {
                putParcelable("mission data", mission)
              })
          }
        }
      }
      // The same login gate as kind 27 guards the reward detail screen.
      28 -> {
        if (GlobalDataUtil.instance == null) {
          GlobalDataUtil.instance = GlobalDataUtil()
        }
        if (!GlobalDataUtil.instance!!.isLoggedIn()) {
          showIfNotShown()
        } else {
          (target as RewardListFragment).findNavController().navigate(
            R.id.rewardDetailFragment,
            Bundle().apply {
              putParcelable("reward data", payload as Reward)
            })
        }
      }
      else -> {
        // The checkbox and the item's selected flag are each flipped on their own, so they stay in
        // step only when both started equal.
        val checkBox = (target as AreaViewHolder).checkBox
        checkBox.isChecked = !checkBox.isChecked
        val item = payload as AreaItem
        item.selected = !item.selected
      }
    }
  }
}
