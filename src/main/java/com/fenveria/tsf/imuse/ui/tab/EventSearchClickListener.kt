/*
 * Handles every click on the event search screen: a listener built with tag 0 opens the activity's
 * second drawer, and any other tag chooses its action by which binding view was clicked, compared
 * by identity. Filter cards open popup menus filled from the fragment's value lists, a date-range
 * picker, or a popup list of day entries. The save button starts a search on the tab's
 * MapSearchViewModel and records the chosen filters in the binding's eventMap. The four mode
 * labels reset the layout and then reveal their own section. All of this state lives in the
 * fragment and its binding, so one listener can serve many views.
 */
package com.fenveria.tsf.imuse.ui.tab

import app.ui.lists.AreaAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.ldf.calendar.behavior.RecyclerViewBehavior
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.imuse.ui.view.ImKeywordSearchFragment
import app.databinding.ImEventSearchFragmentBindingImpl
import app.transport.FragmentHelper
import app.event.DialogButtonListener
import app.event.DateRangeAdapterListener
import app.event.StateObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One instance can be set on many views; the tag fixes the behaviour for the whole instance, and
 * the clicked view then picks the branch.
 */
class EventSearchClickListener(val context: ImEventSearchFragment, val tag: Int) :
    View.OnClickListener {

    /**
     * Read through the fragment on every access, so the listener always sees the fragment's
     * current binding rather than a copy taken when it was built.
     */
    private val binding
        get() = context.binding

    override fun onClick(v: View?) {
        when (this.tag) {
            0 -> {
                // The safe cast leaves activity null when the host is not an ImuseumActivity, and
                // the drawer then simply stays closed.
                val activity = this.context.activity as? ImuseumActivity
                activity?.openDrawer2()
            }
            else ->
                if (v === binding.dayCard) {
                    val popupMenu = PopupMenu(
                        this.context.context,
                        binding.dateView
                    )
                    val menu = popupMenu.menu
                    // Items are added in list order with that index as their order, so the menu
                    // shows the same sequence as searchKeywords.
                    for ((i, event) in context.searchKeywords.value.withIndex()) {
                        // The item id carries the keyword's mc_id, or 0 when it is null, so
                        // several items can share id 0.
                        menu.add(0, event.mc_id ?: 0, i, event.category)
                    }
                    // Each popup gives ImSearchMenuListener its own number (4, 0, 2, 3 or 1 here),
                    // so one listener class can serve every card.
                    popupMenu.setOnMenuItemClickListener(
                        ImSearchMenuListener(
                            context,
                            4
                        )
                    )
                    popupMenu.show()
                } else if (v === binding.todayCard) {
                    val popupMenu =
                        PopupMenu(context.context, binding.yearLabel)
                    popupMenu.menuInflater.inflate(
                        R.menu.popupmenu_message_event,
                        popupMenu.menu
                    )
                    popupMenu.setOnMenuItemClickListener(
                        ImSearchMenuListener(
                            context,
                            0
                        )
                    )
                    popupMenu.show()
                } else if (v === binding.eventCard) {
                    val builder = MaterialDatePicker.Builder.dateRangePicker()
                    builder.setTheme(2132017811)
                    builder.setTitleText("請選擇日期範圍")
                    builder.setInputMode(0)

                    val today = MaterialDatePicker.todayInUtcMilliseconds()
                    // Both ends of the selection start at today's UTC midnight, so the picker
                    // opens on a one-day range.
                    builder.setSelection(
                        Pair(today, today))
                    val picker =
                        builder.build()
                    picker.addOnDismissListener(
                        DatePickerDismissListener(
                            1
                        )
                    )
                    // The chosen range goes to DateRangeAdapterListener, paired with a
                    // StateObserver on the fragment, under the same code 6.
                    picker.addOnPositiveButtonClickListener(
                        DateRangeAdapterListener(6, StateObserver(context, 6))
                    )
                    picker.show(
                        context.childFragmentManager,
                        picker.toString()
                    )
                } else if (v === binding.titleCard) {

                    val popupView = LayoutInflater.from(context.context)
                        .inflate(R.layout.popup_others_by_date, null)
                    // The !! throws at once if the inflated layout has no close button or list.
                    val btnClose = popupView.findViewById<MaterialButton>(R.id.btn_close)!!

                    val recyclerView =
                        popupView.findViewById<RecyclerView>(R.id.rv_others)!!
                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            context.context
                        )
                    // The adapter is handed the fragment's dayViewList itself. The save branch
                    // reads the selected flags from that same list.
                    recyclerView.adapter =
                        AreaAdapter(
                            context.context,
                            context.dayViewList
                        )
                    val popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Together with the background set below, this lets a touch outside the popup
                    // dismiss it, and focusable lets it take input.
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    popupWindow.showAsDropDown(binding.titleView)

                    // The close listener is attached after the popup is shown. This still works
                    // because it only runs on a later tap, and it receives the window so it can
                    // close it.
                    btnClose.setOnClickListener(
                        DialogButtonListener(
                            2,
                            context,
                            popupWindow
                        )
                    )
                } else if (v === binding.emptyCard) {
                    val popupMenu =
                        PopupMenu(context.context, binding.emptyLabel)
                    val menu2 = popupMenu.menu
                    for ((i, typeLevel2) in context.houseTypes.value.withIndex()) {
                        // All these items share id 0, so only their order and title tell them
                        // apart.
                        menu2.add(0, 0, i, typeLevel2)
                    }
                    popupMenu.setOnMenuItemClickListener(
                        ImSearchMenuListener(
                            context,
                            2
                        )
                    )
                    popupMenu.show()
                } else if (v === binding.footerCard) {
                    val popupMenu =
                        PopupMenu(context.context, binding.footerLabel)
                    val menu3 = popupMenu.menu
                    for ((i, colourProvider) in context.colourProvider.value.withIndex()) {
                        menu3.add(0, 0, i, colourProvider)
                    }
                    popupMenu.setOnMenuItemClickListener(
                        ImSearchMenuListener(
                            context,
                            3
                        )
                    )
                    popupMenu.show()
                } else if (v === binding.monthCard) {
                    val popupMenu =
                        PopupMenu(context.context, binding.dayLabel)
                    val menu4 = popupMenu.menu
                    for ((i, tagAdapterHolder) in context.tagAdapterHolder.value.withIndex()) {
                        menu4.add(0, 0, i, tagAdapterHolder)
                    }
                    popupMenu.setOnMenuItemClickListener(
                        ImSearchMenuListener(context, 1)
                    )
                    popupMenu.show()
                } else if (v === binding.saveButton) {
                    // Shows loading and hides the empty layout before the search starts.
                    binding.setLoading(true)
                    binding.emptyLayout.visibility = View.GONE

                    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    // The picker returns UTC midnight millis, so formatting in UTC keeps the
                    // chosen day; in a zone west of UTC the same instant would print as the
                    // previous day.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val strCategory = context.getString(R.string.EVENT_UNKNOWN)
                    val searchName = binding.subtitle
                    val city = binding.description
                    val type = binding.location

                    // With no tab state, no search runs, but the filters are still written into
                    // eventMap below.
                    val state: MapSearchViewModel? = binding.tabState
                    if (state != null) {
                        val eventId = binding.event?.mc_id
                        val zone = state.house?.zone_en
                        // A first value of midnight UTC on 5 March 2024 formats as "20240305". A
                        // missing pair or end gives null.
                        val startDate = binding.datePair?.first?.let { sdf.format(Date(it as Long)) }
                        val endDate = binding.datePair?.second?.let { sdf.format(Date(it as Long)) }
                        val area = StringBuilder()
                        var count = 0
                        val days = context.dayViewList
                        for (i in days.indices) {
                            if (days[i].selected) {
                                area.append(days[i].code).append(",")
                                count++
                            }
                        }
                        // no area filter when none or all five areas are selected
                        var areas = ""
                        if (count != 0 && count != 5) {
                            // Two selected days with codes X and Y build "X,Y,". Dropping the last
                            // character gives "X,Y". With none or five selected, areas stays the
                            // empty string.
                            areas = java.lang.String.valueOf(
                                area.subSequence(
                                    0,
                                    area.length - 1
                                )
                            )
                        }
                        if (!searchName.isNullOrEmpty() && searchName.equals(strCategory)) {
                        }
                        if (!city.isNullOrEmpty() && city.equals(strCategory)) {
                        }
                        if (!type.isNullOrEmpty() && type.equals(strCategory)) {
                        }
                        // The dates and areas passed here are the values computed above. The fifth
                        // argument is always null here.
                        state.search(eventId, zone, startDate, endDate, null, areas)
                    }
                    // The rest of this branch only writes to eventMap, so every put does nothing
                    // when eventMap is null.
                    val eventId = binding.event?.mc_id
                    if (eventId != null) {
                        for (event in context.searchKeywords.value) {
                            if (event.mc_id == eventId) {
                                // Every keyword whose mc_id matches overwrites "category", so with
                                // duplicates the last match wins.
                                binding.eventMap?.put("category", event.category)
                            }
                        }
                    }
                    if (!binding.title.isNullOrEmpty()) {
                        // The "zone" key only depends on binding.title being non-empty, but the
                        // value stored is the tab's house title, which may be null.
                        binding.eventMap?.put("zone", binding.tabState?.house?.title)
                    }
                    val dateText = binding.dateText
                    if (dateText != null) {
                        binding.eventMap?.put("dateRange", dateText)
                    }
                    val days = context.dayViewList
                    for (i in days.indices) {
                        if (days[i].selected) {
                            // Keys use the position in dayViewList, so selecting the third entry
                            // stores "area_2" with that day's name.
                            binding.eventMap?.put("area_$i", days[i].name)
                        }
                    }
                    // Text still equal to the unknown-event string counts as unset and is not
                    // recorded.
                    if (!searchName.isNullOrEmpty() && searchName != strCategory) {
                        binding.eventMap?.put("s_lang", searchName)
                    }
                    if (!city.isNullOrEmpty() && city != strCategory) {
                        binding.eventMap?.put("target", city)
                    }
                    if (!type.isNullOrEmpty() && type != strCategory) {
                        binding.eventMap?.put("fee", type)
                    }
                } else if (v === binding.endLabel) {
                    // Each mode label follows the same order: reset the layout, colour the clicked
                    // label ink red, then show its section and set the empty text. The colour is
                    // skipped when the fragment has no context.
                    context.resetLayout()
                    val context2 = context.context
                    if (context2 != null) {
                        binding.endLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context2,
                                R.color.colorInkRed
                            )
                        )
                    }
                    // The cast throws if the list's parent is not a CoordinatorLayout. The params
                    // are assigned back so the new RecyclerViewBehavior takes effect.
                    val layoutParams =
                        binding.recyclerView.layoutParams as CoordinatorLayout.LayoutParams
                    val behaviorContext = context.context
                    layoutParams.behavior =
                        RecyclerViewBehavior(behaviorContext, null)
                    binding.recyclerView.layoutParams = layoutParams
                    binding.monthPager.visibility = View.VISIBLE
                    binding.group.visibility = View.VISIBLE
                    (binding as ImEventSearchFragmentBindingImpl).setEmptyText("date")
                } else if (v === binding.durationLabel) {
                    context.resetLayout()
                    val context3 = context.context
                    if (context3 != null) {
                        binding.durationLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context3,
                                R.color.colorInkRed
                            )
                        )
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                    (binding as ImEventSearchFragmentBindingImpl).setEmptyText("keyword")
                } else if (v === binding.timeLabel) {
                    context.resetLayout()
                    val context4 = context.context
                    if (context4 != null) {
                        binding.timeLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context4,
                                R.color.colorInkRed
                            )
                        )
                    }
                    binding.emptyLayout.visibility = View.VISIBLE
                    (binding as ImEventSearchFragmentBindingImpl).setEmptyText("advance")
                    // Clears the recorded filters and refreshes the event list so it redraws.
                    binding.eventMap?.clear()
                    binding.eventList.adapter?.notifyDataSetChanged()
                } else if (v === binding.startLabel) {
                    context.resetLayout()
                    val context5 = context.context
                    if (context5 != null) {
                        binding.startLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context5,
                                R.color.colorInkRed
                            )
                        )
                    }
                    (binding as ImEventSearchFragmentBindingImpl).setEmptyText("all")
                    binding.setLoading(true)
                    // This mode searches with only the event id and zone, leaving dates, the fifth
                    // argument and areas null.
                    val state2: MapSearchViewModel? = binding.tabState
                    if (state2 != null) {
                        val eventId = binding.event?.mc_id
                        val zone = state2.house?.zone_en
                        state2.search(eventId, zone, null, null, null, null)
                    }
                } else if (v !== binding.bottomLayout && v !== binding.statusIcon) {
                } else {
                    val _type = binding.tabState?.house
                    val fragment = ImKeywordSearchFragment()
                    val bundle = Bundle()
                    // The tab's house, which may be null, is passed to the keyword search fragment
                    // as a Serializable under "key_house_type".
                    bundle.putSerializable("key_house_type", _type)
                    fragment.arguments = bundle
                    // The keyword search fragment is shown in fl_container under a fixed tag.
                    FragmentHelper.getInstance().showFragment(
                        context,
                        R.id.fl_container,
                        fragment,
                        "fragment_im_keyword_search"
                    )
                }
        }
    }
}
