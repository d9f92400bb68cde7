/*
 * Shows the detail of one official event passed as a parcelable extra, styled with the colours of
 * an optional House extra. onCreate binds the event to the layout and tints the toolbar, share
 * icon and action button. It fills the tag and photo lists from the event, loads its image
 * asynchronously and sets shared-element transition names. onBackPressed first lets a visible map
 * fragment handle the back press.
 */
package com.fenveria.tsf.imuse.ui.drawer.offcialevent

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.DispatchHolder
import app.databinding.ActivityImOfficialEventDetailBinding
import app.event.MultiplexCallback
import app.tortanor.ui.EventDetailClickListener
import com.fenveria.tsf.imuse.ui.view.EventDetailViewModel
import app.tortanor.ui.EventListAdapter
import app.tortanor.ui.TagListAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.util.MuseumUiUtil

class ImTortaNorDetailActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: ActivityImOfficialEventDetailBinding
    lateinit var viewModel: EventDetailViewModel

    override fun onBackPressed() {
        // The map fragment is looked up by tag on each press, so it only takes part when it was
        // added under exactly this tag and is currently visible.
        val googleMapFragment =
            supportFragmentManager.findFragmentByTag("ImGoogleMapFragment") as? ImGoogleMapFragment
        if ((googleMapFragment != null)
            && googleMapFragment.isVisible) {
            // A false result means the fragment did not consume the press, so the activity falls
            // back to default back handling; true stops the press here.
            if (!googleMapFragment.onBackPressed(false)) {
                super.onBackPressed()

            }
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_official_event_detail)
        viewModel = ViewModelProvider(this).get(EventDetailViewModel::class.java)

        val houseType = intent.getSerializableExtra("key_house_type")
        if (houseType is House) {
            viewModel.house = houseType
        }

        // The event may be null here, but the tag and photo adapters below dereference it with !!,
        // so the "official event" extra is required and launching without it throws.
        val event = intent?.extras?.getParcelable<TortaNor>("official event")
        binding.event = event

        val toolbar = binding.toolbar
        viewModel.house?.let {
            toolbar.setBackgroundColor(it.colour_2)
        } ?: toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.gray))

        binding.dateView.text = getString(R.string.imuse_drawer_list_title_official_events)

        binding.container.setOnClickListener(EventDetailClickListener(this, 0))

        // Without a house the share icon and action button keep their layout colours; only the
        // toolbar gets the gray fallback.
        viewModel.house?.let {
            val color = it.colour_2
            binding.shareIcon.setColorFilter(color)
            binding.actionButton.backgroundTintList = ColorStateList.valueOf(color)
        }

        (binding.tagList.layoutManager as FlexboxLayoutManager).setFlexDirection(0)
        binding.tagList.adapter = TagListAdapter(this,
            binding.event!!.category
        )

        val adapter = EventListAdapter(
            this,
            binding.event!!.event
        ).apply { listener = DispatchHolder(this@ImTortaNorDetailActivity, 29) }

        binding.photoList.adapter = adapter

        // The image load is skipped when the event has no image URL; the result goes to a callback
        // built from this activity.
        binding.event?.image?.let {
            MuseumUiUtil.loadUrlAsync(it, null, null, MultiplexCallback(this, 29))
        }

        binding.actionButton.setOnClickListener(EventDetailClickListener(this, 1))

        binding.event?.let {
            // Names are keyed by theme_id, e.g. theme_id 42 gives eventPic_42, title_42 and
            // eventTags_42, so each event's views carry distinct names that a shared-element
            // transition can pair with views of the same names on the starting screen.
            ViewCompat.setTransitionName(binding.favoriteIcon, "eventPic_${it.theme_id}")
            ViewCompat.setTransitionName(binding.titleView, "title_${it.theme_id}")
            ViewCompat.setTransitionName(binding.tagList, "eventTags_${it.theme_id}")
        }
    }

}
