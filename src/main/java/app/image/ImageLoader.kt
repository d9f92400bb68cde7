package app.image

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NetworkImageView
import com.android.volley.toolbox.Volley

/**
 * Loads web images into NetworkImageViews through one Volley queue, keeping recent bitmaps in
 * memory.
 */
class ImageLoader private constructor(context: Context) {
    private val queue: RequestQueue = Volley.newRequestQueue(context.applicationContext)
    private val cache = object : LruCache<String, Bitmap>(20) {}
    private val loader = com.android.volley.toolbox.ImageLoader(queue, object : com.android.volley.toolbox.ImageLoader.ImageCache {
        override fun getBitmap(url: String): Bitmap? = cache.get(url)
        override fun putBitmap(url: String, bitmap: Bitmap) {
            cache.put(url, bitmap)
        }
    })

    /** Shows url in view; a defaultImage of -1 leaves the view blank until the image comes. */
    fun loadImage(context: Context?, view: NetworkImageView, url: String?, defaultImage: Int) {
        if (defaultImage != -1) {
            view.setDefaultImageResId(defaultImage)
            view.setErrorImageResId(defaultImage)
        }
        view.setImageUrl(url, loader)
    }

    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun getInstance(): ImageLoader {
            if (instance == null) {
                instance = ImageLoader(com.fenveria.tsf.util.MuseumUiUtil.getAppContext())
            }
            return instance!!
        }
    }
}
