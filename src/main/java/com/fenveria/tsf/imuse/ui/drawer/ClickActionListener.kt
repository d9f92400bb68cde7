/*
 * Routes a single click to one of many screen-specific reactions, chosen by an integer action code
 * fixed when the listener is built. Each listener carries an untyped target and data plus a list
 * position, and every branch casts them to the concrete fragment, activity, adapter or model it
 * expects. A pairing that does not match the code fails with a ClassCastException at click time.
 * The roles also swap between branches: in actions 2 and 5 the target is the adapter and the data
 * is the fragment, while most other branches use the target as the screen. The list position
 * usually indexes into an adapter's items, and for the privacy dialogs it selects which follow-up
 * entry to run.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.MainActivityAction
import com.fenveria.tsf.R
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.ui.DialogClickListener
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity
import com.fenveria.tsf.imuse.ui.drawer.featuredevent.ImFeaturedEventActivity
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampAndRewardListActivity
import com.fenveria.tsf.imuse.ui.tab.HomeFunAdapter
import com.fenveria.tsf.imuse.ui.tab.HouseListAdapter
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.imuse.ui.tab.ImTrafficInfoFragment
import com.fenveria.tsf.imuse.ui.tab.PoiCategoryAdapter
import com.fenveria.tsf.imuse.ui.tab.updateMarkerVisibility
import com.fenveria.tsf.model.EventRelation
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.ui.trafficinfo.TrafficInfoFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ThreadConfig
import app.databinding.MapFragmentBindingImpl as ImGoogleMapFragmentBindingImpl
import app.databinding.MapFragmentBindingImpl
import app.home.BannerAdapter
import app.home.FunAdapter
import app.map.CategoryAdapter
import app.map.updateMarkerVisibility
import quickguide.QuickGuideAdapter
import traffic.RouteAdapter as TrafficInfoAdapter
import adapters.EventScheduleAdapter
import adapters.ImageListAdapter
import adapters.SearchParamAdapter
import login.LoginManager

/**
 * Holds everything onClick needs and shares no state between clicks, so one instance per clickable
 * view and position is expected.
 */
class ClickActionListener(val target: Any?, val position: Int, val data: Any?, val action: Int): View.OnClickListener {

    /**
     * Lets callers pass data before position and delegates to the primary constructor, so the
     * stored fields are identical either way.
     */
    constructor(target: Any?, data: Any?, position: Int, action: Int) : this(target, position, data, action)

    /**
     * A branch that calls return leaves onClick at once, so nothing after it in that branch runs.
     */
    override fun onClick(v: View?) {

        // Codes with no branch of their own, for example 14 or -1, fall through to the event
        // schedule branch at the end.
        when (action) {

            // Privacy agreed on the login screen, then continue with the chosen login
            0 -> {
                (target as ImLoginActivity).viewModel.loggedIn = true

                // The flag is written before the dialog closes and the login starts, so the
                // agreement is stored even if the login later fails.
                AppUtils.savePreference("key_nmns_privacy_agree", false, true)
                (data as AlertDialog).dismiss()
                ((target as ImLoginActivity).binding.fourth as RelativeLayout).visibility = View.VISIBLE
                // Only positions 0 and 1 start a login, and any other position just closes the
                // dialog and shows the view.
                when (position) {
                    0 -> {
                        (target as ImLoginActivity).loginWithFacebook()
                    }
                    1 -> {
                        (target as ImLoginActivity).loginWithGoogle()
                    }
                }
            }

            // Privacy agreed on the membership screen, then continue with the chosen entry
            7 -> {
                (target as MembershipFragment).privacyAgreed = true
                // Uses the same preference key as action 0, so agreeing on either screen records
                // the same agreement.
                AppUtils.savePreference("key_nmns_privacy_agree", false, true)
                (data as android.app.AlertDialog).dismiss()

                // Replays a click on the chosen menu bar button, so that button's own listener
                // does the follow-up work.
                when (position) {
                    0 -> {
                        (target as MembershipFragment).binding.menuBar.primaryButton.callOnClick()
                    }
                    1 -> {
                        (target as MembershipFragment).binding.menuBar.secondaryButton.callOnClick()
                    }
                }
            }

            // POI category chosen on the Google map tab
            1 -> {
                // The position must be inside the adapter's category list, or the lookup throws
                // before the binding changes.
                val poiCategory = (data as PoiCategoryAdapter).categories[position]
                ((target as ImGoogleMapFragment).binding as ImGoogleMapFragmentBindingImpl).mCategory = poiCategory
                // The redraw runs after the binding holds the new category, so the list is rebound
                // with the category just chosen.
                data.notifyDataSetChanged()
                // Marker visibility is refreshed last, after both the binding and the list are up
                // to date.
                updateMarkerVisibility(target as ImGoogleMapFragment)
            }

            // POI category chosen on the map page
            6 -> {
                // Mirrors action 1 for the other map screen, with a different adapter type and a
                // member-style marker update.
                val poiCategory = (data as CategoryAdapter).categories[position]
                ((target as MapFragment).binding as MapFragmentBindingImpl).mCategory = poiCategory
                data.notifyDataSetChanged()
                (target as MapFragment).updateMarkerVisibility()
            }

            // Nine grid cell opened on the mission page
            8 -> {
                (data as NineGrid).ng_complete!!
                // The cell is read from the fragment's bound items rather than from data, and the
                // cast needs that entry to be a NineGrid.
                val nineGrid = (target as com.fenveria.tsf.ui.mission.NineGridFragment).binding.items!![position] as NineGrid
                var description = nineGrid.p_describe
                // A missing description becomes an empty string, so the page still loads as an
                // empty styled body.
                if (description == null) {
                    description = ""
                }
                (target as com.fenveria.tsf.ui.mission.NineGridFragment).binding.text = nineGrid.ng_title

                val p_decription = description.replace("src=\"//", "src=\"https://")

                // This local data shadows the constructor's data for the rest of the branch. The
                // description is passed as a format argument, so percent signs inside it are not
                // read as format codes. It is trimmed of leading and trailing characters at or
                // below space, and the exact text height="80%" followed by a space is removed.
                // After wrapping, each empty paragraph <p><br></p> becomes a single <br>.
                val data = String.format("<html><body style='word-break:break-all;color:#333333;font-size:18sp;text-align:justify;'>%s</body></html>", p_decription.trim { it <= ' ' }.replace("height=\"80%\" ", "")).replace("<p><br></p>","<br>")

                (target as com.fenveria.tsf.ui.mission.NineGridFragment).binding.toolbarBinding.webView.scrollTo(0, 0)
                (target as com.fenveria.tsf.ui.mission.NineGridFragment).binding.toolbarBinding.webView.getSettings().setJavaScriptEnabled(true)
                (target as com.fenveria.tsf.ui.mission.NineGridFragment).binding.toolbarBinding.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")

                (target as com.fenveria.tsf.ui.mission.NineGridFragment).binding.enabled = true

                // After the page is shown, the activity's title changes to the nine grid title
                // through the navigator.
                val mainActivity: MainActivity = (target as com.fenveria.tsf.ui.mission.NineGridFragment).mainActivity
                AppNavigator.updateTitle(mainActivity, mainActivity.getString(R.string.nine_grid_title))
            }

            // Route item chosen on the traffic info page
            10 -> {
                // Each item is a triple whose second value feeds the activity action and whose
                // third is the page URL.
                val url = (data as TrafficInfoAdapter).items[position]
                val mainActivity: MainActivity = (target as TrafficInfoFragment).mainActivity
                val second = url.second
                val timeUnit = ThreadConfig.timeUnit
                // The activity action is queued for the main thread with the item's second value
                // and 0, so it may run after the rest of this branch.
                AppUtils.runOnMain(MainActivityAction(mainActivity, second, 0))
                // Reloads only when the URL changes, so choosing the current route again keeps the
                // loaded page. Loading about:blank first clears the old route before the new one
                // arrives.
                if ((target as TrafficInfoFragment).currentUrl != url.third) {
                    (target as TrafficInfoFragment).binding.webView.loadUrl("about:blank")
                    (target as TrafficInfoFragment).binding.webView.loadUrl(url.third)
                    (target as TrafficInfoFragment).currentUrl = url.third
                }

                (target as TrafficInfoFragment).binding.setLoading(true)
                (target as TrafficInfoFragment).binding.isEditing = true
            }

            // Quick guide item chosen, search starts once GPS is available
            9 -> {
                (target as QuickGuideFragment).binding.expanded = true
                // The item's type becomes the query and its title the search text, both stored
                // before GPS starts so they are set when the schedule lookup runs.
                val type = (data as QuickGuideAdapter).items[position].type
                (target as QuickGuideFragment).queryText = type
                (target as QuickGuideFragment).searchText = (data as QuickGuideAdapter).items[position].title
                val mainActivity: MainActivity = (target as QuickGuideFragment).mainActivity
                // Creates the shared GlobalDataUtil the first time it is needed, so the call below
                // does not hit a null instance.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                // Schedules are observed only when startGPS returns true, and a false result skips
                // the lookup for this click.
                if (GlobalDataUtil.instance!!.startGPS(
                        mainActivity,
                        (target as QuickGuideFragment),
                        true
                    )
                ) {
                    (target as QuickGuideFragment).observeSchedules()
                }
            }

            // Nine grid cell opened in the drawer mission page
            11 -> {
                (data as NineGrid).ng_complete!!
                // Same flow as action 8 for the drawer's nine grid fragment, but it sets the
                // binding's title and shows the header. The activity title is left unchanged.
                val text = (target as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment).binding.items!![position] as NineGrid
                var description = text.p_describe
                if (description == null) {
                    description = ""
                }
                (target as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment).binding.title = text.ng_title

                // Adds https to protocol-relative sources, as in action 8, because the empty base
                // URL gives them no scheme.
                val p_decription = description.replace("src=\"//", "src=\"https://")

                // Builds the same page as action 8: trimmed, the height attribute removed and
                // empty paragraphs collapsed to <br>.
                val data = String.format("<html><body style='word-break:break-all;color:#333333;font-size:18sp;text-align:justify;'>%s</body></html>", p_decription.trim { it <= ' ' }.replace("height=\"80%\" ", "")).replace("<p><br></p>","<br>")

                (target as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment).binding.header.webView.scrollTo(0, 0)
                (target as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment).binding.header.webView.getSettings().setJavaScriptEnabled(true)
                (target as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment).binding.header.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")

                (target as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment).binding.showHeader = true
            }

            // Item removed from a text list
            12 -> {
                (target as SearchParamAdapter).listener?.onStringChosen(data as String)
                (target as SearchParamAdapter).notifyItemRemoved(position)
                (target as SearchParamAdapter).notifyItemRangeChanged(position, (target as SearchParamAdapter).itemCount)
            }

            // Image chosen from an image list
            13 -> {
                (target as ImageListAdapter).listener?.onBitmapLoaded(data as Bitmap)
                (target as ImageListAdapter).clickListener?.onIndexSelected(position)
            }

            // Route item chosen on the traffic info tab
            3 -> {
                ((data as HouseListAdapter).items[position] as Triple<String, String, String>).let {
                    // fragment.title holds the last loaded URL, not a display title. It is
                    // compared and updated like currentUrl in action 10.
                    val fragment = (target as ImTrafficInfoFragment)
                    // Here the fragment's title field works as the last-loaded URL, so the page
                    // reloads only when a different route is chosen.
                    if (fragment.title != it.third) {
                        fragment.binding.webView.loadUrl("about:blank")
                        fragment.binding.webView.loadUrl(it.third)
                        fragment.title = it.third
                    }

                    // These steps run on every click, even when the URL is unchanged: the loading
                    // state turns on, back is shown and the bottom frame is hidden.
                    fragment.binding.loading = true
                    fragment.binding.back.visibility = android.view.View.VISIBLE
                    fragment.binding.bottomFrame.visibility = android.view.View.GONE
                }
            }

            // Banner opened in the browser
            5 -> {
                // Reversed roles: the adapter is the target and the fragment that launches the
                // browser is the data.
                val url = (target as BannerAdapter).banners[position]
                // The banner URL is parsed as is and handed to any app that can view it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.getUrl()))
                (data as HomeFragment).startActivity(intent)
            }

            // Function shortcut chosen on the home page
            4 -> {
                // Reversed roles compared with action 2: the fragment is the target and its
                // shortcut adapter is the data.
                val controller = (target as HomeFragment).findNavController()
                // Shortcut keys are compared as exact strings, and a key with no match does
                // nothing.
                when ((data as FunAdapter).funS[position]) {
                    "member" -> controller.navigate(R.id.nav_membership)
                    "traffic" -> controller.navigate(R.id.nav_traffic_info)
                    "notice" -> controller.navigate(R.id.nav_notification)
                    "ar" -> controller.navigate(R.id.ar_guide)
                    "gift" -> {
                        ((target as HomeFragment).activity as? MainActivity)?.binding?.posInfoBinding?.bottomBar?.navigationView?.setSelectedItemId(R.id.stamp)
                    }
                    "navi" -> controller.navigate(R.id.navi_guide)
                    "event" -> {
                        ((target as HomeFragment).activity as? MainActivity)?.binding?.posInfoBinding?.bottomBar?.navigationView?.setSelectedItemId(2131296499)
                    }
                    "theme" -> {
                        // A gift or event click changes the bottom navigation selection instead of
                        // navigating. If the activity is not a MainActivity, the safe calls make
                        // that click do nothing.
                        controller.navigate(R.id.nav_instruction)
                    }
                }
            }

            // Function shortcut chosen on the home tab
            2 -> {
                // The "navi" key has an empty branch, so that shortcut does nothing on this
                // screen.
                when ((target as HomeFunAdapter).funS[position]) {
                    "navi" -> {

                    }
                    "member" -> {
                        // A saved login opens the member screen, and without one the login screen
                        // opens instead, with the same house extra in both cases.
                        if (LoginManager.getInstance().getLogin((data as ImHomeFragment).context) != null) {

                            val intent = Intent((data as ImHomeFragment).context, ImMemberActivity::class.java)
                            intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                            (data as ImHomeFragment).startActivity(intent)
                        } else {

                            val intent = Intent((data as ImHomeFragment).context, ImLoginActivity::class.java)
                            intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                            (data as ImHomeFragment).startActivity(intent)
                        }
                    }
                    "event" -> {

                        // Every intent in this branch carries the current house under
                        // key_house_type, and the value is null when the view model or house is
                        // null.
                        val intent = Intent((data as ImHomeFragment).context, ImFeaturedEventActivity::class.java)
                        intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                        (data as ImHomeFragment).startActivity(intent)
                    }
                    "traffic" -> (data as ImHomeFragment).activityViewModel.tabSelectEvent.postValue(3)
                    "gift" -> {

                        val intent = Intent((data as ImHomeFragment).context, ImSouvenirActivity::class.java)
                        intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                        (data as ImHomeFragment).startActivity(intent)
                    }
                    "stamp" -> {

                        // The seal comes from the shared activity view model, and its ss_id must
                        // parse as an integer. For example, "12" gives 12 and goes on, while "abc"
                        // or a missing seal gives null.
                        val sealId = ((data as ImHomeFragment).activityViewModel.loadingState.value as com.fenveria.tsf.imuse.api.bean.Seal?)?.ss_id?.toIntOrNull()
                        // With no usable seal id, a short toast is shown and the click ends before
                        // any login check.
                        if (sealId == null) {
                            Toast.makeText((data as ImHomeFragment).activity, (data as ImHomeFragment).getString(R.string.seal_not_found), Toast.LENGTH_SHORT).show()
                            return
                        }
                        // The parsed id only gates this step and is not passed to either intent.
                        if (LoginManager.getInstance().getLogin((data as ImHomeFragment).context) != null) {
                            // A logged-in user goes straight to the stamp and reward list.
                            val intent = Intent((data as ImHomeFragment).context, StampAndRewardListActivity::class.java)
                            intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                            (data as ImHomeFragment).startActivity(intent)
                        } else {

                            val intent = Intent((data as ImHomeFragment).context, ImLoginActivity::class.java)
                            intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                            // Login started from here goes through activityLauncher and is
                            // tagged with key_from "sealInApp", so its result returns to the home
                            // fragment.
                            intent.putExtra("key_from", "sealInApp")
                            (data as ImHomeFragment).activityLauncher?.launch(intent)
                        }
                    }
                    "notice" -> {

                        // Notices open as their own activity, with the same house extra.
                        val intent = Intent((data as ImHomeFragment).context, ImNotificationActivity::class.java)
                        intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                        (data as ImHomeFragment).startActivity(intent)
                    }
                    "ar" -> {

                        // The AR shortcut opens this activity with the same house extra.
                        val intent = Intent((data as ImHomeFragment).context, ImGallaTroActivity::class.java)
                        intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                        (data as ImHomeFragment).startActivity(intent)
                    }
                    "theme" -> {
                        // Only a house of type 1 opens this screen. A null view model or house
                        // gives a null type, which is not 1, so the dialog is shown.
                        if ((data as ImHomeFragment).viewModel?.house?.type != 1) {
                            AlertDialog.Builder((data as ImHomeFragment).context)
                                .setMessage(R.string.not_available_here)
                                .setPositiveButton(R.string.ok, DialogClickListener(5))
                                .show()
                            // Ends the click after showing the dialog, so the activity below is
                            // not started.
                            return
                        }

                        // Reached only for a house of type 1.
                        val intent = Intent((data as ImHomeFragment).context, ImTortaNorActivity::class.java)
                        intent.putExtra("key_house_type", (data as ImHomeFragment).viewModel?.house)
                        (data as ImHomeFragment).startActivity(intent)
                    }
                }
            }

            // Event relation chosen in an event schedule list
            else -> {
                (target as EventScheduleAdapter).listener?.onIndexedValue(position, (data as EventRelation).ap_id)
            }
        }
    }
}
