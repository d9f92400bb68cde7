/*
 * One click handler for several lists, which picks its action from an integer type code. What
 * target and payload hold depends on that code, and each branch casts them, so a mismatched pair
 * fails with ClassCastException only when the row is clicked. Houses open a screen and log
 * analytics, and QA rows open a web URL. Missions and rewards first check the login LiveData, then
 * either post a login prompt guarded by the shared AppUtils.isShowingDialog flag or push a
 * fragment into R.id.top_frame. The remaining codes forward a value to an adapter's listener and
 * usually dismiss a dialog.
 */
package app.ui.lists

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.camera.core.processing.DeferredTask
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.QA
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.drawer.mission.MissionListFragment
import com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment
import com.fenveria.tsf.imuse.ui.drawer.mission.RewardFragment
import com.fenveria.tsf.imuse.ui.drawer.mission.RewardListFragment
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.CompositeTask
import adapters.EventInfoAdapter
import adapters.ImagePagerAdapter
import adapters.PoiAdapter
import app.transport.FragmentHelper

class ActionClickListener(val type: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Expects target to be a HouseAdapter and payload a House, the order HouseAdapter
            // passes them in; the whole House object travels as the "key_house_type" extra.
            TYPE_HOUSE -> {
                val intent = Intent()
                val adapter = target as HouseAdapter
                val context = adapter.context
                intent.setClass(context, ImuseumActivity::class.java)
                val house = payload as House
                intent.putExtra("key_house_type", house)
                context.startActivity(intent)

                // Logged after the activity starts; if the adapter has no area, string
                // concatenation writes "null" into the variant, giving "house-null-" followed by
                // the Chinese zone name.
                Firebase.analytics.logEvent(
                    "omni_select_item",
                    Bundle().apply {
                        putString(
                            "omni_item_name",
                            "house-" + house.zone_en
                        )
                        putString(
                            "omni_item_variant",
                            "house-" + adapter.area?.value + "-" + house.zone_zh
                        )
                    }
                )
            }

            // The order is reversed from the house branch: target is the QA and payload its
            // QaAdapter, matching how QaAdapter builds this listener.
            TYPE_QA -> {
                val qa = target as QA
                val adapter = payload as QaAdapter
                try {
                    // Only http and https URLs are opened; any other URL does nothing, and any
                    // exception thrown while parsing or starting the activity ends the click with
                    // no effect.
                    if (URLUtil.isNetworkUrl(qa.url)) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(qa.url)
                        )
                        adapter.context.startActivity(intent)
                    }
                } catch (ex: Exception) {
                }
            }

            // The task is torn down before its dialog is dismissed.
            TYPE_MISSION_FRAGMENT -> {
                val task = target as CompositeTask
                task.onDestroy()
                val alertDialog = payload as AlertDialog
                alertDialog.dismiss()

            }

            TYPE_MISSION -> {
                val mission = target as Mission
                // Missions with a null m_id are ignored entirely.
                if (mission?.m_id != null) {
                    val application = IMuseumApplication.instance
                    // A null LiveData value and a login with no token are both treated as logged
                    // out.
                    val login = AppNavigator.getLoginLiveData().getValue()?.let {
                        it as Login
                    }
                    if (login?.login_token == null) {
                        val mlf = payload as MissionListFragment
                        val host = mlf.requireActivity()
                        val areaName = mlf.viewModel.house
                        // Shows the login prompt only once at a time
                        if (host != null && !host.isFinishing && !AppUtils.isShowingDialog) {
                            // The flag is set before the prompt is posted, so a second click
                            // arriving before the posted task runs is already blocked; the reward
                            // branch reads and sets the same flag.
                            AppUtils.isShowingDialog = true
                            // requireActivity throws IllegalStateException if the fragment is
                            // detached, whereas the logged-in path below uses the nullable
                            // activity and just does nothing.
                            host.runOnUiThread(DeferredTask(host, 26, host, areaName))
                        }
                        // Returning here means a logged-out user never reaches the mission screen.
                        return
                    }
                    val mlf = payload as MissionListFragment
                    val host = mlf.activity
                    host?.let {
                        val helper = FragmentHelper.getInstance()
                        val areaName = mlf.viewModel.house
                        val fragment = NineGridFragment()
                        val args = Bundle()
                        // The mission goes in as a Parcelable under "mission data", and the house
                        // from the list fragment's view model goes in under "key_house_type".
                        args.putParcelable("mission data", mission);
                        args.putSerializable("key_house_type", areaName)
                        fragment.setArguments(args)
                        helper.addFragment(
                            host,
                            R.id.top_frame,
                            fragment,
                            "NineGridFragment"
                        )
                    }
                }
            }

            // Unlike the mission branch, target is the RewardListFragment and payload the Reward,
            // and the login check runs before the payload is cast.
            TYPE_REWARD -> {
                val application = IMuseumApplication.instance
                val login = AppNavigator.getLoginLiveData().getValue()?.let {
                    it as Login
                }
                if (login?.login_token == null) {
                    val rlf = target as RewardListFragment
                    val host = rlf.requireActivity()
                    val areaName = rlf.viewModel.house
                    // Shows the login prompt only once at a time
                    if (host != null && !host.isFinishing && !AppUtils.isShowingDialog) {
                        AppUtils.isShowingDialog = true
                        host.runOnUiThread(DeferredTask(host, 26, host, areaName))
                    }
                    return
                }
                val rlf = target as RewardListFragment
                val host = rlf.activity
                host?.let {
                    val helper = FragmentHelper.getInstance()
                    val areaName = rlf.viewModel.house
                    val fragment = RewardFragment()
                    val args = Bundle()
                    val reward = payload as Reward
                    // The reward goes in under "reward data", alongside the same "key_house_type"
                    // argument the mission screen receives.
                    args.putParcelable("reward data", reward);
                    args.putSerializable("key_house_type", areaName)
                    fragment.setArguments(args)
                    helper.addFragment(
                        host,
                        R.id.top_frame,
                        fragment,
                        "RewardFragment"
                    )
                }
            }

            // The adapter's listener has its own target and payload. Its target, cast to AppUtils,
            // receives the EventInfo through onEvent, and then its payload, cast to AlertDialog,
            // is dismissed; a null listener makes the click a no-op.
            TYPE_EVENT -> {
                val eventInfoAdapter = target as EventInfoAdapter
                eventInfoAdapter.listener?.let {
                    val arg = payload as EventInfo
                    val miu = it.target as AppUtils
                    miu.onEvent(arg)
                    val dlg = it.payload as AlertDialog
                    dlg.dismiss()
                }
            }

            TYPE_PREVIEW -> {
                val preview = target as ImagePagerAdapter
                // With no listener set, the bitmap is dropped.
                preview.listener?.let {
                    it.onBitmapLoaded(payload as Bitmap)
                }
            }

            else -> {
                // Every type code other than the companion constants lands here, for example 7 or
                // -1, so target must then be a PoiAdapter. Its listener pairs a dialog with a
                // SouvenirFragment; the POI is opened first and the dialog dismissed afterwards.
                val pa = target as PoiAdapter
                pa.listener?.let {
                    val anchor = payload as Poi
                    val aa = it.first as AlertDialog
                    val sf = it.second as SouvenirFragment
                    SouvenirFragment.openPoi(sf, anchor)
                    aa.dismiss()
                }
            }
        }
    }

    /**
     * Codes 0 to 6 select the named branches and are matched by value.
     */
    companion object {
        const val TYPE_HOUSE = 0x00
        const val TYPE_QA = 0x01
        const val TYPE_MISSION_FRAGMENT = 0x02
        const val TYPE_MISSION = 0x03
        const val TYPE_REWARD = 0x04
        const val TYPE_EVENT = 0x05
        const val TYPE_PREVIEW = 0x06
    }
}
