/*
 * Binds notification pushes to im_push_list_item rows. Each row shows the date, a source label, an
 * optional downloaded image and a checkbox: the activity's expanded flag sets whether it is
 * visible, and its favorites list sets the checked state. Check changes go to
 * PushCheckedChangeListener and row taps go to PushItemClickListener.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.ImPushListItemBinding
import app.image.BitmapTarget
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationPushAdapter(val activity: ImNotificationActivity,
                              val pushes: ArrayList<Push>) :
    RecyclerView.Adapter<PrimaryViewHolder>() {

    /**
     * Holds every row view this adapter creates, in creation order.
     */
    val itemViews = ArrayList<View>()

    override fun getItemCount(): Int {
        return this.pushes.size
    }

    override fun onBindViewHolder(holder: PrimaryViewHolder, pos: Int) {
        // Leaves the row unbound for a position past the end; for example, pos 5 with 5 pushes
        // returns here.
        if (this.pushes.size - 1 < pos) {
            return
        }
        holder.itemView.tag = pos
        val adapter = holder.adapter
        val push = adapter.pushes[pos]
        val activity = adapter.activity
        val houseType = activity.viewModel.house
        val binding = holder.binding

        houseType?.let { nonNullHouseType ->
            binding.bottomImage.setColorFilter(nonNullHouseType.colour_2)
            binding.leftImage.setColorFilter(nonNullHouseType.colour_2)
            binding.selectCheckBox.buttonTintList = ColorStateList.valueOf(nonNullHouseType.colour_2)
        }

        // The activity's expanded and favorites values must be set before rows bind, because each
        // one is read with !!.
        binding.setChecked(activity.binding.expanded!!)
        binding.setPush(push)

        // Clears the image left by a recycled row first, so that row shows no old picture while
        // the new download runs.
        binding.setImage(null)
        push.image?.let {
            MuseumUiUtil.downloadImage(it, BitmapTarget(holder, pos, 3))
        }

        val dateFormatString = "yyyy/MM/dd"
        binding.titleView.text = SimpleDateFormat(dateFormatString, Locale.TAIWAN).format(push.timeStamp)

        // Pushes from the iMuseum source get that label in mint, and all others get the brand name
        // in grey.
        val sourceName = if (push.source == Source.IMuseum.value) {
            "iMuseum"
        } else {
            activity.getString(R.string.im_brand_name)
        }
        binding.timeView.text = sourceName
        binding.timeView.setTextColor(if (push.source == Source.IMuseum.value) {
            ContextCompat.getColor(activity, R.color.im_mint_1)
        } else {
            ContextCompat.getColor(activity, R.color.im_gray6)
        })

        // In expanded mode the left image is hidden and the checkbox is shown; otherwise it is the
        // reverse.
        binding.leftImage.alpha = if (!binding.mChecked!!) 1.0f else 0f
        val checked = binding.mChecked!!
        val checkBox = binding.selectCheckBox
        // Detaching the listener before setting isChecked keeps a recycled row from firing a
        // change for its old position.
        checkBox.setOnCheckedChangeListener(null)
        if (!checked) {
            checkBox.isChecked = false
        }
        checkBox.alpha = if (binding.mChecked!!) 1.0f else 0f

        val favorites = activity.binding.favorites!!
        checkBox.isChecked = favorites.contains(adapter.pushes[pos])
        activity.viewModel.house?.let { nonNullHouseType ->
            checkBox.buttonTintList = ColorStateList.valueOf(nonNullHouseType.colour_2).withAlpha(255)
        }
        checkBox.setOnCheckedChangeListener(PushCheckedChangeListener(pos, adapter, activity, 0))

        holder.itemView.setOnClickListener(PushItemClickListener(activity, holder, push))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryViewHolder {
        val holder = PrimaryViewHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as ImPushListItemBinding)
        itemViews.add(holder.itemView)
        return holder
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate it straight from viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.im_push_list_item

}
