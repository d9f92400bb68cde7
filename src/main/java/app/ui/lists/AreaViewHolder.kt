/*
 * Looks up an area row's views once when the holder is created; each lookup uses !!, so a layout
 * missing any of these views throws NullPointerException at creation.
 */
package app.ui.lists

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.R
import androidx.recyclerview.widget.RecyclerView

class AreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rowView: View = itemView.findViewById<View>(2131297645)!!
    val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkbox)!!
    val titleView: TextView = itemView.findViewById<TextView>(2131297548)!!
}
