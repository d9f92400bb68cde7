/*
 * Draws a full-width divider drawable under each visible RecyclerView item, and a second one near
 * the first visible item's top, so the list reads as enclosed. getItemOffsets reserves vertical
 * space only below the adapter's last item, and onDraw does the painting. When no drawable was
 * given, onDraw does nothing and the offset is zero.
 */
package com.fenveria.tsf.imuse.ui.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class EnclosingDividerItemDecoration(private val divider: Drawable?, activity: FragmentActivity?) : RecyclerView.ItemDecoration() {

    init {
        try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity?.resources?.displayMetrics)
        } catch (ignored: Exception) {
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that report NO_POSITION are left out of the last-item check.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.adapter
        // Example: with 5 items and a divider 2 pixels high, only position 4 gets a 2-pixel bottom
        // gap, and a null divider gives 0. Every other item keeps the base class's zero offsets,
        // so their dividers get no reserved room.
        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        val dividerLeft = 0
        val dividerRight = parent.width

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dividerTopBottom = child.bottom + params.bottomMargin
            divider.setBounds(dividerLeft, dividerTopBottom, dividerRight, dividerTopBottom + divider.intrinsicHeight)
            divider.draw(c)
            if (i == 0) {
                val dividerTop = child.top + params.bottomMargin
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerTop + divider.intrinsicHeight)
                divider.draw(c)
            }
        }
    }
}
