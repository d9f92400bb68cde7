/*
 * Holds a QA row's title view and a reference to its adapter, which the click handler needs for a
 * context.
 */
package app.ui.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class QaViewHolder(val adapter: QaAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById<TextView>(2131297602)!!
}
