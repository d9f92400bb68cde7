/*
 * Binds one selectable list item to a QuickNavParam and a selected flag, using a small dirty-bit
 * mask. The item bit 0x1 refreshes the icon, background color and title, and the selected bit 0x4
 * swaps the card's start and end margins. Bit 0x8, set by invalidateAll, is included in both masks
 * and so forces both groups. Construction maps four views into slots, clears their tags and
 * invalidates, so the first pass always applies everything.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter

import com.fenveria.tsf.R
import com.fenveria.tsf.util.AppUtils
import quickguide.QuickNavParam

class PoiItemBinding private constructor(
    view: View?,
    bindingComponent: DataBindingComponent?,
    objects: Array<out Any?>
) :
    SelectableItemBinding(
        view, objects[2] as ImageView?,
        objects[3] as TextView?, bindingComponent
    ) {
    /**
     * Starts at -1, but the init block's invalidateAll replaces it with 0x8 before any binding
     * pass.
     */
    var mDirtyFlags: Long = -1

    val cardView: CardView

    val contentLayout: ConstraintLayout

    /**
     * Finds the layout's four views by tag. Slots 2 and 3 go to the superclass as the photo and
     * name views, and slots 0 and 1 are kept here.
     */
    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(
        view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    /**
     * Tags are cleared once the views are mapped, and setRootTag links the root view to this
     * binding. invalidateAll must come last so that the first pass sees every view ready.
     */
    init {
        photoView.setTag(null)
        cardView = objects[0] as CardView
        cardView.setTag(null)
        contentLayout = objects[1] as ConstraintLayout
        contentLayout.setTag(null)
        nameView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Sets bit 0x1. executeBindings tests it with 0x9, so it redraws only the icon, background and
     * title group.
     */
    override fun setItem(item: QuickNavParam?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    override fun setSelected(isSelected: Boolean?) {
        this.mSelected = isSelected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        val isSelected = mSelected
        // When the item is null, or its bit is clear, the title stays null, the icon is null and
        // the background color is 0. A null item therefore clears all three views on a full pass.
        var title: String? = null
        val backgroundColor: Int
        val icon: Drawable?
        if ((dirtyFlags and 0x9L) != 0L && item != null) {
            backgroundColor = item.backgroundColor
            title = item.title
            icon = item.icon
        } else {
            backgroundColor = 0
            icon = null
        }
        // Bit 0x4 from setSelected, or 0x8 from invalidateAll, sends the margins through this
        // block.
        val selectedFlags = dirtyFlags and 0xcL
        val cardViewMarginStart: Float
        val cardViewMarginEnd: Float
        if (selectedFlags != 0L) {
            val unboxed = ViewDataBinding.safeUnbox(isSelected)
            if (selectedFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (unboxed) 0x80L else 0x40L)
            }
            val resources = cardView.resources
            // The two margins mirror each other. For example, selected true gives start fab_margin
            // and end eight_dp, while false or null gives start eight_dp and end fab_margin.
            cardViewMarginStart = if (unboxed) {
                resources.getDimension(R.dimen.fab_margin)
            } else {
                resources.getDimension(R.dimen.eight_dp)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (!unboxed) 0x20L else 0x10L)
            }
            cardViewMarginEnd = if (!unboxed) {
                cardView.resources.getDimension(R.dimen.fab_margin)
            } else {
                cardView.resources.getDimension(R.dimen.eight_dp)
            }
        } else {
            cardViewMarginStart = 0f
            cardViewMarginEnd = 0f
        }
        if ((0x9L and dirtyFlags) != 0L) {
            AppUtils.setImage(this.photoView, icon)
            ViewBindingAdapter.setBackground(
                this.contentLayout,
                Converters.convertColorToDrawable(backgroundColor)
            )
            TextViewBindingAdapter.setText(this.nameView, title)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            AppUtils.setMarginLeft(this.cardView, cardViewMarginStart)
            AppUtils.setMarginRight(this.cardView, cardViewMarginEnd)
        }
    }

    /**
     * Any non-zero bit counts as pending. No included bindings are involved, so only the local
     * mask matters.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the mask with 0x8, which both masks in executeBindings include, so the next pass
     * rewrites every view.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * No observable is registered by this binding, so no field change ever asks for a rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        if (111 == variableId) {
            setItem(variable as QuickNavParam?)
        } else if (160 == variableId) {
            // Accepted, but not used by this layout.
            variable as Boolean?
        } else if (41 == variableId) {
            setSelected(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
