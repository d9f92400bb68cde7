/*
 * Shows each entry of a string-to-string filter map as one tag row in a RecyclerView. For each
 * row, binding takes the map key at that position and turns known "zone" and "area" codes into
 * string resources; any other key shows its raw value. It then wires the row's image to a
 * ClickActionListener that carries the key and position. The first row is marked selected and only
 * the last row is made visible.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageLabelBinding
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.util.AppGlobals

class EventListFilterAdapter(val searchParams:HashMap<String,String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    var clickListener:StringCallback? = null

    /**
     * There is one row per map entry, so an empty map shows no rows.
     */
    override fun getItemCount() = searchParams.size

    override fun getItemViewType(position: Int): Int {
        // There is only one view type, and the layout id itself is returned, so onCreateViewHolder
        // receives it as viewType and inflates it.
        return R.layout.event_search_tag_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as ImageLabelBinding
        val holder = TabHolder(this, binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TabHolder
        // The map is read back through the holder's tabListener rather than this adapter's field.
        val item = h.tabListener.searchParams
        // With three entries, position 0 gets selected and only position 2 gets visible. A single
        // entry is both selected and visible.
        val selected = (position == 0)
        h.binding.setSelected(selected)
        h.binding.setVisible((position == (item.size - 1)))

        // Pushes the selected and visible flags to the views at once instead of on the next frame.
        h.binding.executePendingBindings()

        // Positions follow the HashMap's iteration order, which stays fixed only while the map is
        // unchanged. elementAt walks the key set from the start on each bind.
        val key = item.keys.elementAt(position)

        // Stays null when a zone or area value matches none of the listed codes.
        var label:String? = null
        if (key == "zone")
        {
            item.get(key)?.let {
                when (it)
                {
                    "base" ->
                    {
                        label = AppGlobals.getStringRes(R.string.spoti_title_base) }
                    "spoffice" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_spoffice) }
                    "nmns" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_nmns) }
                    "ntsec" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_ntsec) }
                    "nstm" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_nstm) }
                    "nmmba" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_nmmba) }
                    "nmmst" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_nmmst) }
                    "colleges" ->
                    { label = AppGlobals.getStringRes(R.string.spoti_title_colleges) }

                }
            }
        }
        else if (key == "area")
        {
            item.get(key)?.let {
                when (it)
                {
                    "i" ->
                        label = AppGlobals.getStringRes(R.string.spoti_area_title_i)
                    "e" ->
                        label = AppGlobals.getStringRes(R.string.spoti_area_title_e)
                    "c" ->
                        label = AppGlobals.getStringRes(R.string.spoti_area_title_c)
                    "n" ->
                        label = AppGlobals.getStringRes(R.string.spoti_area_title_n)
                    "s" ->
                        label = AppGlobals.getStringRes(R.string.spoti_area_title_s)
                }
            }
        }
        else
            label = item.get(key)

        h.binding.setLabel(label)

        // The listener receives this row's key and position along with the constant 12.
        val listener = ClickActionListener(h.tabListener, key, position, 12)

        h.binding.imageView.setOnClickListener(listener)

    }

}
