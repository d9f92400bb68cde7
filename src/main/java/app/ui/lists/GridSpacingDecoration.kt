/*
 * Adds spacing around items in a two-column grid, converting 16 dp for outer edges and 5 dp for
 * the gap between columns into pixels once.
 */
package app.ui.lists

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.imuse.ui.AreaHallSelectActivity

class GridSpacingDecoration(activity: AreaHallSelectActivity) : RecyclerView.ItemDecoration() {
    val spanCount: Int = 2
    val edgeSpacing: Int
    val gapSpacing: Int

    init {
        // Each conversion is truncated to whole pixels, and a failed conversion leaves 0. At
        // density 2.0 this gives 32 px for the edges and 10 px for the gap.
        var spacing = 0;
        try {
            spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16.0f, activity.resources?.displayMetrics
            ).toInt();
        } catch (ex: Exception) {
        }
        edgeSpacing = spacing

        spacing = 0
        try {
            spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5.0f, activity.resources?.displayMetrics
            ).toInt();
        } catch (ex: Exception) {
        }
        gapSpacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, keeps its offsets
        // untouched.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Position 4 gives column 0, with the edge on the left and the gap on the right. Position
        // 5 gives column 1, with the gap on the left and the edge on the right.
        val column = position % spanCount
        if (column == 0) {
            outRect.left = edgeSpacing
            outRect.right = gapSpacing
        } else if (column == spanCount - 1) {
            outRect.left = gapSpacing
            outRect.right = edgeSpacing
        } else {
            outRect.left = gapSpacing
            outRect.right = gapSpacing
        }
        // Every item gets the edge spacing on top and none at the bottom, so rows are separated
        // only by their top offsets.
        outRect.top = edgeSpacing
    }
}
