package app.media

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PushItemBinding2
import com.fenveria.tsf.model.Push

/** One push row; when its push is opened the row is bound again, so its unread mark goes. */
class PushViewHolder(val adapter: PushAdapter, val binding: PushItemBinding2) : RecyclerView.ViewHolder(binding.root) {
    val callback: PushViewHolder
        get() = this

    /** Called on the thread that saves the push; the row is rebound on the main thread. */
    fun onPushOpened(push: Push) {
        itemView.post { adapter.notifyItemChanged(bindingAdapterPosition) }
    }
}
