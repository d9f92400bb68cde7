package adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.tasks.HolderRunnable

class EventImageTarget(private val holder: ItemHolder, val url: String) : o0.c_2() {

    /**
     * The bitmap is applied only if the row's tag still equals this url. A recycled row now
     * showing another event ignores the stale result.
     */
    override fun b(o: Any) {
        val resource = o as Bitmap
        if (holder.itemView.tag == url) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(HolderRunnable(holder, 1))
            holder.binding.image = resource
        }
    }

    override fun h(a2: Drawable?) {
    }
}
