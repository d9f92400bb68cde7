/*
 * Binds a Triple and a HouseType onto a layout of two images and a text label. Each setter stores
 * its value, sets its own bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The triple's first element picks the image resource and its second the label text,
 * while the house type picks one tint shared by both images. The constructor's invalidateAll call
 * marks everything dirty, so the first pass redraws every view.
 */
package app.databinding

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
import com.fenveria.tsf.emnu.HouseType

class HouseLabelBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TripleImageBinding(component, view, bindings[1] as ImageView, bindings[3] as ImageView) {
    /**
     * Bits: 0x1 means the triple changed, 0x2 the house type changed, 0x4 a full rebind. Starting
     * at -1 sets every bit, so hasPendingBindings reports true before the first pass.
     */
    var mDirtyFlags: Long = -1
    val labelView: TextView

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        imageA.tag = null
        imageB.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        labelView = bindings[2] as TextView
        labelView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setInfoTriple(infoTriple: Triple<*, *, *>?) {
        this.mInfoTriple = infoTriple
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    override fun setHouseType(houseType: HouseType?) {
        this.mHouseType = houseType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(71)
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
                // Assigns rather than ORs; 0x4 matches both the 0x5 and 0x6 masks below, so the
                // next pass redraws label, image and tints.
                mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than 32 or 71 returns false, telling the caller the variable was not
        // handled here.
        if (32 == variableId) {
            setInfoTriple(variable as Triple<*, *, *>?)
        } else {
            if (71 != variableId) {
                return false
            }
            setHouseType(variable as HouseType?)
        }
        return true
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock; a setter that runs during this pass sets fresh bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val infoTriple = mInfoTriple
        val houseType = mHouseType
        var infoTripleFirst: Int? = null
        var infoTripleSecond: String? = null
        var imageResource = 0
        var labelBackground = 0
        // 0x5 is the triple bit plus the full-rebind bit. Example: after only setHouseType the
        // flags are 0x2, and 0x2 and 0x5 gives 0, so the label and image are left alone.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (infoTriple != null) {
                infoTripleFirst = infoTriple.first as Int?
                infoTripleSecond = infoTriple.second as String?
            }
            // A null triple or null first element unboxes to 0 as the image resource.
            imageResource = ViewDataBinding.safeUnbox(infoTripleFirst)
            // the label only gets a background when there is no text
            labelBackground = ViewDataBinding.getColorFromResource(
                labelView,
                if (infoTripleSecond != null) android.R.color.transparent else R.color.page_change_hint_light
            )
        }
        var imageATint = 0
        var imageBTint = 0
        if ((dirtyFlags and 0x6L) != 0L) {
            // both icons are tinted with the colour of the selected house
            val tintRes = when (houseType) {
                HouseType.NTSEC -> R.color.color_dd6d1b
                HouseType.NMMST -> R.color.color_0a3c6c
                HouseType.NMNS -> R.color.color_086c5c
                HouseType.NMMBA -> R.color.color_057fcb
                HouseType.NSTM -> R.color.color_bf3c67
                else -> R.color.gray_33
            }
            imageATint = ViewDataBinding.getColorFromResource(imageA, tintRes)
            imageBTint = ViewDataBinding.getColorFromResource(imageB, tintRes)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            imageA.setImageResource(imageResource)
            ViewBindingAdapter.setBackground(labelView, Converters.convertColorToDrawable(labelBackground))
            TextViewBindingAdapter.setText(labelView, infoTripleSecond)
        }
        // imageTintList exists only from API 21, so older devices keep untinted images.
        if ((dirtyFlags and 0x6L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            imageA.imageTintList = Converters.convertColorToColorStateList(imageATint)
            imageB.imageTintList = Converters.convertColorToColorStateList(imageBTint)
        }
    }
}
