/*
 * Shows the home screen's shortcut cards, one per key in funS, each with an icon and a subtitle
 * picked by that key. Binding reads the current house type from GlobalDataUtil, creating that
 * holder if it is absent, and uses the house type both in the binding and as the drawable name
 * suffix. When funS is empty the adapter still shows four placeholder cards with no subtitle or
 * click action.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FunShortcutItemBinding
import com.fenveria.tsf.R
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class FunAdapter(val fragment: HomeFragment, val funS: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(i: Int): Int {
        return R.layout.fun_shortcut_item
    }

    override fun getItemCount(): Int {
        // Four placeholder cards stand in for an empty list. onBindViewHolder checks funS itself,
        // not the count, to tell the two cases apart.
        return if (funS.isEmpty()) 4 else funS.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // i is the layout id returned by getItemViewType, so every holder inflates
        // fun_shortcut_item.
        return BaseListBinding(this, SharedHelpers.inflate(parent, i, parent, false, "inflate(...)") as FunShortcutItemBinding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val baseBinding = holder as BaseListBinding
        with(baseBinding) {
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val houseType = GlobalDataUtil.instance!!.houseType
            binding.houseType = houseType
            // The first card is marked selected and the last one enabled. With three keys,
            // position 0 is selected and position 2 enabled; with an empty list, position 3 of the
            // four placeholders is the enabled one.
            binding.setSelected(i == 0)
            binding.setEnabledState(i == adapter.itemCount - 1)
            binding.executePendingBindings()
            if (adapter.funS.isNotEmpty()) {
                with(binding) {
                    // The drawable name is the key's icon base, an underscore and the house type's
                    // string form, so gift gives ic_souvenir_hot_fun_ followed by that form.
                    // getIdentifier returns 0 when no drawable has the name, and an unknown key
                    // leaves only the underscore and suffix.
                    val resName = "${when(adapter.funS[i]) {
                        "gift" -> "ic_souvenir_hot_fun"
                        "member" -> "ic_membership_hot_fun"
                        "navi" -> "ic_navigate_hot_fun"
                        "traffic" -> "ic_traffic_info_hot_fun"
                        "notice" -> "ic_notification_hot_fun"
                        "ar" -> "ic_ar_hot_fun"
                        "event" -> "ic_choice_event_hot_fun"
                        "theme" -> "ic_official_event_hot_fun"
                        else -> ""
                    }}_${houseType}"
                    icon.setImageResource(MuseumUiUtil.getAppContext().resources.getIdentifier(resName,
                        "drawable", MuseumUiUtil.getAppContext().packageName))
                    setSubtitle(adapter.fragment.getString(when(adapter.funS[i]) {
                        "gift" -> R.string.fun_gift
                        "member" -> R.string.fun_member
                        "navi" -> R.string.fun_navi
                        "traffic" -> R.string.fun_traffic
                        "notice" -> R.string.fun_notice
                        "ar" -> R.string.fun_ar
                        "event" -> R.string.fun_event
                        "theme" -> R.string.loading_screen_label
                        else -> android.R.string.unknownName
                    }))
                    root.setOnClickListener(ClickActionListener(adapter.fragment, adapter, i, 4))
                }
            } else {
                binding.icon.setImageResource(R.drawable.ic_no_fun_card)
                // Placeholders clear the subtitle and click listener explicitly, because a
                // recycled holder would otherwise keep the values bound for a real key.
                binding.setSubtitle(null)
                binding.root.setOnClickListener(null)
            }
        }
    }


}
