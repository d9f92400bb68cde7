/*
 * Binds a Triple onto a row with an image and a text label, showing the image only when the triple
 * carries an image resource. setPair stores the triple, sets dirty bit 0x1 under the lock and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * and, if either is set, recomputes and applies every bound value together. The view registered in
 * sViewsWithIds receives no bound values from this class.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.fenveria.tsf.R

class ImTrafficInfoItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PairImageBinding(component, view, bindings[3] as ImageView, bindings[1] as ImageView) {
    /**
     * Starting at -1 sets every bit, so the first executeBindings runs even before setPair is
     * called.
     */
    var mDirtyFlags: Long = -1
    val labelView: TextView

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    init {
        rightImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        labelView = bindings[2] as TextView
        labelView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setPair(pair: Triple<*, *, *>?) {
        this.mPair = pair
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * Only id 32 is accepted; any other id returns false so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (32 == variableId) {
            setPair(variable as Triple<*, *, *>?)
            return true
        }
        return false
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val pair = mPair
        var infoTripleFirst: Int? = null
        var infoTripleSecond: String? = null
        var imageResource = 0
        var imageVisibility = 0
        var labelBackground = 0
        if ((dirtyFlags and 0x3L) != 0L) {
            if (pair != null) {
                infoTripleFirst = pair.first as Int?
                infoTripleSecond = pair.second as String?
            }
            imageResource = ViewDataBinding.safeUnbox(infoTripleFirst)
            // Example: a null first element gives resource 0 and GONE, so the image takes no
            // space; any non-null value makes it VISIBLE.
            imageVisibility = if (infoTripleFirst != null) View.VISIBLE else View.GONE
            // the label only gets a background when there is no text
            labelBackground = ViewDataBinding.getColorFromResource(
                labelView,
                if (infoTripleSecond != null) android.R.color.transparent else R.color.page_change_hint_light
            )
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            rightImage.setImageResource(imageResource)
            rightImage.visibility = imageVisibility
            ViewBindingAdapter.setBackground(labelView, Converters.convertColorToDrawable(labelBackground))
            TextViewBindingAdapter.setText(labelView, infoTripleSecond)
        }
    }
    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray?  = SparseIntArray()
        /**
         * Registers R.id.imageView at binding index 3 so mapBindings finds it by id; index 3 is
         * the image passed to PairImageBinding as its first view.
         */
        init {
            sViewsWithIds!!.put(R.id.imageView, 3)
        }
    }
}
