/*
 * Receives a Glide bitmap for an EventListAdapter row and shows it only if the row's tag still
 * equals the requested URL.
 */
package adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.tasks.HolderRunnable

class EventImageTarget(private val holder: ItemHolder, val url: String) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A recycled row that was rebound to another event carries a different tag, so late
        // results for the old event are dropped.
        if (holder.itemView.tag == url) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(HolderRunnable(holder, 1))
            holder.binding.setImage(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
