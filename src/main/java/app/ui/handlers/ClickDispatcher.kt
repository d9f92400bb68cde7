/*
 * A single click listener is shared by many screens. The constructor takes an untyped target and
 * an integer kind, and `onClick` casts the target to the type that kind implies before running
 * that screen's action. Within a kind, the clicked view is matched by equality against fields of
 * the target's binding to pick the button. Actions include paging a tutorial, opening map, web and
 * dialer intents, and showing dialogs that receive an `ActionTask` built from the same target.
 * Others post deferred work through `AppUtils.post` or drive an AR view through JavaScript calls.
 * Any kind not listed falls through to the search-adapter branch.
 */
package app.ui.handlers

import adapters.SearchParamAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.event.DispatchAction
import app.event.EventNavigationTask
import app.map.DeferredAction
import app.tracking.SnapshotShareHandler
import com.fenveria.tsf.ActionTask
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity
import com.fenveria.tsf.imuse.ui.drawer.featuredevent.ImFeaturedEventActivity
import com.fenveria.tsf.imuse.ui.drawer.mission.ImMissionActivity
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialFragment
import com.fenveria.tsf.ui.houseinfo.HouseInfoFragment
import com.fenveria.tsf.ui.mission.RewardFragment
import com.fenveria.tsf.ui.push.GeofenceDetailFragment
import com.fenveria.tsf.ui.push.PushDetailFragment
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.ui.setting.SettingFragment
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil.Companion.isInHouseRegion
import com.fenveria.tsf.util.showDialog
import com.fenveria.tsf.util.showDialogText
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import com.fenveria.tsf.R
import java.util.Objects
import app.features.CancelableDialog

/**
 * `kind` must agree with the runtime type of `target`; for example kind 6 needs a
 * `QuickGuideFragment` and kind 5 a `CancelableDialog`. Only the casts inside `onClick` check this
 * pairing, and a mismatch throws `ClassCastException` there.
 */
class ClickDispatcher(
    val target: Any, val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            15 -> {
                val fragment = target as TutorialFragment
                // The pager steps through three pages: position 0 moves to 1, position 1 moves to
                // 2, and position 2 pops the back stack to leave the tutorial. Any other position
                // does nothing, and the pop is skipped if the fragment has no activity.
                val position = (fragment.binding!!.second as ViewPager2).currentItem
                if (position == 0) {
                    (fragment.binding!!.second as ViewPager2).setCurrentItem(1)
                } else if (position == 1) {
                    (fragment.binding!!.second as ViewPager2).setCurrentItem(2)
                } else if (position == 2) {
                    fragment.activity?.supportFragmentManager?.popBackStack()
                }
            }
            0 -> {
                val binding = (target as HouseInfoFragment).binding
                // `View` does not override `equals`, so each branch matches only the exact view
                // instance held by the binding; a click from any other view falls through with no
                // action.
                when (view) {
                    binding.addressButton -> {
                        val info = target.binding.houseInfo!!
                        val address = info.getAddr()
                        if (address != null) {
                            val ctx = target.mainActivity
                            // The geo URI asks the maps handler to search for the encoded address.
                            // For example, "No. 1 Road" becomes "geo:0,0?q=No.%201%20Road".
                            val geoIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("geo:0,0?q=" + Uri.encode(address))
                            )
                            geoIntent.run { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                            // Pinning the package and activity makes the intent target one
                            // specific app. `resolveActivityInfo` returns null when that activity
                            // is not installed, which selects the web fallback below.
                            geoIntent.setClassName(
                                "com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity"
                            )
                            if (geoIntent.resolveActivityInfo(
                                    ctx.getPackageManager(),
                                    PackageManager.MATCH_DEFAULT_ONLY
                                ) != null
                            ) {
                                ctx.startActivity(geoIntent)
                            } else {
                                // Passing " " as an allowed character leaves spaces unescaped in
                                // the web URL, so "No. 1 Road" stays "No. 1 Road" in the query.
                                ctx.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(address, " "))
                                    )
                                )
                            }
                        }
                    }
                    binding.websiteButton -> {
                        target.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(target.binding.houseInfo!!.url)
                            )
                        )
                    }
                    binding.phoneButton -> {
                        // `ACTION_DIAL` opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        target.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + target.binding.houseInfo!!.tel)
                            )
                        )
                    }
                }
            }
            7 -> {
                val binding = (target as SettingFragment).binding
                // The binding gives the listener to its first and second rows (the back and help
                // buttons) and the switch.
                when (view) {
                    binding.firstRow -> {
                        // nothing to do for this view here
                    }
                    binding.secondRow -> {
                        // Every newline in the help text becomes an HTML `<br>` tag before the
                        // text and `false` are handed to `DeferredAction` through `AppUtils.post`.
                        val text = target.getString(R.string.map_help_text).replace("\n", "<br>")
                        AppUtils.post(DeferredAction(target, 9, text, false))
                    }
                }
            }
            13 -> (target as ImTortaNorActivity).onBackPressed()
            6 -> {
                val info = (target as QuickGuideFragment).binding.houseInfo!!
                target.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + info.tel)
                    )
                )
            }
            1 -> {
                val binding = (target as RewardFragment).binding
                // A null reward makes the click a no-op. If `rw_remainng` is above 0, a
                // confirmation dialog carrying `ActionTask(target, 3)` is shown; at 0 or below,
                // only the `reward_none_left` message appears.
                if (binding.reward != null) {
                    if (binding.reward!!.rw_remainng > 0) {
                        showDialogWithContext(
                            1,
                            R.string.notice_title,
                            R.string.reward_claim_confirm,
                            ActionTask(target, 3)
                        )
                    } else {
                        showDialogWithContext(messageRes = R.string.reward_none_left)
                    }
                }
            }
            11 -> (target as ImMissionActivity).onBackPressed()
            5 -> (target as CancelableDialog).cancel()
            12 -> {
                // The same reward check is applied to a different `RewardFragment` class, hence
                // the fully qualified name. This branch uses `showDialog` with the fragment's
                // activity and `ActionTask(target, 6)`.
                val binding = (target as com.fenveria.tsf.imuse.ui.drawer.mission.RewardFragment).binding
                if (binding.reward != null) {
                    if (binding.reward!!.rw_remainng > 0) {
                        showDialog(
                            1,
                            target.activity,
                            ActionTask(target, 6),
                            R.string.notice_title,
                            R.string.reward_claim_confirm
                        )
                    } else {
                        showDialog(
                            activity = target.activity,
                            messageRes = R.string.reward_none_left
                        )
                    }
                }
            }
            8 -> {
                val binding = (target as SouvenirFragment).binding
                when (view) {
                    binding.buyButton -> {
                        showDialogText(
                            1,
                            message = "即將跳轉至其他網頁\n購買資訊請參考跳轉網頁",
                            appUtils = ActionTask(target, 5)
                        )
                    }
                    binding.shareButton -> {
                        // `onClick` already runs on the UI thread, so `runOnUiThread` runs the
                        // share handler immediately rather than queueing it.
                        target.mainActivity.runOnUiThread(
                            SnapshotShareHandler(
                                7,
                                target.poiList,
                                target
                            )
                        )
                    }
                }
            }
            9 -> (target as ImGallaTroActivity).onBackPressed()
            2 -> {
                if (isInHouseRegion()) {
                    val binding = (target as GeofenceDetailFragment).binding
                    // Each elvis `return` drops the click silently when the push has no event ID,
                    // the event is not in the global list, or its POI is not found in the floors.
                    val eventId = binding.push?.geofencePush?.e_id ?: return
                    val eventInfo = AppUtils.getGlobalData().findEventInfoInList(eventId) ?: return
                    val poi = AppUtils.getGlobalData().findPoiInFloors(eventInfo.pId)
                    val poiId = poi?.id ?: return
                    val isIndoor = poi.is_indoor
                    var goOutdoor = !isIndoor
                    AppUtils.getGlobalData()
                    val globalHouseType = AppUtils.getGlobalData().defaultHouseType
                    // `eventInfo.zone` must hold at least one entry, because its first element is
                    // read here and again for the house check.
                    val firstZone = eventInfo.zone[0]
                    Objects.toString(globalHouseType)
                    Objects.toString(firstZone)

                    // Outcomes of this branch: an outdoor POI sets `goOutdoor` and nothing further
                    // happens. An indoor POI outside the indoor area also ends with `goOutdoor`
                    // true and no action. An indoor POI inside the indoor area navigates if the
                    // event's house matches the default house. Otherwise it shows the other-house
                    // dialog and returns.
                    if (isIndoor) {
                        if (AppUtils.getGlobalData().isInIndoorArea) {
                            val defaultHouseType =
                                AppUtils.getGlobalData().defaultHouseType
                            val eventZone = eventInfo.zone[0]
                            val eventHouseType =
                                HouseType.Companion.parseHouseType(eventZone)
                            // The house types are compared through their string forms, so the
                            // default and the parsed event type count as equal whenever their
                            // `toString` results match.
                            if (defaultHouseType.toString() != eventHouseType.toString()) {
                                showDialogText(
                                    1,
                                    target.getString(R.string.notice_title),
                                    target.getString(
                                        R.string.other_house_event_format,
                                        target.getString(
                                            when (eventHouseType) {
                                                // Each known house type picks its own name string,
                                                // and any other value falls back to `app_name`
                                                // inside the formatted message.
                                                HouseType.NTSEC -> R.string.house_ntsec
                                                HouseType.NMMBA -> R.string.house_nmmba
                                                HouseType.NMMST -> R.string.house_nmmst
                                                HouseType.NMNS -> R.string.house_nmns
                                                HouseType.NSTM -> R.string.house_nstm
                                                else -> R.string.app_name
                                            }
                                        )
                                    ),
                                    EventNavigationTask(
                                        eventHouseType,
                                        target,
                                        poiId,
                                        eventId,
                                        2
                                    )
                                )
                                // Returning here prevents the navigation below; the only further
                                // step for this case is the `EventNavigationTask` passed to the
                                // dialog.
                                return
                            }
                        } else {
                            goOutdoor = true
                        }
                    }
                    if (!goOutdoor) {
                        // The destination must read the POI and event IDs under exactly these
                        // keys, including the spaces. Only the indoor, same-house case reaches
                        // this call.
                        target.findNavController().navigate(
                            2131296327,
                            Bundle().apply {
                                putInt("event nav pid", poiId)
                                putInt("event nav eid", eventId)
                            })
                    }
                } else {
                    showDialogWithContext(titleRes = R.string.notice_title, messageRes = R.string.no_location_message)
                }
            }
            3 -> {
                val binding = (target as PushDetailFragment).binding
                when (view) {
                    binding.titleBar.iconView -> {
                        // `playing` must be non-null or the `!!` throws. When it is already
                        // playing, `DispatchAction(target, 17)` is posted. Otherwise the flag is
                        // set and the player is told to play when ready. If `exoPlayer` is null,
                        // only the flag changes.
                        if (target.binding.playing!!) {
                            AppUtils.post(DispatchAction(target, 17))
                        } else {
                            target.binding.setPlaying(true)
                            target.binding.exoPlayer?.setPlayWhenReady(true)
                        }
                    }
                    binding.titleBar.firstLayout ->
                        target.setAudioLang(AudioLang.CN)
                    binding.titleBar.secondLayout ->
                        target.setAudioLang(AudioLang.EN)
                }
            }
            14 -> {
                val binding = (target as ArGuiderFragment).binding
                if (view == binding.logoView) {
                    binding.architectView.callJavascript("World.resetCurrent3DModel();")
                } else if (view == binding.subtitleView) {
                    val arPattern = target.pattern
                    // `pattern` must be set. Only URLs that `URLUtil.isNetworkUrl` accepts are
                    // opened, and a null or non-network URL makes the click do nothing.
                    val arInteractiveUrl = arPattern!!.ar_interactive_url
                    if (arInteractiveUrl != null && URLUtil.isNetworkUrl(arInteractiveUrl)) {
                        try {
                            val context = target.getContext()
                            // `getContext` is null once the fragment is detached, and then no tab
                            // is launched.
                            if (context != null) {
                                val _tabsBuilder = CustomTabsIntent.Builder()
                                _tabsBuilder.setToolbarColor(
                                    ContextCompat.getColor(
                                        target.requireContext(),
                                        R.color.colorPrimary
                                    )
                                )
                                val customTabsIntent = _tabsBuilder.build()
                                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                customTabsIntent.launchUrl(context, Uri.parse(arInteractiveUrl))
                            }
                        } catch (ex: android.content.ActivityNotFoundException) {
                            target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arInteractiveUrl)))
                            ex.printStackTrace()
                        }
                    }
                } else if (view == binding.iconView) {
                    target.showInteractiveText(false)
                } else if (view == binding.menuView) {
                    // Without storage permission, the click only requests it with request code 3,
                    // and no capture happens on that click. With permission, the shutter sound
                    // plays before `captureScreen` runs, and the result goes to
                    // `DispatchCallback(target, 16)`. `shutterSound` must be non-null.
                    if (ContextCompat.checkSelfPermission(
                            target.mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        target.requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            3
                        )
                    } else {
                        target.shutterSound!!.play(MediaActionSound.SHUTTER_CLICK)
                        binding.architectView.captureScreen(
                            1,
                            DispatchCallback(target, 16)
                        )
                    }
                } else if (view == binding.panelLayout) {
                    binding.architectView.callJavascript("World.switchCam();")
                } else if (view == binding.logoView) {
                    binding.architectView.callJavascript("World.resetModel();")
                } else if (view == binding.headerLayout) {
                    // The header and close views differ only in the open flag: the binding's open
                    // state is set first, then the same mode-change script runs.
                    binding.setOpen(true)
                    binding.architectView.callJavascript("World.modeChange();")
                } else if (view == binding.closeView) {
                    binding.setOpen(false)
                    binding.architectView.callJavascript("World.modeChange();")
                }
            }
            10 -> (target as ImFeaturedEventActivity).onBackPressed()
            4 -> showDialogWithContext(1, R.string.notice_title, R.string.rate_app_message, ActionTask(
                target as PushFragment,
                4
            ))
            else -> (target as SearchParamAdapter).listener?.onStringChosen("reset")
        }
    }

}
