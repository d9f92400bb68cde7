/*
 * Shows a fixed list of Seal items for StampMissionListFragment, and the item count follows that
 * list's size. Each row is inflated from one layout and wrapped in a view binding only after all
 * its required children are found. Binding fills a name, a start-to-end date range and an optional
 * image. It then attaches a click listener that carries the fragment and the seal.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import app.databinding.IconTextBinding4

/**
 * This adapter serves [StampMissionListFragment].
 */
class SealListAdapter(
    val fragment: StampMissionListFragment,
    val activity: FragmentActivity?,
    val seals: List<Seal>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the required child views one after another and builds the binding only when every
     * one is present; otherwise it throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stamp_mission, parent, false)
        // Id of the required child view that is checked last, reported when it is missing
        var missingId = R.id.card_view_15d
        if (ViewBindings.findChildViewById<CardView>(view, R.id.card_view_15d) != null) {
            // missingId moves to each view just before that view is looked up, so the exception
            // names the first absent child; if the card view exists but the next image view does
            // not, the message names that image.
            missingId = 2131296929
            val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131296929)
            if (firstImage != null) {
                missingId = R.id.image_view_2ad
                val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_2ad)
                if (secondImage != null) {
                    missingId = R.id.text_view_515
                    val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_515)
                    if (firstText != null) {
                        missingId = R.id.subtitle_view
                        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle_view)
                        if (secondText != null) {
                            val binding = IconTextBinding4(
                                view as ConstraintLayout,
                                firstImage,
                                secondImage,
                                firstText,
                                secondText,
                                1
                            )
                            return SealListViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount() = seals.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only SealListViewHolder, so this cast holds for holders from this
        // adapter.
        val h = holder as SealListViewHolder
        // Glide.with needs the activity, so without one binding stops and the row's views are left
        // as they were.
        val activity = activity ?: return
        val seal = seals[position]
        val labelTwo = seal.ss_name
        // Both timestamps are parsed with the full date-time pattern, rewritten as dates only and
        // joined by a tilde as "start~end".
        val labelOne = "${kotlin.reflect.DateTexts.reformat(seal.ss_start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")}" +
                "~${kotlin.reflect.DateTexts.reformat(seal.ss_end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")}"
        h.binding.labelTwo.text = labelTwo
        h.binding.labelOne.text = labelOne
        // Only a string that URLUtil accepts as a URL is loaded; anything else hides the icon with
        // GONE, so it takes no space in the row.
        val isUrl = URLUtil.isValidUrl(seal.ss_image)
        if (isUrl) {
            h.binding.iconOne.visibility = View.VISIBLE
            Glide.with(activity)
                .load(seal.ss_image)
                .into(h.binding.iconOne)
        } else {
            h.binding.iconOne.visibility = View.GONE
        }
        // A recycled holder gets a new listener on each bind, so a click carries the seal now at
        // this position.
        h.binding.rootLayout.setOnClickListener(
            ClickActionListener(
                this,
                2,
                fragment,
                seal
            )
        )
    }
}
