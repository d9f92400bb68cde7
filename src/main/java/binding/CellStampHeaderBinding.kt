/*
 * Inflates the site header row without attaching it to parent, then wraps the root and its
 * tv_title text view in a TypedHandler.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dispatch.TypedHandler
import com.fenveria.tsf.imuse.R

/**
 * The stamp record list's site header row: its root (first) and the site name (second).
 */
object CellStampHeaderBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TypedHandler {
        val view = inflater.inflate(R.layout.cell_stamp_header, parent, false)
        // A layout without tv_title fails here, naming the missing resource, rather than later
        // when the title is used.
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        return TypedHandler(0, view as ConstraintLayout, title)
    }
}
