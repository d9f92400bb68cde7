/*
 * Shows the guide fragment's theme records in a RecyclerView, all with one row layout. Each bind
 * puts the ThemeRecord and the house type from the GlobalDataUtil singleton into the row's
 * binding. Clicks on the row's container go to a DialogButtonListener built from the record and
 * the fragment.
 */
package app.alvonix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeHouseBinding
import app.event.DialogButtonListener
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.ThemeRecord
import com.fenveria.tsf.ui.alvonix.AlvoNixGuideFragment
import com.fenveria.tsf.util.GlobalDataUtil

class ThemeListAdapter(val fragment: AlvoNixGuideFragment,
                                val themes: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val  adapter = this@ThemeListAdapter

    override fun getItemCount(): Int {
        return themes.size
    }

    /**
     * The same layout id is returned for every position and arrives as viewType in
     * onCreateViewHolder, where it is inflated.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.history_review_theme_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThemeViewHolder(adapter, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as ThemeHouseBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as ThemeViewHolder
        val adapter = viewHolder.adapter
        // Entries are stored as Any, so a non-ThemeRecord entry throws ClassCastException here on
        // bind.
        val themeRecord = adapter.themes[pos] as ThemeRecord
        val binding = viewHolder.binding

        adapter.themes.size

        binding.setTheme(themeRecord)
        // The singleton is created lazily if unset, so the assertion on the next line finds a
        // value.
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        binding.setHouseType(GlobalDataUtil.instance!!.houseType)
        // The listener is replaced on each bind, so a recycled row acts on its current theme and
        // not on an earlier one.
        val listener = DialogButtonListener(20,themeRecord,adapter.fragment)
        binding.container.setOnClickListener(listener)
    }

}
