/*
 * Routes asynchronous results into the screens that asked for them. Each StateObserver pairs a
 * target (a fragment, activity, binding or collection) with a kind code, and invoke casts both the
 * result and the target to the types that kind expects before it updates views, adapters and
 * binding fields. Because target and result are typed Any, a kind that does not match the target's
 * real class fails with a ClassCastException at the first cast. Several branches hand follow-up
 * work back through DispatchAction, AppUtils.runOnMain or AppUtils.runOnMainDelayed. Only kind 21
 * returns a value of its own.
 */
package app.event

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.ImMap
import com.fenveria.tsf.imuse.api.bean.Keyword
import com.fenveria.tsf.imuse.api.bean.SealParams
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.QA
import com.fenveria.tsf.imuse.ui.AreaHallSelectActivity
import com.fenveria.tsf.imuse.ui.customview.ZoomMoveImageView
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity
import com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment
import com.fenveria.tsf.imuse.ui.drawer.mission.RewardFragment
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealDividerDecoration
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealListAdapter
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampMissionRewardCallback
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampMissionListFragment
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.ImMapFragment
import com.fenveria.tsf.imuse.ui.tab.ImMapSpinnerListener
import app.event.EventItemClickListener
import com.fenveria.tsf.imuse.ui.view.EventDetailNavigatorListener
import com.fenveria.tsf.imuse.ui.view.EventPagerFragment
import com.fenveria.tsf.imuse.ui.view.HomeKeywordSearchFragment
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImKeywordSearchFragment
import com.fenveria.tsf.imuse.ui.view.ImNewsListFragment
import com.fenveria.tsf.imuse.ui.view.NewsAdapter
import com.fenveria.tsf.imuse.ui.view.NewsListHolder
import com.fenveria.tsf.imuse.ui.view.InfoPagerFragment
import com.fenveria.tsf.imuse.api.bean.News
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.HouseInfo
import com.fenveria.tsf.imuse.api.bean.House
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.model.NineGridData
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.model.uistate.UiState
import com.fenveria.tsf.ui.gallatro.GallaTroFragment
import com.fenveria.tsf.ui.event.GlobalEventListFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import com.fenveria.tsf.ui.event.TortaNorFragment
import com.fenveria.tsf.ui.alvonix.AlvoNixGuideFragment
import com.fenveria.tsf.ui.houseinfo.HouseInfoFragment
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.ui.questionnaire.QuestionnaireFragment
import com.fenveria.tsf.ui.trafficinfo.TrafficInfoFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BeaconScannerUtil
import com.fenveria.tsf.util.BluetoothEnableTask
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.CompositeTask
import com.fenveria.tsf.util.GeofenceRepository
import com.fenveria.tsf.util.showDialog
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.util.showDialogText
import adapters.EventListAdapter
import app.api.ApiClients
import app.databinding.EventSearchDialogBinding as BooleanCallback
import app.alvonix.GuideUpdateTask
import app.presenter.LogoutTask
import app.presenter.RevealAnimator
import app.ui.lists.HouseAdapter
import app.ui.lists.QaAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Function object usable wherever a (Any?) -> Any? callback is expected. kind is fixed at
 * construction, so every call on one instance takes the same branch of invoke against the same
 * target.
 */
class StateObserver(
        private val target: Any,
        val kind: Int
) : (Any?) -> Any? {
    /**
     * Dispatches on kind. Kinds 0 through 26 each have a branch, and any other value, negative
     * ones included, falls to the final else, which treats target as a GallaTroFragment.
     */
    override fun invoke(result: Any?): Any? {
        when(kind) {
            0 -> {  // GlobalEventListFragment
                // A null list leaves the fragment untouched, including its loading flag and both
                // item lists.
                val pair = result as List<Event>?
                if (pair != null) {
                    val fragment = target as GlobalEventListFragment
                    // mItems is replaced as a whole, so groups from an earlier load never survive.
                    // The safe calls make this a no-op when the binding holds no list.
                    fragment.binding.mItems?.clear()
                    fragment.binding.mItems?.addAll(pair)

                    // mSelectedItems is rebuilt as a flat list of every EventInfo across all
                    // groups. The first entry of each non-empty group is marked as a category
                    // header and given the group's category. For example, groups of 2 and 3 events
                    // give 5 entries, with headers at positions 0 and 2.
                    fragment.binding.mSelectedItems?.clear()
                    (fragment.binding.mItems as ArrayList<Event>?)?.let {
                        for (event: Event in it) {
                            if (event.list.size > 0) {
                                val currentEvent: EventInfo = event.list.get(0)
                                currentEvent.showCategory = true
                                currentEvent.category = event.category
                                fragment.binding.mSelectedItems?.addAll(event.list)
                            }
                        }
                    }
                    // Position receives the flattened count, or null when mSelectedItems is null.
                    fragment.binding.setPosition(fragment.binding.mSelectedItems?.size)

                    // mLoading must be non-null here or the !! throws. Loading is only reset when
                    // it was true.
                    if (fragment.binding.mLoading!!)
                        fragment.binding.setLoading(false)

                    // Follow-up action code 2 is posted to the main thread only after both lists
                    // are in place.
                    AppUtils.runOnMain(DispatchAction(fragment, 2))

                    pair.forEach {
                        it.list.forEach {
                            if (it.sdg.size > 1) {

                            }
                        }
                    }
                }
            }

            1 -> {  // HomeEventDetailFragment
                val info = result as EventInfo?; val fragment = target as HomeEventDetailFragment
                // A null EventInfo means the detail could not be loaded. The fragment then backs
                // out with false and shows a sync error toast instead of binding anything.
                if (info != null) fragment.bindEvent(info) else {
                    fragment.onBackPressed(false)
                    Toast.makeText(fragment.activity, R.string.toast_sync_error, Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {  // HomeEventSearchFragment
                val it = result as Pair<Long, Long>; val fragment = target as HomeEventSearchFragment

                // The raw millisecond pair is stored before formatting, so the binding keeps the
                // exact bounds and not just the printed days.
                fragment.binding.range = it
                val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                // Formatting in UTC instead of the device zone makes the printed day the UTC day
                // of each bound, whatever zone the device is set to.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val start = sdf.format(Calendar.getInstance().apply { timeInMillis = it.first }.time)
                val end = sdf.format(Calendar.getInstance().apply { timeInMillis = it.second }.time)
                // The title joins both formatted days with " ~ ".
                fragment.binding.title = "$start ~ $end"
            }

            3 -> {  // TortaNorFragment
                val pair = result as ArrayList<Any>?; val fragment = target as TortaNorFragment

                // A null result keeps the existing items, but the adapter is still refreshed and
                // the loader is still hidden below.
                if (pair != null) {
                    fragment.binding.items?.clear()
                    fragment.binding.items?.addAll(pair)
                }
                // The adapter is told to redraw every row because the items were cleared and
                // refilled in place.
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()

                // orEmpty treats a null list as empty, so the empty view also shows when items is
                // null.
                fragment.binding.setShowEmpty(fragment.binding.items.orEmpty().isEmpty())

                fragment.binding.items.orEmpty().size; fragment.binding.setShowLoading(false)
            }

            4 -> {  // AreaHallSelectActivity
                val items = result as List<House>?; val activity = target as AreaHallSelectActivity

                // Only a null list shows the second view. An empty but non-null list hides it and
                // still gets an adapter.
                if (items != null) {
                    activity.binding.second.visibility = View.GONE
                    // The adapter receives the view model's current area along with the houses.
                    val adapter = HouseAdapter(activity, items, activity.viewModel.area)
                    activity.binding.ready.adapter = adapter
                }
                else activity.binding.second.visibility = View.VISIBLE
            }

            5 -> {  // StampMissionListFragment
                // Loading changes nothing. Success and Failure decide between the list and the
                // second view.
                val state = result as UiState<*>; val fragment = target as StampMissionListFragment

                when (state) {
                    is UiState.Loading -> {
                    }

                    is UiState.Success<*> -> {
                        val viewModel = fragment.missionData; if (viewModel != null) {
                            val it = viewModel.liveData.value
                            // This reads liveData from the view model, not the state argument.
                            // The reward request is sent only when that value is also a Success.
                            if (it != null && it is UiState.Success<*>) {
                                // rewardStatus and the seal list are passed to
                                // StampMissionRewardCallback, which receives the server response.
                                val rewardStatus = viewModel.rewardStatus
                                val sealData = it.data as List<Seal>
                                // c_id of the view model's house is the only value put into
                                // SealParams.
                                val cId = viewModel.house.c_id
                                // Ask the server for the reward status of the collected seals
                                (ApiClients.createImApi().getTaskRewardStatus(SealParams(cId).map()) as retrofit2.Call<Any>)
                                    .enqueue(StampMissionRewardCallback(rewardStatus, sealData))
                            }
                        }

                        // state.data must be a Collection or the cast throws. An empty one shows
                        // the second view instead of the list.
                        if ((state.data as Collection<*>).isNotEmpty()) {
                            (fragment.binding!!.second as View).visibility = View.GONE
                            (fragment.binding!!.third as RecyclerView).adapter = SealListAdapter(fragment, fragment.activity, state.data as List<Seal>)
                            // The divider is only added when the drawable resource resolves to a
                            // non-null drawable.
                            val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_item_divider)
                            drawable?.let {
                                val divider = SealDividerDecoration(it)
                                (fragment.binding!!.third as RecyclerView).addItemDecoration(divider)
                            }
                        }
                        else (fragment.binding!!.second as View).visibility = View.VISIBLE
                    }

                    is UiState.Failure -> (fragment.binding!!.second as View).visibility = View.VISIBLE
                }
            }

            6 -> {  // ImEventSearchFragment
                val it = result as Pair<Long, Long>; val fragment = target as ImEventSearchFragment

                // Same formatting as kind 2, but the raw pair goes to datePair and the text goes
                // through setTitle.
                fragment.binding.datePair = it
                val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val start = sdf.format(Calendar.getInstance().apply { timeInMillis = it.first }.time)
                val end = sdf.format(Calendar.getInstance().apply { timeInMillis = it.second }.time)
                fragment.binding.setTitle("$start ~ $end")
            }

            7 -> {  // ImMapFragment
                val items = result as List<ImMap>?; val fragment = target as ImMapFragment

                // A null or empty list hides both the spinner and the map container.
                if (items != null && items.isNotEmpty()) {

                    // Spinner name i always matches item i. A hall view is only created while the
                    // fragment has a context, so without one the view list can be shorter than the
                    // name list.
                    val itemNames = arrayOfNulls<String>(items.size)
                    val hallViews: ArrayList<View> = ArrayList()
                    for (i in items.indices) {
                        itemNames[i] = items[i].name
                        fragment.context?.let {
                            val hall = ZoomMoveImageView(it)
                            hall.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT)
                            hall.setBackgroundColor(Color.BLACK)
                            val image = items[i].image
                            // A null image leaves the hall showing only its black background.
                            if (image != null)
                                hall.setImageUrl(image)
                            hallViews.add(hall)
                        }
                    }

                    // requireContext throws if the fragment is no longer attached at this point.
                    val adapter = ArrayAdapter(fragment.requireContext(),
                        R.layout.spinner_im_map, itemNames)
                    adapter.setDropDownViewResource(R.layout.spinner_item_label)
                    fragment.binding!!.spinner.adapter = adapter
                    // The listener receives the fragment and the hall views built in the loop
                    // above.
                    val mapSpinnerListener = ImMapSpinnerListener(fragment, hallViews)
                    fragment.binding!!.spinner.onItemSelectedListener = mapSpinnerListener
                }
                else {
                    fragment.binding!!.spinner.visibility = View.GONE
                    fragment.binding!!.mapContainer.visibility = View.GONE
                }
            }

            8 -> {  // EventPagerFragment
                val pair = result as List<Event>?; val fragment = target as EventPagerFragment

                if (pair != null && pair.isNotEmpty()) {

                    // At most 5 entries are taken. Groups are walked in order, and the walk stops
                    // partway through a group once 5 are collected. For example, groups of 3 and 4
                    // give all 3 from the first plus the first 2 from the second.
                    val eventItems = ArrayList<EventInfo>()
                    pair.forEach {
                        if (eventItems.size < 5) {
                            for (item in it.list) {
                                if (eventItems.size >= 5) {
                                    break
                                }
                                eventItems.add(item)
                            }
                        }
                    }

                    // Non-empty group lists whose groups hold no events still end with the empty
                    // text shown.
                    if (eventItems.size > 0) {
                        fragment.binding!!.emptyText.visibility = View.GONE
                        val adapter = EventListAdapter(eventItems)
                        // If recyclerView is null, the adapter is built but never attached, yet
                        // the empty text stays hidden.
                        fragment.recyclerView?.let {
                            adapter.listener = EventDetailNavigatorListener(fragment, eventItems)
                            it.adapter = adapter
                        }
                    }
                    else fragment.binding!!.emptyText.visibility = View.VISIBLE
                }
                else fragment.binding!!.emptyText.visibility = View.VISIBLE

                // Whatever the outcome, the progress layout is hidden and load-more is enabled
                // again.
                fragment.binding!!.progressLayout.visibility = View.GONE
                fragment.binding!!.loadMoreText.isEnabled = true
            }

            9 -> {  // HomeKeywordSearchFragment
                val keywords = result as List<Keyword>?
                if (keywords != null && keywords.isNotEmpty()) {
                    val fragment = target as HomeKeywordSearchFragment
                    // Without a context no chips are added, so the keywords from this result are
                    // dropped.
                    if (fragment.context != null) {
                        keywords.forEach {
                            // Each keyword inflates its own chip. Inflating with a null parent
                            // leaves the layout params to be set when the view is added to the
                            // chip group.
                            val view = fragment.layoutInflater.inflate(R.layout.chip_choice, null)
                            val searchKeyword = view.findViewById<Chip>(R.id.choiceChip)!!
                            searchKeyword.text = it.keyword
                            fragment.binding!!.chipGroup.addView(view)
                            // The click listener is built with code 5 and carries both the
                            // fragment and the keyword.
                            view.setOnClickListener(CountdownUrlClickListener(5, fragment, it))
                        }
                    }
                }
            }

            10 -> {  // ImEventDetailFragment
                val info = result as EventInfo?; val fragment = target as ImEventDetailFragment
                // Same handling as kind 1, but a loaded event is shown through showEvent.
                if (info != null) fragment.showEvent(info) else {
                    fragment.onBackPressed(false)
                    Toast.makeText(fragment.activity, R.string.toast_sync_error, Toast.LENGTH_SHORT).show()
                }
            }

            11 -> {  // ImKeywordSearchFragment
                val keywords = result as List<Keyword>?
                if (keywords != null && keywords.isNotEmpty()) {
                    val fragment = target as ImKeywordSearchFragment
                    if (fragment.context != null) {
                        keywords.forEach {
                            val view = fragment.layoutInflater.inflate(R.layout.chip_choice, null)
                            val searchKeyword = view.findViewById<Chip>(R.id.choiceChip)!!
                            searchKeyword.text = it.keyword
                            fragment.binding!!.chipGroup.addView(view)
                            // Same chip building as kind 9, except the listener is built with code
                            // 7.
                            view.setOnClickListener(CountdownUrlClickListener(7, fragment, it))
                        }
                    }
                }
            }

            12 -> {  // ImNewsListFragment
                val pair = result as List<Any>?
                val fragment = target as ImNewsListFragment

                // The view d is shown for a null or empty list and hidden when there are items.
                if (pair != null && pair.isNotEmpty()) {
                    fragment.binding.d.visibility = View.GONE

                    val adapter = NewsListHolder(fragment, pair)
                    fragment.recyclerView?.setAdapter(adapter)
                }
                else fragment.binding.d.visibility = View.VISIBLE

                // loadingLayout is hidden in both cases.
                fragment.binding.loadingLayout.visibility = View.GONE
            }

            13 -> {  // InfoPagerFragment
                val events = result as List<News>?; val fragment = target as InfoPagerFragment

                // actionButton is visible only when there is news to show, the opposite of d.
                if (events != null && events.isNotEmpty()) {
                    fragment.binding!!.d.visibility = View.GONE
                    fragment.binding!!.actionButton.visibility = View.VISIBLE
                    val adapter = NewsAdapter(fragment, events)
                    fragment.list?.setAdapter(adapter)
                }
                else {
                    fragment.binding!!.d.visibility = View.VISIBLE
                    fragment.binding!!.actionButton.visibility = View.GONE
                }

                fragment.binding!!.loadingLayout.visibility = View.GONE
            }

            14 -> {  // date range binding
                // target is an EventSearchDialogBinding imported as BooleanCallback. Only its
                // dateRange text is set, and no raw pair is kept.
                val it = result as Pair<Long, Long>; val fragment = target as BooleanCallback

                val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val start = sdf.format(Calendar.getInstance().apply { timeInMillis = it.first }.time)
                val end = sdf.format(Calendar.getInstance().apply { timeInMillis = it.second }.time)
                fragment.dateRange = "$start ~ $end"
            }

            15 -> {  // MainActivity, location update
                // latLng must be non-null. The !! inside the loop throws on the first trigger,
                // while an empty trigger list skips the loop and the throw.
                val latLng = result as LatLng?

                // Triggers whose range contains the current location
                val reached = ArrayList<Trigger>()
                // Triggers are collected first and removed after the loop, because removing from
                // the list while iterating over it would throw ConcurrentModificationException.
                for (trigger in GeofenceRepository.lazyFactoryFirst.value as ArrayList<Trigger>) {
                    // SphericalUtil returns the distance in meters. range must be non-null for
                    // each trigger that is checked.
                    val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(latLng!!, trigger.getLatLng())
                    // A trigger that is not within its range is skipped, so every trigger in
                    // GeofenceRepository.triggers is checked, whatever the order of that list.
                    // Writing the test as a negated "<" also skips the trigger when the compared
                    // value is NaN.
                    if (!(distance < trigger.range!!)) continue
                    reached.add(trigger)
                }
                for (trigger in reached) {
                    // Each reached trigger is executed with code 12 and is then removed from the
                    // shared list, so a later location update does not execute it again.
                    AppUtils.execute(DispatchAction(trigger, 12))
                }
                if (reached.isNotEmpty()) (GeofenceRepository.lazyFactoryFirst.value as ArrayList<Trigger>).removeAll(reached)

                // The Bluetooth checks run only while inside a region, and only after the geofence
                // work above.
                if (MuseumUiUtil.isInAnyRegion()) {
                    val scanner = BeaconScannerUtil.instance!!
                    val activity = target as MainActivity
                    val adapter = scanner.bluetoothAdapter
                    if (adapter != null) {
                        // From API 31, BLUETOOTH_CONNECT must be granted before the adapter state
                        // is used. A result of 0 is PackageManager.PERMISSION_GRANTED.
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") == 0) {
                                if (!adapter.isEnabled && scanner.autoScan) {
                                    // autoScan is cleared before the prompt, so the dialog appears
                                    // at most once until something sets autoScan true again.
                                    scanner.autoScan = false
                                    showDialogText(1, message = MuseumUiUtil.getString(R.string.bluetooth_enable_prompt),
                                        appUtils = BluetoothEnableTask(activity, adapter, scanner))
                                }
                            } else {
                                // Without the permission, scan and connect permissions are
                                // requested together, and no enable prompt is shown.
                                com.google.android.material.internal.PermissionRequests.requestMainScanPermissions(activity,
                                    arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"))
                            }
                        } else if (!adapter.isEnabled && scanner.autoScan) {
                            scanner.autoScan = false
                            showDialogText(1, message = MuseumUiUtil.getString(R.string.bluetooth_enable_prompt),
                                appUtils = CompositeTask(0, adapter, scanner))
                        }
                    }
                }
            }

            16 -> {  // AlvoNixGuideFragment
                // The list itself is not used. loaded is set for every result, and the update task
                // is posted only while refreshing is true.
                result as ArrayList<*>?; val fragment = target as AlvoNixGuideFragment
                fragment.loaded = true
                if (fragment.refreshing) AppUtils.runOnMain(GuideUpdateTask(fragment, 0))
            }

            17 -> {  // HouseInfoFragment
                val it = result as HouseInfo?; val fragment = target as HouseInfoFragment

                // A null HouseInfo keeps the previously bound value.
                if (it != null) fragment.binding.houseInfo = it

                // Action code 14 is scheduled 5000 ms later whatever the result, so each result
                // schedules one more delayed action.
                AppUtils.runOnMainDelayed(DispatchAction(fragment, 14), 5000)
            }

            18 -> {  // MembershipFragment
                val login = result as Login?; val fragment = target as MembershipFragment

                com.google.gson.Gson().toJson(login)
                if (login != null) {
                    val imageUrl = login.avatarUrl
                    // The avatar is loaded only when a URL is present. The callback receives the
                    // fragment and the login.
                    if (imageUrl != null)
                        MuseumUiUtil.loadUrlAsync(
                            imageUrl, null, null, android.support.v4.media.DispatchingCallback(28, fragment, login), 14)

                    // The flag is cleared before the dialog, so one request produces only one
                    // mission prompt.
                    if (fragment.askBackToMission) {
                        fragment.askBackToMission = false
                        showDialogWithContext(
                            1, messageRes = R.string.dialog_to_help_mission, appUtils = LogoutTask(fragment, 1)
                        )
                    }
                }
                else {
                    // On a null login, the reveal animation runs only if a login was bound. After
                    // that the flag and the bound login are cleared.
                    if (fragment.binding.login != null)
                        AppUtils.runOnMain(RevealAnimator(fragment, 3))
                    fragment.binding.flag = false
                    fragment.binding.login = null
                }
            }

            19 -> {  // mission NineGridFragment
                val it = result as NineGridData; val fragment = target as com.fenveria.tsf.ui.mission.NineGridFragment

                // Only entries with a non-null ng_order enter items, so items can be shorter than
                // nine_grid, while the count below covers every entry.
                fragment.binding.items?.clear()
                fragment.binding.items?.addAll(it.nine_grid.filter {
                    it.ng_order != null
                })

                fragment.binding.notifyPropertyChanged(103)

                // This counts all completed entries of the unfiltered nine_grid list.
                // For example, flags true, true, false, true give a count of 3. If no entry
                // is complete, count is set to 0.
                var counter = 0; for (complete: NineGrid in it.nine_grid) {
                    // ng_complete must be non-null for each entry or the !! throws.
                    if (complete.ng_complete!!) ++counter
                }
                fragment.binding.count = counter
                // For a nine_grid mission the text is count over the size of items, such as 3/9.
                // Any other mission shows count over m_min.
                fragment.binding.text =
                    if (com.google.protobuf.SharedHelpers.isMissionType(fragment.binding.mission, "nine_grid")) {
                        "${fragment.binding.count!!}/${fragment.binding.items!!.size}"
                    } else {
                        "${fragment.binding.count!!}/${fragment.binding.mission!!.m_min}"
                    }

                // A nine_grid mission is enabled only when count equals the size of items. A
                // collect mission needs count of at least m_min, so 3 with m_min 3 enables it. Any
                // other type stays disabled. mission must be non-null for all three tests.
                fragment.binding.enabled = if (fragment.binding.mission!!.m_type == "nine_grid") {
                    fragment.binding.count!! == fragment.binding.items!!.size
                } else if (fragment.binding.mission!!.m_type == "collect") {
                    fragment.binding.count!! >= fragment.binding.mission!!.m_min!!
                } else {
                    false
                }

                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                // visible is cleared last, after the items, count and text are set.
                fragment.binding.visible = false
            }

            20 -> {  // mission RewardFragment
                // The result is only type-checked. The reward is marked Done whatever it holds.
                result as ResultShell?; val fragment = target as com.fenveria.tsf.ui.mission.RewardFragment

                fragment.binding.reward!!.rws_enabled = "Done"
                // Passing the same reward object back through the setter pushes the changed
                // rws_enabled value through the binding.
                fragment.binding.setReward(fragment.binding.reward)
                fragment.binding.setFlag(false)
            }

            // If an element is the collection itself, a marker text is returned, which keeps a
            // self-containing collection from recursing while it prints. Otherwise the element's
            // own text is returned, and a null element gives the text null.
            21 -> return if (result === (target as AbstractCollection<*>)) "(this Collection)" else result.toString()

            22 -> {  // QuestionnaireFragment
                val it = result as List<QA>?; val fragment = target as QuestionnaireFragment

                // rootLayout is shown for a null or empty list and hidden when there are
                // questions.
                if (it != null && it.isNotEmpty()) {
                    fragment.binding.rootLayout.visibility = View.GONE
                    val recyclerView = fragment.binding.itemList
                    recyclerView.adapter = QaAdapter(recyclerView.context, it)
                    // The layout manager must be a LinearLayoutManager or the cast throws. Its
                    // orientation sets the divider's direction.
                    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context,
                        (recyclerView.layoutManager as LinearLayoutManager).orientation))
                }
                else fragment.binding.rootLayout.visibility = View.VISIBLE

                // The progress bar is hidden in both cases.
                fragment.binding.progressBar.visibility = View.GONE
            }

            23 -> {  // ImGallaTroActivity
                val it = result as GallaTro?; val activity = target as ImGallaTroActivity

                // itemList is cleared even when the result is null, so a failed load leaves the
                // list empty. Kind 3 instead keeps its old items.
                activity.binding.itemList?.clear()

                if (it != null) {
                    activity.binding.itemList?.addAll(it.ar_pattern)
                    // Layout is unsuppressed before the redraw so the new items can be laid out.
                    activity.binding.recyclerView.suppressLayout(false)
                    activity.binding.recyclerView.adapter?.notifyDataSetChanged()
                    // Action code 20 runs 500 ms later, and only after a successful load.
                    AppUtils.runOnMainDelayed(DispatchAction(activity, 20), 500)
                }

                // visibleFlag is set exactly when the list ends up empty or null.
                activity.binding.visibleFlag = activity.binding.itemList.orEmpty().isEmpty()
                activity.binding.itemList.orEmpty().size; activity.binding.loadingFlag = false
            }

            24 -> {  // TrafficInfoFragment
                // A null result throws at this cast, because this branch has no null check.
                val pair = result as ArrayList<Any>; val fragment = target as TrafficInfoFragment

                fragment.routeItems.clear()
                fragment.routeItems.addAll(pair)
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()

                fragment.binding.setLoading(false)
            }

            25 -> {  // NineGridFragment
                val state = result as UiState<*>; val fragment = target as NineGridFragment

                // Loading sets showEmpty to true, and both Success and Failure set it back to
                // false.
                when (state) {
                    is UiState.Loading -> fragment.binding.showEmpty = true
                    is UiState.Success<*> -> {
                        val data = state.data as NineGridData
                        fragment.binding.items?.clear()
                        fragment.binding.items?.addAll(data.nine_grid.filter {
                            it.ng_order != null })
                        fragment.binding.notifyPropertyChanged(103)

                        // This counts only the leading completed entries. Counting stops at
                        // the first incomplete entry.
                        var counter = 0; for (complete in data.nine_grid) {
                            // count is written only when an entry is complete. If the first entry
                            // is incomplete, count keeps its earlier value. For example, flags
                            // true, true, false, true give 2.
                            if (complete.ng_complete!!) fragment.binding.count = ++counter
                            else break
                        }
                        fragment.binding.subtitle =
                            if (com.google.protobuf.SharedHelpers.isMissionType(fragment.binding.mission, "nine_grid")) {
                                "${fragment.binding.count!!}/${fragment.binding.items!!.size}"
                            } else {
                                "${fragment.binding.count!!}/${fragment.binding.mission!!.m_min}"
                            }

                        // The enable result is stored in loading, using the same nine_grid and
                        // collect rules as kind 19.
                        fragment.binding.loading = if (fragment.binding.mission!!.m_type == "nine_grid") {
                            fragment.binding.count!! == fragment.binding.items!!.size
                        } else if (fragment.binding.mission!!.m_type == "collect") {
                            fragment.binding.count!! >= fragment.binding.mission!!.m_min!!
                        } else {
                            false
                        }

                        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                        // showEmpty is cleared only after items, count, subtitle and the redraw
                        // are done.
                        fragment.binding.showEmpty = false
                    }
                    is UiState.Failure -> fragment.binding.showEmpty = false
                }
            }

            26 -> {  // RewardFragment
                // Only whether the result is a Success matters, so a null result counts as a
                // failure.
                val state = result is UiState.Success<*>; val fragment = target as RewardFragment

                if (state) {
                    fragment.binding.reward!!.rws_enabled = "Done"
                    // Assigning the reward to itself pushes the Done value through the binding
                    // setter.
                    fragment.binding.reward = fragment.binding.reward
                }
                else showDialog(22, fragment.activity, null, null, R.string.dialog_error_on_network)
                // favorite is reset in both cases.
                fragment.binding.favorite = false
            }

            else -> {  // GallaTroFragment
                // Same flow as kind 23, using GallaTroFragment's fields and follow-up action code
                // 27.
                val it = result as GallaTro?; val fragment = target as GallaTroFragment

                fragment.binding.mItems?.clear()

                if (it != null) {
                    fragment.binding.mItems?.addAll(it.ar_pattern)
                    fragment.binding.recyclerView.suppressLayout(false)
                    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    AppUtils.runOnMainDelayed(DispatchAction(fragment, 27), 500)
                }

                fragment.binding.setEmpty(fragment.binding.mItems.orEmpty().isEmpty())
                fragment.binding.mItems.orEmpty().size; fragment.binding.setLoading(false)
            }
        }
        // All branches except kind 21 reach this line and return Unit.
        return Unit
    }
}
