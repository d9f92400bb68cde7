/*
 * Turns a click into one screen's action: the handler picks a branch from `kind` and then, on
 * screens with several controls, from which bound view was clicked. Branches read state from the
 * target's data binding. They either act at once (start audio, open a link, navigate, go back,
 * dismiss) or open a popup menu, date-range picker or popup window whose choice is handled later
 * by a callback object built from the target and a number. The two search buttons gather binding
 * fields, turn empty strings, and in some fields the placeholder text, into null, format the
 * picked range as yyyyMMdd in UTC and pass them to a query method. The listener itself holds only
 * `target` and `kind`; everything it changes, such as binding flags, eventMap and selectedList,
 * belongs to the target.
 */
package androidx.navigation

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.lists.AreaAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.imuse.ui.view.HomeKeywordSearchFragment
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.event.EventFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.mission.MissionFragment
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.showDialog
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.util.GlobalDataUtil
import app.event.DateRangeAdapterListener
import app.event.GlobalEventSearchCallback
import app.event.DispatchAction
import eventui.PopupDismissClickListener
import app.event.SearchFilterCallback
import app.event.SearchMenuItemClickListener
import app.event.StateObserver
import app.transport.FragmentHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One click listener shared by many screens: `kind` picks the branch and `target` is the object that
 * branch acts on. Each branch casts `target` to its own type, so a wrong pairing throws
 * ClassCastException on the first click.
 */
class DispatchClickListener(@JvmField val target: Any, @JvmField val kind: Int) : android.view.View.OnClickListener {

    /**
     * Cases that serve several views compare the clicked view against binding views in a fixed
     * order and run only the first match; a view that matches none of them does nothing.
     * Single-purpose cases ignore `view` entirely.
     */
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                // Case 0 navigates by the directions held in `target`, relative to the clicked view.
                Navigation.findNavController(view).navigate(target as NavDirections)
            }
            1 -> {
                var fragment = (target as com.fenveria.tsf.ui.event.EventDetailFragment)
                // Play: when the binding's fullscreen flag is true, the work is posted to the main
                // thread as DispatchAction(fragment, 0). Otherwise playback starts in place by
                // setting the playing flag and playWhenReady on the player, if one is bound. The
                // flag must be set before the first click, since `!!` throws on null.
                if (view == fragment.binding.includedBinding.playButton) {
                    var fullscreen = fragment.binding.fullscreen
                    if (fullscreen!!) {
                        AppUtils.runOnMain(DispatchAction(fragment, 0))
                    } else {
                        fragment.binding.playing = true
                        fragment.binding.player?.playWhenReady = true
                    }
                } else if (view == fragment.binding.includedBinding.chineseLayout) {
                    // The two language layouts differ only in the AudioLang value handed to
                    // setAudioLanguage.
                    fragment.setAudioLanguage(com.fenveria.tsf.emnu.AudioLang.CN)
                } else if (view == fragment.binding.includedBinding.englishLayout) {
                    fragment.setAudioLanguage(com.fenveria.tsf.emnu.AudioLang.EN)
                } else if (view == fragment.binding.actionButton) {
                    var eventInfo = fragment.binding.eventInfo
                    var link = eventInfo?.link
                    // A missing event info or link leaves the click with no effect; otherwise the
                    // link is opened through a generic VIEW intent, so the system picks the app
                    // that handles it.
                    if (link != null) {
                        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
                    }
                }
            }
            2 -> {
                var fragment = (target as com.fenveria.tsf.ui.event.GlobalEventSearchFragment)
                // Each popup in this branch gives SearchFilterCallback a different number across
                // its seven popups (location 0, area 1, week 2, search 3, sort 4, type 5, filter
                // 6), and the chosen item is handled there, not here.
                if (view == fragment.binding.typeCard) {
                    var menu = PopupMenu(fragment.context, fragment.binding.typeLabel)
                    val popupMenu: Menu = menu.menu
                    var arrayList = fragment.eventViewModel.value
                    // Type items carry the event's mc_id as menu item id (0 when mc_id is null)
                    // and the list index as order, so the callback can read the chosen id; for
                    // example the third entry with mc_id 7 becomes id 7, order 2.
                    arrayList.forEachIndexed { order, item ->
                        var id = item.mc_id ?: 0
                        val str = item.category
                        popupMenu.add(Menu.NONE, id, order, str)
                    }
                    menu.setOnMenuItemClickListener(SearchFilterCallback(fragment, 5))
                    menu.show()
                } else if (view == fragment.binding.weekCard) {
                    val popup = PopupMenu(fragment.context, fragment.binding.weekLabel)
                    // The week popup reuses menu_year but hides its action_max and action_min
                    // items, so only the remaining year-menu items are offered here.
                    popup.menuInflater.inflate(R.menu.menu_year, popup.menu)
                    popup.menu.findItem(R.id.action_max).isVisible = false
                    popup.menu.findItem(R.id.action_min).isVisible = false
                    popup.setOnMenuItemClickListener(SearchFilterCallback(fragment, 2))
                    popup.show()
                } else if (view == fragment.binding.dateCard) {
                    val builder = MaterialDatePicker.Builder.dateRangePicker()
                    // The picker theme follows the fragment's houseType; any value not listed,
                    // null included, falls through to the else theme.
                    var themeResId = when (fragment.houseType) {
                        HouseType.NTSEC -> 2132017809
                        HouseType.NMMST -> 2132017806
                        HouseType.NMNS -> 2132017807
                        HouseType.NMMBA -> 2132017805
                        HouseType.NSTM -> 2132017808
                        else -> 2132017810
                    }
                    builder.setTheme(themeResId)
                    builder.setTitleText("\u8acb\u9078\u64c7\u65e5\u671f\u7bc4\u570d")
                    // Input mode 0 is MaterialDatePicker's calendar mode, and the selection starts
                    // as a one-day range of today, both ends as UTC-midnight milliseconds.
                    builder.setInputMode(0)
                    val today = MaterialDatePicker.todayInUtcMilliseconds()
                    builder.setSelection(
                        androidx.core.util.Pair(
                            today, today
                        )
                    )
                    val picker = builder.build()
                    // The confirmed range goes through DateRangeAdapterListener(0, ...) to
                    // GlobalEventSearchCallback(fragment, 0). The picker's toString() serves as
                    // its fragment tag, and it is shown on the child fragment manager, so it
                    // belongs to this fragment.
                    picker.addOnDismissListener(DatePickerDismissListener(1))
                    picker.addOnPositiveButtonClickListener(DateRangeAdapterListener(0, GlobalEventSearchCallback(fragment, 0)))
                    picker.show(fragment.childFragmentManager, picker.toString())
                } else if (view == fragment.binding.areaCard) {
                    var popup = PopupMenu(fragment.context, fragment.binding.areaLabel)
                    popup.menuInflater.inflate(R.menu.menu_area, popup.menu)
                    popup.setOnMenuItemClickListener(SearchFilterCallback(fragment, 1))
                    popup.show()
                } else if (view == fragment.binding.searchCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.searchLabel)
                    val menuMap = menu.menu
                    // The search, sort, filter and location popups add plain strings, and all
                    // their items share the id Menu.NONE, so the callback can tell them apart only
                    // by title or order.
                    var arrayList = fragment.searchViewModel.value
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchFilterCallback(fragment, 3))
                    menu.show()
                } else if (view == fragment.binding.sortCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.sortLabel)
                    val menuMap = menu.menu
                    var arrayList = fragment.sortViewModel.value
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchFilterCallback(fragment, 4))
                    menu.show()
                } else if (view == fragment.binding.filterCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.filterLabel)
                    val menuMap = menu.menu
                    var arrayList = fragment.filterViewModel.value
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchFilterCallback(fragment, 6))
                    menu.show()
                } else if (view == fragment.binding.locationCard) {
                    var menu = PopupMenu(fragment.context, fragment.binding.locationLabel)
                    var menuMap = menu.menu
                    var arrayList = fragment.locationViewModel.value
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchFilterCallback(fragment, 0))
                    menu.show()
                } else if (view == fragment.binding.searchButton) {
                    // Loading is shown before the query is issued.
                    fragment.binding.setVisible(true)
                    // Both range ends are formatted as eight digits, year, month, day. Date(it) is
                    // rendered in UTC, matching the picker's UTC-midnight values.
                    var format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    // A selection equal to this tsf_dropdown_none text is treated like no value
                    // and sent as null.
                    var defaultStr = fragment.getString(R.string.tsf_dropdown_none)
                    // The shared GlobalDataUtil is created here on first use if no instance exists
                    // yet, so the query below never runs on a null instance.
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    GlobalDataUtil.instance!!.apply {
                        // Every optional string is reduced to null when empty; area code,
                        // location, query category and sort type also become null when equal to
                        // the placeholder. For example, a sortType equal to the placeholder text
                        // reaches queryEvents as null, while a sortType of "x" passes unchanged.
                        queryEvents(
                            fragment.binding.eventType?.mc_id,
                            fragment.binding.category?.takeIf { it.isNotEmpty() },
                            fragment.binding.range?.first?.let {
                                format.format(Date(it))
                            },
                            fragment.binding.range?.second?.let {
                                format.format(Date(it))
                            },
                            fragment.binding.sharedViewModel?.text?.get()?.takeIf { it.isNotEmpty() },
                            fragment.binding.dateType?.takeIf { it.isNotEmpty() },
                            fragment.binding.eventAreaCode?.takeIf { it.isNotEmpty() && it != defaultStr },
                            fragment.binding.location?.takeIf { it.isNotEmpty() && it != defaultStr },
                            fragment.binding.queryCategory?.takeIf { it.isNotEmpty() && it != defaultStr },
                            fragment.binding.sortType?.takeIf { it.isNotEmpty() && it != defaultStr }
                        )
                    }
                }
            }
            3 -> {
                var fragment = (target as com.fenveria.tsf.ui.event.HomeEventDetailFragment)
                // Same play logic as case 1, using this fragment's own binding names: with
                // mExpanded true it posts DispatchAction(fragment, 3), otherwise it sets mPlaying
                // and playWhenReady. mExpanded must be non-null.
                if (view == fragment.binding.playerControls.playButton) {
                    var fullscreen = fragment.binding.mExpanded
                    if (fullscreen!!) {
                        AppUtils.runOnMain(DispatchAction(fragment, 3))
                    } else {
                        fragment.binding.mPlaying = true
                        fragment.binding.player?.playWhenReady = true
                    }
                } else if (view == fragment.binding.playerControls.chineseLayout) {
                    fragment.setupAudioPlayer(com.fenveria.tsf.emnu.AudioLang.CN)
                } else if (view == fragment.binding.playerControls.englishLayout) {
                    fragment.setupAudioPlayer(com.fenveria.tsf.emnu.AudioLang.EN)
                } else if (view == fragment.binding.linkButton) {
                    var eventInfo = fragment.binding.eventInfo
                    var link = eventInfo?.link
                    if (link != null) {
                        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
                    }
                } else if (view == fragment.binding.backButton) {
                    // Back goes through the host activity; a fragment no longer attached has no
                    // activity, and the click then does nothing.
                    fragment.activity?.onBackPressed()
                }
            }
            4 -> {
                var fragment = (target as HomeEventSearchFragment)
                // Popups here pass SearchMenuItemClickListener a distinct number each: location 0,
                // record 1, date card 2, week 3, month 4.
                if (view == fragment.binding.dateCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.headerView)
                    val menuMap = menu.menu
                    (fragment.searchViewModelLazy.value as List<com.fenveria.tsf.model.Event>).forEachIndexed { order, item ->
                        var id = item.mc_id ?: 0
                        val str = item.category
                        menuMap.add(Menu.NONE, id, order, str)
                    }
                    menu.setOnMenuItemClickListener(SearchMenuItemClickListener(fragment, 2))
                    menu.show()
                } else if (view == fragment.binding.weekCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.weekLabel)
                    // Unlike case 2, the year menu is shown whole, with no items hidden.
                    menu.menuInflater.inflate(R.menu.menu_year, menu.menu)
                    menu.setOnMenuItemClickListener(SearchMenuItemClickListener(fragment, 3))
                    menu.show()
                } else if (view == fragment.binding.saveCard) {
                    val builder = MaterialDatePicker.Builder.dateRangePicker()
                    // This picker uses one fixed theme whatever the house type, and its confirmed
                    // range goes to StateObserver(fragment, 2) through DateRangeAdapterListener(1,
                    // ...); its other setup matches case 2's picker.
                    builder.setTheme(2132017811)
                    builder.setTitleText("\u8acb\u9078\u64c7\u65e5\u671f\u7bc4\u570d")
                    builder.setInputMode(0)
                    val today = MaterialDatePicker.todayInUtcMilliseconds()
                    builder.setSelection(
                        androidx.core.util.Pair(
                            today, today
                        )
                    )
                    val picker = builder.build()
                    picker.addOnDismissListener(DatePickerDismissListener(1))
                    picker.addOnPositiveButtonClickListener(
                        DateRangeAdapterListener(
                            1,
                            StateObserver(fragment, 2)
                        )
                    )
                    picker.show(fragment.childFragmentManager, picker.toString())
                } else if (view == fragment.binding.cardView) {
                    // The layout is inflated with no parent, so its root's layout attributes are
                    // not applied; the popup window supplies a wrap-content size instead.
                    val bottomSheetView = LayoutInflater.from(fragment.context).inflate(R.layout.item_home_event_search_dialog, null)
                    // Inside this branch `b` is the dialog's complete button, not the listener's
                    // `target` property.
                    val b = bottomSheetView.findViewById<MaterialButton>(R.id.dialogComplete)!!
                    val rv = bottomSheetView.findViewById<RecyclerView>(R.id.container)!!
                    rv.layoutManager = LinearLayoutManager(fragment.context)
                    // The adapter is built over fragment.selectedList, the same list object the
                    // search button branch reads to build the area code.
                    rv.adapter = AreaAdapter(fragment.context, fragment.selectedList)
                    val popupWindow = PopupWindow(bottomSheetView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Focus and outside touchability let the window take key events and close on a
                    // tap outside it; the -1 colour is opaque white as an ARGB int, giving the
                    // window a background.
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    popupWindow.setBackgroundDrawable(ColorDrawable(-1))
                    popupWindow.showAsDropDown(fragment.binding.container)
                    // The complete button is wired after the window is shown;
                    // PopupDismissClickListener receives kind 0, the fragment and this window.
                    b.setOnClickListener(PopupDismissClickListener(0, fragment, popupWindow))
                } else if (view == fragment.binding.monthCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.monthLabel)
                    val menuMap = menu.menu
                    var arrayList = fragment.tagListLazy.value as List<String>
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchMenuItemClickListener(fragment, 4))
                    menu.show()
                } else if (view == fragment.binding.locationCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.locationText)
                    val menuMap = menu.menu
                    var arrayList = fragment.categoryLazy.value as List<String>
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchMenuItemClickListener(fragment, 0))
                    menu.show()
                } else if (view == fragment.binding.recordCard) {
                    val menu = PopupMenu(fragment.context, fragment.binding.recordLabel)
                    val menuMap = menu.menu
                    var arrayList = fragment.recordLazy.value as List<String>
                    arrayList.forEachIndexed { order, item ->
                        menuMap.add(Menu.NONE, Menu.NONE, order, item)
                    }
                    menu.setOnMenuItemClickListener(SearchMenuItemClickListener(fragment, 1))
                    menu.show()
                } else if (view == fragment.binding.backButton) {
                    fragment.activity?.onBackPressed()
                } else if (view == fragment.binding.searchButton) {
                    // The checked flag is set and the advanced panel hidden before the search is
                    // issued.
                    fragment.binding.setChecked(true)
                    fragment.binding.advance.visibility = View.GONE
                    var format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    var defaultStr = fragment.getString(R.string.tsf_dropdown_none)
                    // Without a viewModel, no query runs, but the eventMap entries below are
                    // still written.
                    fragment.binding.viewModel?.apply {
                        val houseCode = fragment.binding.event?.mc_id
                        val title = fragment.binding.title?.takeIf { it.isNotEmpty() }
                        val dcl = fragment.binding.range?.first?.let {
                            format.format(Date(it))
                        }
                        val dcr = fragment.binding.range?.second?.let {
                            format.format(Date(it))
                        }
                        // Selected area codes are joined, each followed by a comma, while count
                        // tracks how many were selected.
                        val builder = StringBuilder()
                        var count = 0
                        fragment.selectedList.forEach { area ->
                            if (area.selected) {
                                builder.append(area.code)
                                builder.append(",")
                                count++
                            }
                        }
                        // No area or all five areas selected: no area filter
                        val areaCode = if (count != 0 && count != 5) {
                            // The last character, the trailing comma, is dropped: codes A and B
                            // build "A,B," of length 4, and subSequence(0, 3) gives "A,B".
                            builder.subSequence(0, builder.length - 1).toString()
                        } else {
                            ""
                        }
                        // The fifth argument is passed as null from this branch.
                        searchEvents(houseCode, title, dcl, dcr, null, areaCode)
                    }
                    // After the query, eventMap records the chosen values. put replaces an
                    // existing key, and entries are removed only in the advance-tab branch, so
                    // keys from earlier searches remain until then. The category is found by
                    // matching mc_id in the event list; each match rewrites the same key, so the
                    // last match wins.
                    fragment.binding.event?.mc_id?.let {
                        for (event in fragment.searchViewModelLazy.value as List<com.fenveria.tsf.model.Event>) {
                            if (event.mc_id == it) {
                                fragment.binding.eventMap?.put("category", event.category)
                            }
                        }
                    }
                    fragment.binding.title?.takeIf { it.isNotEmpty() }?.let {
                        fragment.binding.eventMap?.put("zone", it)
                    }
                    fragment.binding.mLocation?.let {
                        fragment.binding.eventMap?.put("dateRange", it)
                    }
                    // Area keys use the list index, so a selected area at index 2 is stored as
                    // "area_2"; unselected areas add nothing.
                    fragment.selectedList.forEachIndexed { index, area ->
                        if (area.selected)
                            fragment.binding.eventMap?.put("area_${index}", area.name)
                    }
                    // Like the fields of the search query, these three values are skipped when
                    // empty or equal to the placeholder text.
                    fragment.binding.mStartDate?.takeIf { it.isNotEmpty() && it!=defaultStr }?.let {
                        fragment.binding.eventMap?.put("s_lang", it)
                    }
                    fragment.binding.mEndDate?.takeIf { it.isNotEmpty() && it!=defaultStr }?.let {
                        fragment.binding.eventMap?.put("target", it)
                    }
                    fragment.binding.note?.takeIf { it.isNotEmpty() && it!=defaultStr }?.let {
                        fragment.binding.eventMap?.put("fee", it)
                    }
                } else if (view == fragment.binding.dateTab) {
                    // Each tab first calls resetLayout, then paints its own tab white, shows its
                    // section and records its name in mCategory; painting is skipped while the
                    // fragment has no context.
                    fragment.resetLayout()
                    fragment.context?.also {
                        fragment.binding.dateTab.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                    }
                    (fragment.binding.scrollContent.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        // The scroll content gets RecyclerViewBehavior from the calendar library,
                        // and the params are assigned back so the view picks up the changed
                        // behavior.
                        behavior = com.ldf.calendar.behavior.RecyclerViewBehavior(fragment.context, null)
                        fragment.binding.scrollContent.layoutParams = this
                    }
                    fragment.binding.calendarLayout.visibility = View.VISIBLE
                    fragment.binding.dateLayout.visibility = View.VISIBLE
                    fragment.binding.mCategory = "date"
                } else if (view == fragment.binding.keywordTab) {
                    fragment.resetLayout()
                    fragment.context?.also {
                        fragment.binding.keywordTab.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                    }
                    fragment.binding.keyword.visibility = View.VISIBLE
                    fragment.binding.mCategory = "keyword"
                } else if (view == fragment.binding.advanceTab) {
                    fragment.resetLayout()
                    fragment.context?.also {
                        fragment.binding.advanceTab.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                    }
                    fragment.binding.advance.visibility = View.VISIBLE
                    fragment.binding.mCategory = "advance"
                    // Switching to the advanced tab empties eventMap, which must already exist,
                    // and tells the advanceList adapter to redraw its rows.
                    fragment.binding.eventMap!!.clear()
                    fragment.binding.advanceList.adapter?.notifyDataSetChanged()
                } else if (view == fragment.binding.allTab) {
                    fragment.resetLayout()
                    fragment.context?.also {
                        fragment.binding.allTab.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                    }
                    fragment.binding.mCategory = "all"
                    fragment.binding.setChecked(true)
                    // The all tab searches with only the house code and every other argument null;
                    // without a viewModel nothing is queried.
                    fragment.binding.viewModel?.apply {
                        searchEvents(fragment.binding.event?.mc_id,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                } else if (view == fragment.binding.keywordBar || view == fragment.binding.keywordIcon) {
                    // The keyword bar and its icon both open a HomeKeywordSearchFragment in
                    // fl_container under a fixed tag, and each click builds a new instance.
                    var homeEventSearchFragment = HomeKeywordSearchFragment()
                    FragmentHelper.getInstance().run {
                        addFragment(
                            fragment,
                            R.id.fl_container,
                            homeEventSearchFragment,
                            "fragment_home_keyword_search"
                        )
                    }
                }
            }
            5 -> {
                var fragment = (target as com.fenveria.tsf.ui.event.TortaNorDetailFragment)
                // The bound event must be non-null. An expired event shows a notice dialog; any
                // other is passed as a Parcelable under the key "official guide" to the official
                // guide destination.
                if (fragment.binding.event!!.expire) {
                    showDialogWithContext(titleRes = R.string.notice_title, messageRes = R.string.official_event_expired_message)
                } else {
                    fragment.findNavController().run {
                        navigate(
                            R.id.action_tortaNorDetailFragment_to_officialGuideFragment,
                            Bundle().apply {
                                putParcelable(
                                    "official guide",
                                    fragment.binding.event!!
                                )
                            }
                        )
                    }
                }
            }
            6 -> {
                var v = target as com.google.android.material.textfield.TextInputLayout
                if (v.editText != null) {
                    // Clearing goes through the existing Editable. The end icon is refreshed only
                    // when the edit text is present.
                    v.editText!!.text?.clear()
                    v.refreshEndIconDrawableState()
                }
            }
            7 -> {
                var v = target as com.google.android.material.textfield.TextInputLayout
                (v.editText as? android.widget.AutoCompleteTextView)?.showDropDown()
            }
            8 -> {
                // Toggles between hidden and visible text: a PasswordTransformationMethod is
                // removed, and any other method, null included, is replaced by the password one.
                var v = target as com.google.android.material.textfield.TextInputLayout
                val f = v.editText
                if (f != null) {
                    // Changing the transformation method can move the cursor, so selectionEnd is
                    // read first and restored afterward; -1, meaning no selection, is not
                    // restored.
                    var selection = f.selectionEnd
                    if (f.transformationMethod is PasswordTransformationMethod) {
                        f.transformationMethod = null
                    } else {
                        f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        f.setSelection(selection)
                    }
                    v.refreshEndIconDrawableState()
                }
            }
            // Cases 9 to 19 ignore the clicked view and only close their target: some call finish,
            // some call onBackPressed on the activity or on its dispatcher, and the dialogs
            // dismiss themselves.
            9 -> {
                var activity = (target as com.fenveria.tsf.imuse.ui.AIChatBotWebViewActivity)
                activity.finish()
            }
            10 -> {
                var activity = (target as com.fenveria.tsf.imuse.ui.AreaHallSelectActivity)
                activity.onBackPressed()
            }
            11 -> {
                var activity = (target as com.fenveria.tsf.imuse.ui.StampWebViewActivity)
                activity.finish()
            }
            12 -> {
                var activity = (target as com.fenveria.tsf.imuse.ui.customview.YouTubePlayerActivity)
                activity.onBackPressed()
            }
            13 -> {
                var dialogFragment = (target as com.fenveria.tsf.imuse.ui.dialog.StampNameInputAgainDialog)
                dialogFragment.dismiss()
            }
            14 -> {
                var dialogFragment = (target as com.fenveria.tsf.imuse.ui.dialog.StampNameInputDialog)
                dialogFragment.dismiss()
            }
            15 -> {
                var dialogFragment = (target as com.fenveria.tsf.imuse.ui.dialog.TsfCountdownDialog)
                dialogFragment.dismiss()
            }
            16 -> {
                var obj = target as com.fenveria.tsf.imuse.ui.drawer.sealinapp.RewardRemainActivity
                obj.onBackPressed()
            }
            17 -> {
                var obj = target as com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealQRCodeScanActivity
                obj.onBackPressedDispatcher.onBackPressed()
            }
            18 -> {
                var obj = target as com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampAndRewardListActivity
                obj.onBackPressedDispatcher.onBackPressed()
            }
            19 -> {
                var obj = target as com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampQRCodeDialog
                obj.dismiss()
            }
            20 -> {
                (target as com.fenveria.tsf.imuse.ui.view.EventPagerFragment).activity?.also { activity ->
                    if (activity is ImuseumActivity) {
                        // Only a host that is an ImuseumActivity switches to tab index 2; any
                        // other host, or none once the fragment is detached, leaves the click with
                        // no effect.
                        activity.selectTab(2)
                    }
                }
            }
            21 -> {
                var fragment = (target as com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment)
                // Same play logic as cases 1 and 3, with mEnabled as the flag,
                // DispatchAction(fragment, 4), and `visible` set in place of a playing flag.
                if (view == fragment.binding.header.playButton) {
                    var enabled = fragment.binding.mEnabled
                    if (enabled!!) {
                        AppUtils.runOnMain(DispatchAction(fragment, 4))
                    } else {
                        fragment.binding.visible = true
                        fragment.binding.player?.playWhenReady = true
                    }
                } else if (view == fragment.binding.header.chineseButton) {
                    fragment.updateAudio(com.fenveria.tsf.emnu.AudioLang.CN)
                } else if (view == fragment.binding.header.englishButton) {
                    fragment.updateAudio(com.fenveria.tsf.emnu.AudioLang.EN)
                } else if (view == fragment.binding.actionButton) {
                    var link = fragment.binding.eventInfo?.link
                    if (link != null) {
                        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
                    }
                } else if (view == fragment.binding.backButton) {
                    // This detail fragment passes true to its onBackPressed, whereas the news
                    // screens in cases 24 to 26 pass false.
                    fragment.onBackPressed(true)
                }
            }
            22 -> {
                var listAdapter = (target as com.fenveria.tsf.imuse.ui.view.ListAdapter)
                // The dialog is shown against the adapter's activity with a null third argument
                // and the notice title and expired-event message resources.
                showDialog(18, listAdapter.activity, null, R.string.notice_title, R.string.event_expired_message)
            }
            23 -> {
                var activity = (target as com.fenveria.tsf.imuse.ui.view.ImGeofenceDetailActivity)
                activity.onBackPressed()
            }
            24 -> {
                var fragment = (target as com.fenveria.tsf.imuse.ui.view.ImNewsDetailFragment)
                fragment.onBackPressed(false)
            }
            25 -> {
                var fragment = (target as com.fenveria.tsf.imuse.ui.view.ImNewsListFragment)
                fragment.onBackPressed(false)
            }
            26 -> {
                var fragment = (target as com.fenveria.tsf.imuse.ui.view.ImNewsRecordDetailFragment)
                fragment.onBackPressed(false)
            }
            27 -> {
                var fragment = (target as com.fenveria.tsf.imuse.ui.view.InfoPagerFragment)
                // The house value is read at click time and stored as a Serializable argument
                // under "key_house_type" in a new ImNewsListFragment, which is added to
                // hub_page_container under a fixed tag.
                var houseType = fragment.viewModel.house
                var imNewsListFragment = com.fenveria.tsf.imuse.ui.view.ImNewsListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_house_type", houseType)
                    }
                }
                // Here the activity is handed to addFragment, whereas case 4 hands it the fragment
                // itself.
                FragmentHelper.getInstance().run {
                    addFragment(
                        fragment.activity,
                        R.id.hub_page_container,
                        imNewsListFragment,
                        "fragment_im_news_list"
                    )
                }
            }
            28 -> {
                var v = target as com.fenveria.tsf.util.NavigationState
                var mainActivity = v.mainActivity
                val navHostFragment  = mainActivity.supportFragmentManager.findFragmentById(R.id.fragmentNavHostContainer)
                var fragment = navHostFragment as NavHostFragment
                // Only the first child of the nav host is checked. The nav host must hold at least
                // one child fragment, and that child must be a BaseFragment, or the index or the
                // cast throws.
                var item = fragment.childFragmentManager.getFragments()[0]
                var b = item as BaseFragment
                var flag = b is MapFragment
                // On the five root screens the click opens the start drawer; MapFragment first
                // gets onBackPressed(true), and the drawer opens only when that returns false. On
                // any other screen the activity's back handling runs.
                if (b is HomeFragment
                        || flag
                        || b is EventFragment
                        || b is MissionFragment
                        || b is SouvenirFragment) {
                    if (flag) {
                        if (!(b as MapFragment).onBackPressed(true)) {
                            mainActivity.binding.drawerLayout.openDrawer(GravityCompat.START)
                        }
                    } else {
                        mainActivity.binding.drawerLayout.openDrawer(GravityCompat.START)
                    }
                } else {
                    mainActivity.onBackPressed()
                }
            }
            else -> {
                // Every `kind` outside 0 to 28 lands here, so `target` must then be a HomeFragment.
                var fragment = (target as com.fenveria.tsf.ui.home.HomeFragment)
                // The more button navigates to the event detail only when mTabItems, which must be
                // non-null, has at least one entry; an empty list leaves the click with no effect.
                if (view == fragment.binding.moreButton) {
                    val tab = fragment.binding.mTabItems!!
                    if (tab.size > 0) {
                        fragment.findNavController().navigate(
                                R.id.action_homeFragment_to_homeEventDetailFragment
                            )
                    }
                }
            }
        }
    }
}
