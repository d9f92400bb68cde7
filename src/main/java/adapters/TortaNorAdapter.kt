/*
 * Lists TortaNor events as cards. Each card holds a flexbox list of its categories through a new
 * TagAdapter and an image loaded asynchronously from the event's URL. The URL is stored as the
 * row's tag so that ImageLoadCallback kind 0 drops a bitmap that arrives after the row was reused.
 * A header tap goes to TabClickListener with kind 5 only when the event has a theme_id.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.OfficialEventItemBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenveria.tsf.imuse.ui.tab.TabClickListener
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class TortaNorAdapter(private val events: ArrayList<TortaNor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: NavCallback? = null

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.official_event_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding = DataBindingUtil.inflate<OfficialEventItemBinding>(inflater, viewType, parent, false)
        return SheetHolder(this, dataBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // When instance is null, a new GlobalDataUtil is created and stored, so later reads find
        // it.
        val houseType = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).houseType
        val binding = (holder as SheetHolder).binding
        binding.setHouseType(houseType)
        val adapter = (holder).sheetListener
        // Only the last card gets the loading flag; executePendingBindings applies it and the
        // house type before the event is set.
        binding.setLoading(position == adapter.events.size - 1)
        binding.executePendingBindings()

        val engAdapter = binding.listView.layoutManager as FlexboxLayoutManager
        // 0 is the flexbox row direction, so the category chips run in rows.
        engAdapter.setFlexDirection(0)

        val event = adapter.events[position]
        binding.setEvent(event)
        // A fresh TagAdapter on each bind keeps the chips matched to this event's categories.
        binding.listView.adapter = TagAdapter(event.category)
        val url = event.image
        // The tag is set before the load starts. A null URL sets the tag to null and loads
        // nothing, so a pending bitmap for the old URL no longer matches.
        holder.itemView.tag = url
        url?.let { MuseumUiUtil.loadUrlAsync(it, null, null, ImageLoadCallback(0,holder,it)) }

        val themeId = event.theme_id
        if (themeId != null) {
            binding.headerView.setOnClickListener(TabClickListener(holder,adapter,position,event,5))
        } else {
            // Cleared so a recycled card whose earlier event had a theme_id does not keep that
            // tap.
            binding.headerView.setOnClickListener(null)
        }
    }
}
