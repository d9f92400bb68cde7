/*
 * Handles two results from the search form, and the integer given at construction chooses the
 * role. Kind 0 takes a date picker's pair of millisecond values, keeps it on the binding and shows
 * both ends as a yyyy/MM/dd range in the title. Any other kind, given a non-null list, gathers the
 * form's chosen filters into a map, navigates to the search result screen with it under "param",
 * then hides the form. A filter is left out of the map when it is null or empty, or, for the
 * list-backed fields, equal to the localized All string.
 */
package app.event

import android.os.Bundle
import androidx.core.util.Pair
import androidx.navigation.fragment.findNavController
import app.databinding.DetailFormBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class GlobalEventSearchCallback(val fragment: GlobalEventSearchFragment, val kind:Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val pickerRange = p1 as Pair<Long, Long>
                with(fragment) {
                    (binding as DetailFormBinding).pairValue = pickerRange
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    // Formatting in UTC makes each end show the UTC calendar day of its
                    // millisecond value, so the text does not shift with the device's time zone.
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val calendar1 = Calendar.getInstance()
                    calendar1.timeInMillis = pickerRange.first
                    val date1 = simpleDateFormat.format(calendar1.time)
                    val calendar2 = Calendar.getInstance()
                    calendar2.timeInMillis = pickerRange.second
                    val date2 = simpleDateFormat.format(calendar2.time)
                    // This "start ~ end" text is what the other branch later sends unchanged as
                    // dateRange.
                    binding.setTitle("$date1 ~ $date2")
                }
            }
            else -> {
                val list: List<*>? = p1 as List<*>?
                if (list != null) {
                        fragment.findNavController().navigate(
                            R.id.action_search_search_result, Bundle().apply {
                                val args: HashMap<String, String?> = HashMap()
                                // The chosen type's mc_id is matched, as an Int, against every
                                // entry in eventViewModel's list, and the category of a matching
                                // entry is sent. If several entries match, the last one wins, and
                                // a null type or id sends no category.
                                val eventType: EventType? = (fragment.binding as DetailFormBinding).eventType
                                if (eventType != null) {
                                    val id = eventType.mc_id
                                    if (id != null) {
                                        val eId = id.toInt()
                                        for (e in fragment.eventViewModel.value as ArrayList<EventType>) {
                                            if (e.mc_id?.toInt() == eId) {
                                                val category = e.category
                                                args["category"] = category
                                            }
                                        }
                                    }
                                }

                                // subject holds the institution code set by BackStackListener kind
                                // 2, where the empty string means all.
                                val zone = (fragment.binding as DetailFormBinding).subject
                                if (zone != null && zone.isNotEmpty()) {
                                    args["zone"] = zone
                                }
                                val date = (fragment.binding as DetailFormBinding).title
                                if (date != null) {
                                    args["dateRange"] = date
                                }
                                val sb = fragment.binding.sharedViewModel

                                // The keyword comes from the shared view model's observable text
                                // and is sent only when non-empty.
                                sb?.text?.get()?.let {
                                    val s = it
                                    if (s.isNotEmpty()) {
                                        args["keyword"] = s
                                    }
                                }
                                // mode holds the area code from BackStackListener kind 1, such as
                                // "n" for north.
                                val category = (fragment.binding as DetailFormBinding).mode
                                if (category != null && category.isNotEmpty()) {
                                    args["area"] = category
                                }
                                // A value equal to this localized All string counts as no filter
                                // for language, target, fee and form.
                                val all = fragment.getString(R.string.All)
                                val slang = (fragment.binding as DetailFormBinding).heading
                                if (slang != null) {
                                    if (slang.isNotEmpty() && slang != all) {
                                        args["s_lang"] = slang
                                    }
                                }
                                val target = (fragment.binding as DetailFormBinding).footer
                                if (target != null) {
                                    if (target.isNotEmpty() && target != all) {
                                        args["target"] = target
                                    }
                                }
                                val fee = (fragment.binding as DetailFormBinding).summary
                                if (fee != null) {
                                    if (fee.isNotEmpty() && fee != all) {
                                        args["fee"] = fee
                                    }
                                }
                                val fr = (fragment.binding as DetailFormBinding).detail
                                if (fr != null) {
                                    if (fr.isNotEmpty() && fr != all) {
                                        args["form"] = fr
                                    }
                                }
                                // The map is stored as a Serializable under "param" for the result
                                // destination to read.
                                putSerializable("param", args)
                            }
                        )
                        fragment.binding.setVisible(false)
                    }
            }
        }
        // Unit is returned in both branches to satisfy the Any return type.
        return Unit
    }

}
