/*
 * Holds a house cell's image and title views, plus a reference to the adapter so that click
 * handling can reach its context and area; a missing view throws at creation.
 */
package app.ui.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R

class HouseViewHolder(val adapter: HouseAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById<ImageView>(2131296929)!!
    val titleView: TextView = itemView.findViewById<TextView>(R.id.subtitle_view)!!
}
