/*
 * Handles every click inside the event filter dialog by matching the clicked view against the
 * binding's buttons. The dropdown buttons build PopupMenus whose item order is the list index.
 * Each menu gets a FilterMenuItemClickListener with a matching type, which writes the pick back to
 * the same binding. The date button opens a range picker. Confirm reads the binding's selections
 * into a map of filter keys, copies that map into the EventFragment binding's map, and asks the
 * fragment to search again.
 */
package com.fenveria.tsf.util

import android.app.AlertDialog
import android.view.View
import android.widget.PopupMenu
import androidx.core.util.Pair
import androidx.databinding.ObservableField
import app.databinding.EventSearchDialogBinding as BooleanCallback
import app.event.DateRangeAdapterListener
import app.event.MultiplexCallback
import app.event.StateObserver
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.ui.event.EventFragment
import kotlin.jvm.internal.Ref

/**
 * 活動篩選對話框的點擊監聽器，處理各下拉選單、日期範圍選擇以及確認與取消按鈕。
 *
 * @property callback 篩選對話框的資料綁定實例。
 * @property fragmentRef 持有活動畫面的參考。
 * @property keywordField 搜尋輸入方塊內雙向綁定的字串。
 * @property activity 主 Activity 環境。
 */
class EventFilterClickListener(
    val callback: BooleanCallback,
    val dialog: AlertDialog,
    val fragmentRef: MultiplexCallback,
    val dateFlag: Ref.BooleanRef,
    val areaFlag: Ref.BooleanRef,
    val eventFlag: Ref.BooleanRef,
    val sensorFlag: Ref.BooleanRef,
    val searchFlag: Ref.BooleanRef,
    val keywordField: ObservableField<*>,
    val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Views are compared by equality against the binding's buttons in order; a view that
        // matches none of them is ignored.
        when (v) {
            // 活動類別 PopupMenu
            callback.eventButton -> {
                // The context is AppUtils.activity rather than the activity field, and the menu
                // drops down from eventAnchor, not from the clicked button.
                val popupMenu = PopupMenu(AppUtils.activity, callback.eventAnchor)
                val menu = popupMenu.menu
                // The item id is mc_id, or 0 when that is null. The order is the list index, which
                // FilterMenuItemClickListener type 3 uses to look the entry up again. This throws if
                // eventTypes is null.
                for ((index, element) in callback.eventTypes!!.withIndex()) {
                    menu.add(
                        0, element.mc_id?: 0, index, element.category)
                }
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(callback, 3))
                popupMenu.show()
            }

            // 日期範圍選擇
            callback.dateButton -> {
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                var theme = 0
                // GlobalDataUtil.instance is created on first use so houseType can be read; later
                // reads reuse the same instance.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val util = GlobalDataUtil.instance
                // Each listed house type gets its own overlay, and any other value falls back to
                // ThemeOverlay_TSF.
                when(util!!.houseType) {
                    HouseType.NMNS -> theme = R.style.ThemeOverlay_NMNS
                    HouseType.NTSEC -> theme = R.style.ThemeOverlay_NTSEC
                    HouseType.NMMBA -> theme = R.style.ThemeOverlay_NMMBA
                    HouseType.NMMST -> theme = R.style.ThemeOverlay_NMMST
                    HouseType.NSTM -> theme = R.style.ThemeOverlay_NSTM
                    else -> {theme = R.style.ThemeOverlay_TSF}
                }
                builder.setTheme(theme)


                builder.setTitleText("請選擇日期範圍")
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

                // 預設選取今天
                val curNow = MaterialDatePicker.todayInUtcMilliseconds()
                val timeNow = curNow
                // Both ends are today's UTC midnight in milliseconds, so the picker opens with a
                // one-day range already selected.
                builder.setSelection(Pair(timeNow, timeNow))

                val picker = builder.build()
                picker.addOnNegativeButtonClickListener(DatePickerDismissListener(1))


                picker.addOnPositiveButtonClickListener(DateRangeAdapterListener(4, StateObserver(callback, 14)))

                // If AppUtils.pendingActivity is null, the picker is built but never shown, so the
                // click has no visible effect.
                AppUtils.pendingActivity?.let { picker.show(it.supportFragmentManager, picker.toString()) }
            }

            // 縣市地區 PopupMenu
            callback.areaButton -> {
                val popupMenu = PopupMenu(AppUtils.activity, callback.areaAnchor)
                // These ids must match the R.id cases in FilterMenuItemClickListener type 0.
                popupMenu.menuInflater.inflate(R.menu.event_area, popupMenu.menu)
                // Type 0 turns the inflated item ids into area codes.
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(callback, 0))
                popupMenu.show()
            }

            callback.sortButton -> {
                val popupMenu = PopupMenu(AppUtils.activity, callback.sortAnchor)
                val menu = popupMenu.menu
                if (callback.sortItems != null) {
                    for ((index, element) in callback.sortItems!!.withIndex()) {
                        // Every item gets id 0, so only the order tells the items apart; type 4
                        // reads sortItems at that order. When sortItems is null, an empty menu is
                        // still shown.
                        menu.add(0, 0, index, element)
                    }
                }
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(callback, 4))
                popupMenu.show()
            }

            callback.tagButton -> {
                val popupMenu = PopupMenu(AppUtils.activity, callback.tagAnchor)
                val menu = popupMenu.menu
                if (callback.tagItems != null) {
                    for ((index, element) in callback.tagItems!!.withIndex()) {
                        // Uses the same scheme as sort: the order is the index into tagItems for
                        // type 2.
                        menu.add(0, 0, index, element)
                    }
                }
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(callback, 2))
                popupMenu.show()
            }

            callback.sensorButton -> {
                // The menu opens only when allFlagsSet returns true for the five flags and the
                // binding; otherwise the click is dropped.
                if (!allFlagsSet(dateFlag,areaFlag, eventFlag, sensorFlag, searchFlag, callback)) return
                val popupMenu = PopupMenu(AppUtils.activity, callback.sensorAnchor)
                val menu = popupMenu.menu
                if (callback.sensorItems != null) {
                    for ((index, element) in callback.sensorItems!!.withIndex()) {
                        menu.add(0, 0, index, element)
                    }
                }
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(callback, 5))
                popupMenu.show()
            }

            callback.searchButton -> {
                if (!allFlagsSet(dateFlag,areaFlag, eventFlag, sensorFlag, searchFlag, callback)) return
                val popupMenu = PopupMenu(AppUtils.activity, callback.searchAnchor)
                val menu = popupMenu.menu
                if (callback.searchItems != null) {
                    for ((index, element) in callback.searchItems!!.withIndex()) {
                        menu.add(0, 0, index, element)
                    }
                }
                // Type 1 looks up searchItems by the same order index.
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(callback, 1))
                popupMenu.show()
            }

            // 確認篩選條件
            callback.confirmButton -> {
                // The dialog closes before the flag check, so a failed check closes it without
                // applying any filter.
                dialog.dismiss()
                if (!allFlagsSet(dateFlag,areaFlag, eventFlag, sensorFlag, searchFlag, callback)) return
                // Keys are added only for selections that are set, and a missing key means that
                // filter is not applied. Despite its name, the map holds every filter, not just
                // the date.
                val dateMap = HashMap<String, String>()
                if(callback.selectedEventType != null) {
                    // The selected mc_id is converted with toInt and matched against each
                    // eventTypes entry. Every match writes category, so with duplicate ids the
                    // last match wins, and a match with a null category throws. Example: a
                    // selected mc_id of 7 stores the category of the entry whose mc_id is 7.
                    callback.selectedEventType?.mc_id?.let { eventType ->
                        for(type in callback.eventTypes.orEmpty()) {
                            if(type.mc_id == eventType.toInt()) {
                                dateMap.put("category", type.category!!)
                            }
                        }
                    }

                }
                callback.dateRange?.let {
                    dateMap.put("dateRange", it)
                }
                keywordField.get()?.let {
                    // The cast throws if the field holds anything but a String, and an empty
                    // keyword adds no key.
                    val str: String = it as String
                    if (str.isNotEmpty()) dateMap.put("keyword", str)
                }
                callback.area?.let { str ->
                    if (str.isNotEmpty()) {
                        // An empty area adds no key, which leaves the area filter off.
                        dateMap.put("area", str)
                    }
                }
                // This is the placeholder text for an unset dropdown; s_lang, target, fee and form
                // values equal to it are skipped, just like empty values.
                val none = activity.getString(R.string.spinner_none)

                callback.sLang?.let { str ->

                    if (str.isNotEmpty() && !str.equals(none)) {
                        dateMap.put("s_lang", str)
                    }
                }
                callback.target?.let { str ->
                    if (str.isNotEmpty() && !str.equals(none)) {
                        dateMap.put("target", str)
                    }
                }
                callback.fee?.let { str ->
                    if (str.isNotEmpty() && !str.equals(none)) {
                        dateMap.put("fee", str)
                    }
                }
                callback.form?.let { str ->
                    if (str.isNotEmpty() && !str.equals(none)) {
                        dateMap.put("form", str)
                    }
                }
                // 以新的篩選條件重新載入活動列表
                val fragment = fragmentRef.target as EventFragment
                fragment.hideExtraViews()
                // The map is cleared and refilled in place rather than replaced, so the same
                // instance carries the new filters; the !! throws if the binding has no map.
                val filterMap = fragment.binding.dateMap!!
                filterMap.clear()
                filterMap.putAll(dateMap)
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val util = GlobalDataUtil.instance!!
                // Only the data for the current mode is reset to null before submitSearch; the
                // other mode's value is left as it was.
                if (!fragment.choiceMode) {
                    util.destinationData.value = null
                } else {
                    util.zoneEventData.value = null
                }
                fragment.submitSearch()
            }

            // 取消篩選
            callback.cancelButton -> {
                // Only closes the dialog; picks the menus already wrote to the binding stay as
                // they are.
                dialog.dismiss()
            }
        }
    }
}
