/*
 * Draws a divider drawable across a vertical RecyclerView and reserves room for it only below the
 * last adapter item. getItemOffsets decides the spacing for each child, while onDraw paints the
 * drawable under every attached child before the children are drawn. Both use the drawable's
 * intrinsic height, and a null drawable turns both into no-ops.
 */
package com.fenveria.tsf.imuse.ui.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable?, activity: FragmentActivity?): RecyclerView.ItemDecoration() {

    init {
        try {
            // 获取分割线尺寸
            val displayMetrics = activity?.resources?.displayMetrics
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics)
        } catch (e: Exception) {
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Children being removed or not yet bound have no adapter position, so they get no offset.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.adapter
        if ((adapter != null && itemPosition == adapter.itemCount - 1)){
            // This is the operator form of Rect.set(0, 0, 0, h), so only the bottom inset is set.
            // For example, a 2px-tall drawable leaves 2px under the last item, and with no
            // drawable the inset is 0.
            outRect[0, 0, 0] = divider?.intrinsicHeight ?: 0
        }else{
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.apply {
            val childCount = parent.childCount
            val width = parent.width

            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams

                val top = view.bottom + layoutParams.bottomMargin
                val bottom = top + intrinsicHeight
                setBounds(0, top, width, bottom)
                draw(c)

                // The first attached child also gets a copy drawn from its top edge. After
                // scrolling, this child is not necessarily adapter position 0.
                if (i == 0){
                    val topFirst= view.top + layoutParams.bottomMargin
                    val bottomFirst = topFirst + intrinsicHeight
                    setBounds(0, topFirst, width, bottomFirst)
                    draw(c)
                }
            }
        }

    }
}
