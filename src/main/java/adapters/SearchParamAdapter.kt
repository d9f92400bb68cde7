/*
 * Shows the current search parameters as tag chips behind one fixed leading chip. Position 0 is
 * always the checked, primary-coloured chip with a click dispatcher. Each later position shows one
 * map entry, with known area and zone codes turned into localized strings. For example, a map of
 * {"area": "n"} gives two rows, and row 1 shows the region_north string.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventSearchTagItemHomeBinding
import app.ui.handlers.ClickDispatcher
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.util.MuseumUiUtil
import java.util.HashMap

class SearchParamAdapter(
    private val searchParams: HashMap<String, String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: StringCallback? = null

    override fun getItemCount(): Int {
        return searchParams.size + 1 // +1 for the leading item
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_search_tag_item_home
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BindingHolder
        val adapter = h.adapter
        val binding = h.binding

        // Holders are reused across positions, so both branches set the icon, the card colour and
        // the text colour explicitly.
        if (position == 0) {
            binding.setChecked(true)
            binding.setTitle(MuseumUiUtil.getStringRes(R.string.input_null))
            binding.iconView.visibility = View.VISIBLE
            binding.cardView.setCardBackgroundColor(MuseumUiUtil.getColorRes(R.color.colorPrimary))
            binding.labelView.setTextColor(MuseumUiUtil.getColorRes(android.R.color.white))
            binding.cardView.setOnClickListener(ClickDispatcher(adapter, 16))
        } else {
            binding.iconView.visibility = View.GONE
            binding.cardView.setCardBackgroundColor(MuseumUiUtil.getColorRes(R.color.white))
            binding.labelView.setTextColor(MuseumUiUtil.getColorRes(android.R.color.black))
            binding.setChecked(false)
            // Marks the last row; with two parameters, that is position 2.
            binding.setSelected((position == adapter.searchParams.size))
            binding.executePendingBindings()

            // Row p shows the key at index p - 1 in the map's iteration order, which a HashMap
            // does not sort, so chip order follows the map's internal order.
            val key = adapter.searchParams.keys.elementAt(position-1)
            // An area code outside the five listed gives a null title; unknown zone codes and any
            // other key fall back to the raw value.
            val value = when (key) {
                "area" -> when (adapter.searchParams[key]) {
                    "s" -> MuseumUiUtil.getStringRes(R.string.region_south)
                    "n" -> MuseumUiUtil.getStringRes(R.string.region_north)
                    "c" -> MuseumUiUtil.getStringRes(R.string.region_center)
                    "e" -> MuseumUiUtil.getStringRes(R.string.region_east)
                    "i" -> MuseumUiUtil.getStringRes(R.string.region_island)
                    else -> null
                }
                "zone" -> when (adapter.searchParams[key]) {
                    "base" -> MuseumUiUtil.getStringRes(R.string.museum_base)
                    "nstm" -> MuseumUiUtil.getStringRes(R.string.museum_nstm)
                    "nmmst" -> MuseumUiUtil.getStringRes(R.string.museum_nmmst)
                    "nmmba" -> MuseumUiUtil.getStringRes(R.string.museum_nmmba)
                    "spoffice" -> MuseumUiUtil.getStringRes(R.string.spoffice)
                    "nmns" -> MuseumUiUtil.getStringRes(R.string.museum_nmns)
                    "colleges" -> MuseumUiUtil.getStringRes(R.string.museum_colleges_search)
                    "ntsec" -> MuseumUiUtil.getStringRes(R.string.museum_splace)
                    else -> adapter.searchParams[key]
                }
                else -> adapter.searchParams[key]
            }
            binding.setTitle(value)
            // Non-leading chips get a DatePickerDismissListener with code 3 instead of the
            // dispatcher used by the leading chip.
            binding.cardView.setOnClickListener(DatePickerDismissListener(3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as EventSearchTagItemHomeBinding)
    }

}
