/*
 * Pages image URLs in a ViewPager. Each page inflates pic_item, starts an async URL load for its
 * image, and is added to the container. The page's root view serves as the key object that
 * isViewFromObject compares and destroyItem removes.
 */
package adapters

import app.image.ImageLoadListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.DualImageBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.util.MuseumUiUtil

class ImagePagerAdapter(val images: ArrayList<String>) : PagerAdapter() {

    var listener: ImageLoadListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // An empty list still gives one page, which gets no load because position 0 is not below
        // the size.
        return if (images.isEmpty()) 1 else images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = DataBindingUtil.inflate<DualImageBinding>(LayoutInflater.from(container.context),
            R.layout.pic_item, container, false)

        view.root.setOnClickListener(null)

        if (position < images.size) {
            val url = images[position] as String
            if (url.isNotEmpty()) {
                MuseumUiUtil.loadUrlAsync(url, null, null, ImageLoadCallback(1, view, this@ImagePagerAdapter), 14)
            }
        }

        container.addView(view.root)
        return view.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view.equals(obj)
    }

}
