/*
 * Lists seal sets in two kinds of row: header rows that show a site name, and record rows that
 * show a set's image, name, date range and stamp icon. getItemViewType turns each item's isHeader
 * flag into 0 or 1. onCreateViewHolder builds the holder for that type, and onBindViewHolder tells
 * the two kinds apart by holder class. items is a public var that is read on every call, so
 * whoever replaces or edits it must notify the adapter.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.CellStampHeaderBinding
import com.bumptech.glide.Glide
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.SealSet
import app.databinding.IconTextBinding4
import kotlin.reflect.DateTexts

class StampRecordAdapter(val hostActivity: StampRecordActivity, private val activity: StampRecordActivity, var items: ArrayList<SealSet>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position].isHeader) {
            true -> 0
            false -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class with is, so a holder of any other class is left unbound.
        if (holder is QAListViewModel) {
            val item = items[position]
            item.let {
                // Glide.with(activity) ties the image load to the activity's lifecycle.
                Glide.with(activity).load(it.ss_image).into(holder.binding.iconOne)
                holder.binding.labelTwo.text = item.ss_name
                // Both times come in the pattern yyyy-MM-dd HH:mm:ss and are shown as two
                // yyyy/MM/dd dates joined by ~.
                holder.binding.labelOne.text = DateTexts.reformat(it.ss_start_time, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd") + "~" + DateTexts.reformat(it.ss_end_time, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
                // A null or empty trwf_timestamp counts as not stamped and takes the off branch.
                if (it.trwf_timestamp?.isNotEmpty() == true) {
                    val color = hostActivity.viewModel.house.colour_2
                    Glide.with(activity).load(R.drawable.ic_stamp_icon_on).into(holder.binding.iconTwo)
                    holder.binding.iconTwo.setColorFilter(color)
                } else {
                    // The tint must be cleared because rows are recycled. A view last bound to a
                    // stamped set would otherwise keep that colour on the off icon.
                    holder.binding.iconTwo.clearColorFilter()
                    Glide.with(activity).load(R.drawable.ic_stamp_icon_off).into(holder.binding.iconTwo)
                }
            }
        }
        else if (holder is ImuseHouseInfoViewModel) {
            (holder.handler.second as TextView).text = items[position].c_site_name

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header rows (type 0) and any unexpected type get the header holder. Only type 1 gets a
        // record row.
        return when (viewType) {
            0-> {
                ImuseHouseInfoViewModel(this, CellStampHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            1-> {
                // Inflated without attaching to parent, because RecyclerView adds the row view
                // itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_stamp_record, parent, false)
                // Binds the row's views one by one and reports the first one that is missing
                var missingId = R.id.card_stamp
                if (ViewBindings.findChildViewById<CardView>(view, R.id.card_stamp) != null) {
                    missingId = R.id.img_seal_set
                    val firstImage = ViewBindings.findChildViewById<ImageView>(view, R.id.img_seal_set)
                    if (firstImage != null) {
                        missingId = R.id.img_stamp
                        val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.img_stamp)
                        if (secondImage != null) {
                            missingId = R.id.tv_seal_set_date
                            val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_seal_set_date)
                            if (firstText != null) {
                                missingId = R.id.tv_seal_set_name
                                val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_seal_set_name)
                                if (secondText != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws.
                                    return QAListViewModel(this, IconTextBinding4(view as ConstraintLayout, firstImage, secondImage, firstText, secondText, 2))
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/name form of the id for the
                // exception message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else-> ImuseHouseInfoViewModel(this, CellStampHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
        }

    }

}
