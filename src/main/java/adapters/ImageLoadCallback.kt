/*
 * Puts a loaded bitmap into one of several targets chosen by kind: a list row's image for 0, a
 * floating action button for 2, the AR page's binding for 3, and a DualImageBinding for any other
 * kind. The secondary constructors fix kind and the pairing of target and extra. Kind 0 and the
 * fallback go through the primary constructor, whose caller must pass matching types.
 */
package adapters

import android.graphics.Bitmap
import app.databinding.DualImageBinding
import app.ui.lists.ActionClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import fab.AnimationCallback

class ImageLoadCallback(
    private val kind: Int,
    @JvmField val target: Any,
    private val extra: Any
 ) : BitmapCallback {

    /**
     * For kind 2, onBitmapReady uses only the button held in extra and does not read target.
     */
    constructor(showcaseBinding: FloatingActionButton, sdgHolder: AnimationCallback) : this(2, sdgHolder, showcaseBinding)

    /** The AR page's picture of its pattern. */
    constructor(fragment: ArGuiderFragment) : this(3, fragment, fragment)

    override fun onBitmapReady(bitmap: Bitmap) {
        when( kind ){
             0 -> {
                val holder = target as SheetHolder
                val imageUrl = extra as String
                // Rows can be reused while a load is pending, so the bitmap is applied only if the
                // row's tag still equals the URL it was requested for.
                if (holder.itemView.tag == imageUrl) {
                    holder.binding.setImage(bitmap)
                }
            }
            2 -> (extra as FloatingActionButton).setImageBitmap(bitmap)
            3 -> (target as ArGuiderFragment).binding.setImage(bitmap)
            else -> {
                // Every kind other than 0, 2 and 3 takes this branch and casts target and extra. A
                // mismatched pair throws ClassCastException.
                val showcaseBinding = target as DualImageBinding
                showcaseBinding.setBitmap(bitmap)
                // Tapping the image passes the bitmap and the ImagePagerAdapter held in extra to
                // ActionClickListener with kind 6.
                showcaseBinding.root.setOnClickListener(ActionClickListener(6,extra as ImagePagerAdapter,bitmap))
            }
        }
    }

    override fun onLoadFailed(exception: Exception?) {
        // Only kinds 0 and 1 pass the exception on; a failed load for any other kind does nothing
        // here.
        when (kind){
            0 -> onLoadError(exception)
            1 -> onLoadFailure(exception)
        }
    }

    private fun onLoadError(exception: Exception?){

    }

    private fun onLoadFailure(exception: Exception?){

    }
}
