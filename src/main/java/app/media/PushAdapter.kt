/*
 * Adapts a list of push messages to a RecyclerView of data-bound rows. Each row binding receives
 * the shared house type, the fragment's edit mode as its selected flag, and the push. When the
 * push has an image, a bitmap is loaded asynchronously into the holder. The checkbox shows and is
 * tinted only in edit mode, and it is ticked when the push is in the fragment's selected
 * collection. Every created row view is kept in views.
 */
package app.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.BitmapTarget
import app.databinding.PushItemBinding2
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.imuse.ui.drawer.PushCheckedChangeListener
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil

class PushAdapter(val fragment: PushFragment, val pushes: ArrayList<Push>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Grows by one for each created view holder and is not trimmed in this class.
     */
    val views = ArrayList<View>()

    override fun getItemViewType(position: Int): Int {
        // There is a single view type, and its value is the layout id that onCreateViewHolder
        // inflates directly.
        return R.layout.push_list_item
    }

    override fun getItemCount(): Int {
        return pushes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val pushViewHolder = holder as PushViewHolder
        // A position past the end of the list skips all binding, so that row keeps its previous
        // content and listeners.
        if (pushes.size - 1 >= pos) {
            pushViewHolder.itemView.tag = pos
            val adapter = pushViewHolder.adapter
            val push = adapter.pushes[pos]
            // GlobalDataUtil.instance is created here when absent, before its house type is read.
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val mainActivity = GlobalDataUtil.instance!!.houseType
            val binding = pushViewHolder.binding
            binding.setHouseType(mainActivity)
            val fragment = adapter.fragment
            val process1 = fragment.binding
            // Throws if the fragment's edit mode is null.
            binding.setSelectedFlag(process1.editMode!!)
            binding.setPush(push)
            // Clears the previous bitmap before the asynchronous load, so a recycled row does not
            // show another push's image meanwhile.
            binding.setIconBitmap(null)
            val image = push.image
            if (image != null) {
                MuseumUiUtil.loadUrlAsync(image, null, null, BitmapTarget(pushViewHolder, pos, 7))
            }
            if (binding.selectedFlag) {
                // In edit mode the left icon is hidden and the checkbox is shown in its place.
                binding.leftIcon.alpha = 0.0f
            } else {
                binding.leftIcon.alpha = 1.0f
            }
            val checkBox = binding.checkBox
            // Detaching the listener first means setting isChecked while binding cannot fire the
            // listener left from an earlier position; a new one is attached at the end.
            checkBox.setOnCheckedChangeListener(null)
            if (!binding.selectedFlag) {
                checkBox.isChecked = false
            }

            checkBox.alpha = if (binding.selectedFlag) 1.0f else 0.0f
            val selectedPushes = process1.selected
            // Throws if the fragment's selected collection is null. Membership depends on how Push
            // defines equality.
            val contained: Boolean = selectedPushes!!.contains(adapter.pushes[pos])
            checkBox.isChecked = contained
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val mainActivity1 = GlobalDataUtil.instance!!.houseType
            // The house type maps to a logo resource, that resource maps to a colour, and the
            // colour becomes the checkbox tint.
            val resTypeLogo = GlobalDataUtil.houseTypeLogoRes(mainActivity1)
            val colorRes = MuseumUiUtil.getColorRes(resTypeLogo)
            val colorList = MuseumUiUtil.colorStateList(colorRes)
            checkBox.buttonTintList = colorList
            checkBox.setOnCheckedChangeListener(PushCheckedChangeListener(pos, adapter, fragment, 1))
            pushViewHolder.itemView.setOnClickListener(
                ClickActionListener(
                    fragment,
                    12,
                    pushViewHolder,
                    push
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PushItemBinding2>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        val viewHolder = PushViewHolder(this, binding)
        views.add(viewHolder.itemView)
        return viewHolder
    }
}
