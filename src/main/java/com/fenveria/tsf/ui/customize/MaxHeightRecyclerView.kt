/*
 * RecyclerView whose measured height is capped by the android:maxHeight attribute read when it is
 * constructed.
 */
package com.fenveria.tsf.ui.customize

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R

/**
 * Simple RecyclerView that respects a maximum height.
 */
class MaxHeightRecyclerView : RecyclerView {

    private var maxHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView)
        maxHeight = a.getLayoutDimension(
                R.styleable.MaxHeightRecyclerView_android_maxHeight, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {

        // The parent's height spec is always replaced by an AT_MOST spec of maxHeight, so the list
        // can grow only up to that size. When the attribute is absent, maxHeight stays 0.
        @Suppress("NAME_SHADOWING") var heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)

        if (heightSpec > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthSpec, heightSpec)
    }
}
