/*
 * Routes clicks from many screens through one View.OnClickListener class. Each instance stores an
 * integer kind and three untyped references, and onClick casts the references to the types that
 * kind expects before passing them to one private handler. The two stamp-name handlers run in
 * sequence: a nonblank name in the first dialog opens a second dialog with that name in its
 * arguments, and the second dialog proceeds only when the retyped name matches. The news,
 * home-news and push handlers give views transition names built from the item id and pass those
 * same names as navigator extras, so each source view is paired with a shared element. The other
 * handlers open activities or fragments, submit a seal task, branch on marketing answers or post a
 * dialog runnable for GallaTro items.
 */
package com.fenveria.tsf.imuse.ui.dialog

import adapters.PoiEventAdapter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.DispatchingCallback
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.DialogRunnable
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.api.ApiClients
import gallatro.GallaTroViewHolder
import app.databinding.GallaTroCardBinding2
import app.ui.ItemViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.News
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealTaskParams
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.RewardItemHolder
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealListAdapter
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampAndRewardListActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampListActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampMissionListFragment
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRecordActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRewardListFragment
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.showMarketingDialog
import com.fenveria.tsf.imuse.ui.view.ImNewsDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImNewsListFragment
import com.fenveria.tsf.imuse.ui.view.NewsListHolder
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.gallatro.GallaTroFragment
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.news.NewsDetailFragment
import com.fenveria.tsf.ui.news.NewsListFragment
import com.fenveria.tsf.ui.push.GeofenceDetailFragment
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.CompositeTask
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.showMarketingContent
import com.fenveria.tsf.util.showMarketingOnActivity
import app.delegate.CallbackDispatcher
import app.home.NewsItemHolder
import kotlin.jvm.internal.Ref
import app.map.showNextStep
import app.media.PushViewHolder
import app.news.adapter.NewsViewHolder
import app.transport.FragmentHelper

// Shared click listener: kind selects the action, the three references hold the objects that action works on.
class ClickActionListener(
    val thirdRef: Any?,
    val kind: Int,
    val firstRef: Any?,
    val secondRef: Any?
) : View.OnClickListener {

    /**
     * Builds a kind 1 listener for the first stamp-name dialog. The dialog becomes thirdRef, and
     * the edit text and warning view become firstRef and secondRef, which is the order branch 1
     * casts them back in.
     */
    constructor(
        editText: EditText,
        tvVerifyWarning: TextView,
        dialog: StampNameInputDialog
    ) : this(dialog, 1, editText, tvVerifyWarning)

    /**
     * Casts happen at click time, not at construction, so a listener built with a kind and
     * references that do not match throws ClassCastException only when clicked. Any kind outside 0
     * to 14, negative ones included, falls to the GallaTroFragment branch. Kinds 8 and 11 also
     * receive the clicked view so they can ignore clicks that did not come from the card root.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> handleSecondDialogAction(firstRef as EditText, secondRef as TextView, thirdRef as StampNameInputAgainDialog)
            1 -> handleFirstDialogAction(firstRef as EditText, secondRef as TextView, thirdRef as StampNameInputDialog)
            // Seal is cast as nullable, so a null secondRef is accepted and handed on into the
            // intent extra as it is.
            2 -> handleSealListItemClick(firstRef as StampMissionListFragment, secondRef as Seal?, thirdRef as SealListAdapter)
            3 -> handleSealRewardItemClick(firstRef as StampRewardListFragment, thirdRef as Pair<*, *>, secondRef as RewardItemHolder)
            4 -> handleMarketingGlobal1(thirdRef as MarketingContent, firstRef as Ref.BooleanRef, secondRef as ImGoogleMapFragment)
            5 -> handleMarketingGlobal2(thirdRef as MarketingContent, firstRef as Ref.ObjectRef<*>, secondRef as ImGoogleMapFragment)
            6 -> handleImNewsListItem(firstRef as ImNewsListFragment, secondRef as News, thirdRef as NewsListHolder)
            7 -> handleImLoginAction(thirdRef as FragmentActivity, firstRef as House, secondRef as AlertDialog)
            8 -> handleHomeNewsViewHolder(firstRef as com.fenveria.tsf.model.News, secondRef as HomeFragment, thirdRef as NewsItemHolder, v)
            9 -> handleMapMarketing1(thirdRef as MarketingContent, firstRef as Ref.BooleanRef, secondRef as MapFragment)
            10-> handleMapMarketing2(thirdRef as MarketingContent, firstRef as Ref.ObjectRef<*>, secondRef as MapFragment)
            11-> handleNewsViewHolder(firstRef as com.fenveria.tsf.model.News, secondRef as NewsListFragment, thirdRef as NewsViewHolder, v)
            12-> handlePushViewHolder(secondRef as Push, thirdRef as PushFragment, firstRef as PushViewHolder)
            13-> handleGallaTroImFragment(firstRef as GallaTroInfo, secondRef as ImGallaTroActivity, thirdRef as GallaTroViewHolder)
            14-> handlePoiViewHolder(firstRef as EventInfo, secondRef as Poi, thirdRef as PoiEventAdapter)
            else -> handleGallaTroFragment(thirdRef as GallaTroInfo, secondRef as GallaTroFragment, firstRef as ItemViewHolder)
        }
    }

    /**
     * Blank or whitespace-only text keeps the dialog open and shows the warning. Otherwise the
     * dialog is dismissed first, and the second dialog opens only if a callback is registered.
     */
    private fun handleFirstDialogAction(
        editText: EditText,
        tvVerifyWarning: TextView,
        dialog: StampNameInputDialog
    ) {
        if (!editText.text.isNullOrBlank()) {
            dialog.dismiss()
            // The rest depends on the static callback. If it is null, the dialog has already been
            // dismissed and the click ends here.
            StampNameInputDialog.callback?.run {
                val name = editText.text.toString().trim()
                if (name.isNotBlank()) {
                    val activity = this.target as StampRecordActivity
                    // This must be set before the second dialog is shown, because
                    // handleSecondDialogAction reads StampNameInputAgainDialog.callback to reach
                    // the activity.
                    StampNameInputAgainDialog.callback = CallbackDispatcher(activity, 10)
                    val secondDialog = StampNameInputAgainDialog()
                    val bundle = Bundle()
                    // The trimmed entry goes into the arguments under firstInputName, which
                    // handleSecondDialogAction reads for its comparison. For example, typing "
                    // A12 " stores "A12".
                    bundle.putString("firstInputName", name)
                    secondDialog.arguments = bundle
                    secondDialog.show(activity.supportFragmentManager, "")
                }
            }
        } else {
            tvVerifyWarning.visibility = View.VISIBLE
        }
    }

    private fun handleSecondDialogAction(
        editText: EditText,
        tvVerifyWarning: TextView,
        secondDialog: StampNameInputAgainDialog
    ) {
        // Read before validation. It is null if the dialog has no arguments, and a trimmed String
        // never equals null, so in that case every entry shows the mismatch warning.
        val firstInputName = secondDialog.arguments?.getString("firstInputName")
        if (!editText.text.isNullOrBlank()) {
            val name = editText.text.toString().trim()
            // The comparison is exact and case-sensitive after trimming. For example, a first
            // entry "A12" and a second entry "a12 " compare "a12" with "A12", which shows the
            // not-the-same warning and leaves the dialog open.
            if (name != firstInputName) {
                tvVerifyWarning.text = secondDialog.getString(R.string.s2vpc_enter_not_the_same)
                tvVerifyWarning.visibility = View.VISIBLE
            } else {
                secondDialog.dismiss()
                // Only a matching name with a registered callback reaches the activity. The PDF
                // download is started for that name, and then the name is recorded as the selected
                // stamp.
                StampNameInputAgainDialog.callback?.run {
                    val activity = this.obj as StampRecordActivity
                    activity.viewModel.downloadPdf(name)
                    activity.viewModel.selectedStamp = name
                }
            }
        } else {
            // Blank input reuses the same warning view with the check-your-id text, so each failed
            // attempt overwrites whatever text the view held before.
            tvVerifyWarning.text = secondDialog.getString(R.string.s2vpc_pls_check_your_id)
            tvVerifyWarning.visibility = View.VISIBLE
        }
    }

    /**
     * The house type comes from the fragment's mission data and is null when there is none, and
     * the seal comes from the clicked item. The intent is created with the adapter's activity as
     * context but launched only if that activity is a StampAndRewardListActivity with a non-null
     * launcher. In every other case the click has no effect.
     */
    private fun handleSealListItemClick(
        firstItemData: StampMissionListFragment,
        secondData: Seal?,
        thirdBinding: SealListAdapter
    ) {
        val intent = Intent(thirdBinding.activity, StampListActivity::class.java).apply {
            putExtra("key_house_type", firstItemData.missionData?.house)
            putExtra("seal", secondData)
        }
        val activity = thirdBinding.activity as? StampAndRewardListActivity
        activity?.activityLauncher?.launch(intent)
    }

    /**
     * The pair's first element must be a String. A seal task is submitted only when that string
     * parses as an Int (for example "42" gives 42, while "x" gives nothing) and the fragment has a
     * view model. The request is enqueued asynchronously, and its callback is constructed from a
     * second callback holding the fragment and holder, plus the view model's dispatcher.
     */
    private fun handleSealRewardItemClick(
        firstFragment: StampRewardListFragment,
        item: Pair<*, *>,
        vh: RewardItemHolder
    ) {
        (item.first as String).toIntOrNull()?.let {
            val viewModel = firstFragment.viewModel
            if (viewModel != null) {
                // Built before the request so it can be handed into the callback passed to
                // enqueue.
                val shipCallback = DispatchingCallback(18, firstFragment, vh)
                val dispatcher = viewModel.dispatcher
                ApiClients.createImApi().submitSealTask(SealTaskParams(it).map()).enqueue(
                    DispatchingCallback(
                        17,
                        shipCallback,
                        dispatcher
                    )
                )
            }
        }
    }

    /**
     * Any answer other than "N" counts as true and is compared with the expected boolean. For
     * example, "Y" with element true gives true == true, so showMarketingDialog runs for the
     * fragment. "N" with element true gives false == true, so the content is shown on the
     * fragment's activity instead.
     */
    private fun handleMarketingGlobal1(
        firstItem: MarketingContent,
        secondFragment: Ref.BooleanRef,
        thirdBinding: ImGoogleMapFragment
    ) {
        if ((firstItem.topic_ans != "N") == secondFragment.element) {
            showMarketingDialog(thirdBinding)
        } else {
            showMarketingContent(thirdBinding.activity,firstItem)
        }
    }

    /**
     * Same split as the boolean version, but the answer is compared by equality with whatever
     * object the ObjectRef holds. A null element therefore matches only a null answer.
     */
    private fun handleMarketingGlobal2(
        firstItem: MarketingContent,
        secondDialog: Ref.ObjectRef<*>,
        thirdBinding: ImGoogleMapFragment
    ) {
        if ((firstItem.topic_ans == secondDialog.element)) {
            showMarketingDialog(thirdBinding)
        } else {
            showMarketingContent(thirdBinding.activity,firstItem)
        }
    }

    /**
     * Shows the IM news detail in R.id.im_container of the holder's fragment's activity, under the
     * tag fragment_im_news_detail. The house type comes from the list fragment's view model, and
     * both the house type and the news item are passed as serializable arguments.
     */
    private fun handleImNewsListItem(
        firstFragment: ImNewsListFragment,
        secondItem: News,
        thirdBinding: NewsListHolder
    ) {
        val houseType = firstFragment.viewModel.house

        val newDetailFragment = ImNewsDetailFragment()
        val argument = Bundle()
        argument.putSerializable("key_house_type", houseType)
        argument.putSerializable("news", secondItem)
        newDetailFragment.arguments = argument
        FragmentHelper.getInstance()
            .showFragment(
                thirdBinding.fragment.activity,
                R.id.im_container,
                newDetailFragment,
                "fragment_im_news_detail"
            )

    }

    /**
     * Starts login with the house as the key_house_type extra, and dismisses the dialog only after
     * startActivity has been called.
     */
    private fun handleImLoginAction(
        firstActivity: FragmentActivity,
        secondDialog: House,
        thirdDialog: AlertDialog
    ) {
        val intent = Intent(firstActivity, ImLoginActivity::class.java)
        intent.putExtra("key_house_type", secondDialog)
        firstActivity.startActivity(intent)
        thirdDialog.dismiss()
    }

    /**
     * Navigates only when the card root itself is clicked and a_id is non-null. Child-view clicks
     * and items without an id are ignored. Each transition name is a role prefix plus a_id (for
     * example, a_id 7 names the cover image newPic_7), and the same strings go into the extras for
     * nav_home_news_details.
     */
    private fun handleHomeNewsViewHolder(
        item: com.fenveria.tsf.model.News,
        navController: HomeFragment,
        vh: NewsItemHolder,
        v:View
    ) {
        if (v == vh.binding.root && item.a_id != null) {
            ViewCompat.setTransitionName(vh.binding.coverImage, "newPic_"+item.a_id)
            ViewCompat.setTransitionName(vh.binding.thumbnail, "scheduleIcon_"+item.a_id)
            ViewCompat.setTransitionName(vh.binding.titleText, "createTime_"+item.a_id)
            ViewCompat.setTransitionName(vh.binding.dateText, "title_"+item.a_id)
            val extras = FragmentNavigatorExtras(
                Pair(vh.binding.coverImage, "newPic_"+item.a_id),
                Pair(vh.binding.thumbnail, "scheduleIcon_"+item.a_id),
                Pair(vh.binding.titleText, "createTime_"+item.a_id),
                Pair(vh.binding.dateText, "title_"+item.a_id)
            )
            // The bundle uses the news bound to the holder, not the item parameter, and !! throws
            // NullPointerException if the binding holds none.
            val bundle = bundleOf( "news" to vh.binding.news!! )
            navController.findNavController().navigate(R.id.nav_home_news_details, bundle, null, extras)
        }
    }

    /**
     * Same true/false check as handleMarketingGlobal1. A match advances the map fragment with
     * showNextStep, and a mismatch passes the content to showMarketingOnActivity.
     */
    private fun handleMapMarketing1(
        item: MarketingContent,
        isSpecialMarketing: Ref.BooleanRef,
        mapFragment: MapFragment
    ) {
        if ((item.topic_ans != "N") == isSpecialMarketing.element) {
            mapFragment.showNextStep()
        } else {
            showMarketingOnActivity(item)
        }
    }

    /**
     * Equality check as in handleMarketingGlobal2, with the map fragment's next step on a match
     * and showMarketingOnActivity otherwise.
     */
    private fun handleMapMarketing2(
        item: MarketingContent,
        correctLabel: Ref.ObjectRef<*>,
        mapFragment: MapFragment
    ) {
        if ((item.topic_ans == correctLabel.element)) {
            mapFragment.showNextStep()
        } else {
            showMarketingOnActivity(item)
        }
    }

    /**
     * Unlike the home version, a_id is not checked, so string concatenation turns a null id into
     * names such as newPic_null. The extras read each transitionName back right after it is set,
     * so the pairs always carry the strings just assigned.
     */
    private fun handleNewsViewHolder(
        item: com.fenveria.tsf.model.News,
        navController: NewsListFragment,
        vh: NewsViewHolder,
        v:View
    ) {
        if (v == vh.binding.root) {
            ViewCompat.setTransitionName(vh.binding.iconView, "newPic_" + item.a_id)
            ViewCompat.setTransitionName(vh.binding.thumbView, "scheduleIcon_" + item.a_id)
            ViewCompat.setTransitionName(vh.binding.titleView, "createTime_" + item.a_id)
            ViewCompat.setTransitionName(vh.binding.priceView, "title_" + item.a_id)
            val extras = FragmentNavigatorExtras(
                Pair(vh.binding.iconView, vh.binding.iconView.transitionName),
                Pair(vh.binding.thumbView, vh.binding.thumbView.transitionName),
                Pair(vh.binding.titleView, vh.binding.titleView.transitionName),
                Pair(vh.binding.priceView, vh.binding.priceView.transitionName)
            )
            // This static flag is cleared on every navigation from this list, before navigate is
            // called.
            NewsDetailFragment.shouldRefresh = false
            val bundle = bundleOf( "news" to vh.binding.news!! )
            navController.findNavController().navigate(
                R.id.nav_news_details,
                bundle,null,
                extras
            )
        }
    }

    /**
     * editMode must be non-null, or !! throws. In edit mode a click only flips the cb_delete
     * checkbox. Otherwise a DispatchAction is handed to AppUtils.runOnMisc, and one of three
     * destinations is chosen: event detail for a type 1 push of beacon type "event" whose id
     * resolves to an event; geofence detail for pushType 2; or the picture page for everything
     * else, including event pushes whose event is not found.
     */
    private fun handlePushViewHolder(
        item: Push,
        navController: PushFragment,
        vh: PushViewHolder
    ) {

        //in selection mode a click toggles the item's checkbox
        if (navController.binding.editMode!!) {
            vh.itemView.findViewById<MaterialCheckBox>(R.id.cb_delete)!!.isChecked = !vh.itemView.findViewById<MaterialCheckBox>(R.id.cb_delete)!!.isChecked
        } else {
            AppUtils.runOnMisc(DispatchAction(item, 5, vh, navController))

            //an event push goes to the event detail page directly
            var eventInfo : EventInfo? = if (item.pushType == 1 && item.beaconPush.type == "event") {
                // Creates the shared GlobalDataUtil instance on first use. The beacon id must be
                // non-null here, or !! throws.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.findEventInfoInPois(item.beaconPush.id!!)
            } else {
                null
            }

            if (eventInfo != null) {
                EventDetailFragment.keepPlaying = false
                ViewCompat.setTransitionName(vh.binding.centerIcon, "eventPic_" + eventInfo.e_id)
                ViewCompat.setTransitionName(vh.binding.detailText, "title_" + eventInfo.e_id)
                val extras = FragmentNavigatorExtras(
                    Pair(vh.binding.centerIcon, vh.binding.centerIcon.transitionName),
                    Pair(vh.binding.detailText, vh.binding.detailText.transitionName)
                )
                // The key contains a space, so the destination has to read "event info" spelled
                // exactly the same way.
                val bundle = bundleOf("event info" to eventInfo)
                navController.findNavController().navigate(
                    R.id.nav_event_details,
                    bundle,null,
                    extras
                )
            } else if(item.pushType == 2){
                // Geofence pushes reset this static flag and navigate without shared-element
                // extras.
                GeofenceDetailFragment.reminderShown = false
                navController.findNavController().navigate(R.id.nav_geodetail, bundleOf("key push data" to item))
            } else {
                ViewCompat.setTransitionName(vh.binding.centerIcon, "pushPic_" + item.id)
                ViewCompat.setTransitionName(vh.binding.detailText, "title_" + item.id)
                ViewCompat.setTransitionName(vh.binding.timeView, "time_" + item.id)
                val extras = FragmentNavigatorExtras(
                    Pair(vh.binding.centerIcon, vh.binding.centerIcon.transitionName),
                    Pair(vh.binding.detailText, vh.binding.detailText.transitionName),
                    Pair(vh.binding.timeView, vh.binding.timeView.transitionName)
                )
                // When a bitmap is bound, its size is passed as a width:height string, for example
                // a 1080 by 720 bitmap gives "1080:720". Without a bitmap the key is left out of
                // the bundle.
                val bIcon = vh.binding.iconBitmap
                // The bottom-navigation flag is always false on this path.
                val bundle : Bundle = bundleOf("key push data" to item, "key show bottom nav when leave" to false)
                if (bIcon != null) {
                    bundle.putString("pic ratio", bIcon.width.toString() + ":" + bIcon.height.toString())
                }
                navController.findNavController().navigate(
                    R.id.nav_push_picture,
                    bundle,null,
                    extras
                )
            }
        }
    }

    /**
     * The binding is cast to GallaTroCardBinding2 on each match, so a holder with another binding
     * type throws ClassCastException as soon as one of the first four patterns has an image path.
     * The collected views and a CompositeTask built from the activity and item are then posted as
     * a DialogRunnable on the adapter's activity UI thread.
     */
    private fun handleGallaTroImFragment(
        item: GallaTroInfo,
        viewHolder: ImGallaTroActivity,
        vh: GallaTroViewHolder
    ) {
        val arIcons = mutableListOf<ImageView>()
        // Only indexes 0 to 3 map to icons (cover, icon, thumb, overlay), and an index keeps its
        // own slot: if pattern 1 has no image path the list is the cover and thumb images, so later
        // patterns are never shifted into earlier views. Patterns past index 3 are ignored.
        for ((i,arPattern) in item.ar_patterns.withIndex()) {
            if (arPattern.ar_image_path != null) {
                when (i) {
                    0 -> {
                        arIcons.add((vh.binding as GallaTroCardBinding2).coverImage)
                    }
                    1 -> {
                        arIcons.add((vh.binding as GallaTroCardBinding2).iconImage)
                    }
                    2 -> {
                        arIcons.add((vh.binding as GallaTroCardBinding2).thumbImage)
                    }
                    3 -> {
                        arIcons.add((vh.binding as GallaTroCardBinding2).overlayImage)
                    }
                }
            }
        }
        var ct = CompositeTask(1, viewHolder, item)
        val activity = vh.adapter.activity
        activity.runOnUiThread(DialogRunnable(activity, item,arIcons, ct, 14))
    }

    /**
     * Unlike the IM version, this uses AppUtils.currentActivity. The dialog is posted only if that
     * activity exists and is not finishing, and isDialogShowing is set true before posting.
     * Otherwise the click has no effect.
     */
    private fun handleGallaTroFragment(
        item: GallaTroInfo,
        viewHolder: GallaTroFragment,
        vh: ItemViewHolder
    ) {
        val arIcons = mutableListOf<View>()
        // Same index-to-icon rule as the ImGallaTro handler.
        for ((i,arPattern) in item.ar_patterns.withIndex()) {
            if (arPattern.ar_image_path != null) {
                when (i) {
                    0 -> {
                        arIcons.add(vh.binding.cardFirst)
                    }
                    1 -> {
                        arIcons.add(vh.binding.cardSecond)
                    }
                    2 -> {
                        arIcons.add(vh.binding.cardThird)
                    }
                    3 -> {
                        arIcons.add(vh.binding.cardFourth)
                    }
                }
            }
        }
        var ct = CompositeTask(2, viewHolder, item)
        val activity = AppUtils.currentActivity
        if (activity != null && !activity.isFinishing) {
            AppUtils.isDialogShowing = true
            activity.runOnUiThread(DialogRunnable(activity, item,arIcons, ct, 7))
        }
    }

    /**
     * Does nothing when the adapter has no listener. The listener's second element must be the
     * QuickGuideFragment and its first the AlertDialog. Navigation to the event happens before the
     * dialog is dismissed.
     */
    private fun handlePoiViewHolder(
        item: EventInfo,
        poi: Poi,
        popDialog: PoiEventAdapter
    ) {
        popDialog.listener?.run{
            QuickGuideFragment.navigateToEvent(this.second as QuickGuideFragment, item, poi)
            (this.first as AlertDialog).dismiss()
        }
    }


}
