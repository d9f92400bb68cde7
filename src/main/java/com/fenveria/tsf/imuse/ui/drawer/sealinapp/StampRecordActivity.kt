/*
 * Shows a record of collected stamps: onCreate inflates the screen, checks that each required
 * child view exists, builds StampRecordBinding by hand, wires click listeners and LiveData
 * observers, and then asks the view model to fetch seals. displayRecords turns a list of
 * UserSealSetRecord into one flat list of SealSet rows, filtered by viewModel.area, and writes a
 * styled summary of how many sites and seals passed the filter. Both lateinit fields are set only
 * in onCreate, so displayRecords must not run before onCreate has assigned them.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealSet
import com.fenveria.tsf.imuse.api.bean.UserSealSetRecord
import app.databinding.StampRecordBinding
import app.event.FunctionDelegateObserver

class StampRecordActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate from ViewModelProvider; holds the area filter, house, date range and
     * the LiveData the screen observes.
     */
    lateinit var viewModel: StampRecordViewModel
    /**
     * Built by hand in onCreate from views found one by one, not by an inflate call on the binding
     * class.
     */
    lateinit var binding: StampRecordBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A null list returns without touching the screen, so the old adapter and summary stay; an
     * empty list installs an empty adapter and shows 0 sites and 0 seals.
     */
    fun displayRecords(recordList: List<UserSealSetRecord>?) {
        if(recordList != null) {
            val items = arrayListOf<SealSet>()
            var count: Int = 0
            var sites: Int = 0
            for (item in recordList) {
                // A site counts once per matching record, even when its seal_set is null, so sites
                // can exceed the number of header rows added below.
                if (viewModel.area == UserSealSetRecord.Area.ALL.value || viewModel.area == item.c_area) {
                    sites++
                }
                // Example with area ALL: record A with 3 seals and record B with a null seal_set
                // give sites 2, count 3 and 4 rows (A's header plus its 3 seals).
                item.seal_set?.let {
                    if (viewModel.area == UserSealSetRecord.Area.ALL.value || viewModel.area == item.c_area) {
                        // Before a record's seals, a row is added built only from the record's
                        // site name and area, with the other five fields null and the last
                        // argument true.
                        items.add(
                            SealSet(
                                null,
                                null,
                                null,
                                null,
                                null,
                                item.c_site_name,
                                item.c_area,
                                true
                            )
                        )
                    }

                    // Each seal in the record is visited, whether or not the record's area
                    // matches.
                    for (subItem in it) {
                        // Site name and area are written onto every seal object in the incoming
                        // list, before the filter check, so the caller's objects are changed.
                        subItem.c_site_name = item.c_site_name
                        subItem.c_area = item.c_area
                        // The same area test as for the header, so a record's seals appear only
                        // when its header row does.
                        if (viewModel.area == UserSealSetRecord.Area.ALL.value || viewModel.area == item.c_area) {
                            items.add(subItem)
                            // The count runs inside the area check, so both totals follow the filter.
                            count++
                        }
                    }
                }
            }

            // Each call builds a new adapter over the new list instead of updating the previous
            // one.
            var adapter = StampRecordAdapter(this,this, items)
            binding.recyclerView.adapter = adapter


            var ssb: SpannableStringBuilder = SpannableStringBuilder()
            var textTotalSites: SpannableString = SpannableString("${sites}")
            // The colour and size spans cover the whole number; EXCLUSIVE_EXCLUSIVE keeps them
            // from spreading onto the text appended after it.
            textTotalSites.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.md_theme_light_secondary)), 0, textTotalSites.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTotalSites.setSpan(RelativeSizeSpan(1.5f), 0, textTotalSites.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var textTotalSeals: SpannableString = SpannableString("$count")
            textTotalSeals.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.md_theme_light_secondary)), 0, textTotalSeals.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTotalSeals.setSpan(RelativeSizeSpan(1.5f), 0, textTotalSeals.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The sentence is three string resources with the two numbers between them; with sites
            // 2 and count 3 it reads part 1, then 2, part 2, 3, part 3.
            ssb.append(getString(R.string.sealin_record_expedition_site_count_1))
            ssb.append(textTotalSites)
            ssb.append(getString(R.string.sealin_record_expedition_site_count_2))
            ssb.append(textTotalSeals)
            ssb.append(getString(R.string.sealin_record_expedition_site_count_3))
            binding.countText.text = ssb

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; the root view is later handed to setContentView through the
        // binding.
        val view = layoutInflater.inflate(R.layout.activity_stamp_record, null, false)

        // Every child view is required; the first one missing is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout) ?: missingView(R.id.frame_layout)
        // Lookups whose result is not kept only check that the view exists; the view is not passed
        // to the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_f9) ?: missingView(R.id.view_f9)
        val shareButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.share_button) ?: missingView(R.id.share_button)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_fd) ?: missingView(R.id.view_fd)
        val optionalLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.optional_layout) ?: missingView(R.id.optional_layout)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_layout_114) ?: missingView(R.id.content_layout_114)
        val areaButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.area_button) ?: missingView(R.id.area_button)
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.view_169) ?: missingView(R.id.view_169)
        val firstTab = ViewBindings.findChildViewById<ImageView>(view, R.id.first_tab) ?: missingView(R.id.first_tab)
        val secondTab = ViewBindings.findChildViewById<ImageView>(view, R.id.second_tab) ?: missingView(R.id.second_tab)
        val thirdTab = ViewBindings.findChildViewById<ImageView>(view, R.id.third_tab) ?: missingView(R.id.third_tab)
        val fourthTab = ViewBindings.findChildViewById<ImageView>(view, R.id.fourth_tab) ?: missingView(R.id.fourth_tab)
        val fifthTab = ViewBindings.findChildViewById<ImageView>(view, R.id.fifth_tab) ?: missingView(R.id.fifth_tab)
        val firstIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.first_icon) ?: missingView(R.id.first_icon)
        val secondIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.second_icon) ?: missingView(R.id.second_icon)
        val thirdIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.third_icon) ?: missingView(R.id.third_icon)
        val dateButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.date_button) ?: missingView(R.id.date_button)
        val fourthIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.fourth_icon) ?: missingView(R.id.fourth_icon)
        val controlLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.relative_layout) ?: missingView(R.id.relative_layout)
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: missingView(R.id.progress_bar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_3fe) ?: missingView(R.id.recycler_view_3fe)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        ViewBindings.findChildViewById<TextView>(view, R.id.view_50f) ?: missingView(R.id.view_50f)
        val countText = ViewBindings.findChildViewById<TextView>(view, R.id.count_text) ?: missingView(R.id.count_text)
        val switchText = ViewBindings.findChildViewById<TextView>(view, R.id.switch_text) ?: missingView(R.id.switch_text)
        ViewBindings.findChildViewById<TextView>(view, R.id.view_53b) ?: missingView(R.id.view_53b)
        val dateRangeText = ViewBindings.findChildViewById<TextView>(view, R.id.date_range_text) ?: missingView(R.id.date_range_text)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle_view) ?: missingView(R.id.subtitle_view)
        ViewBindings.findChildViewById<TextView>(view, R.id.view_55f) ?: missingView(R.id.view_55f)

        // The constructor arguments are positional, so their order must match the constructor's
        // parameters; the cast throws ClassCastException if the root is not a ConstraintLayout.
        binding = StampRecordBinding(
            view as ConstraintLayout, backButton, shareButton, optionalLayout, contentLayout, areaButton,
            firstTab, secondTab, thirdTab, fourthTab, fifthTab, firstIcon, secondIcon, thirdIcon,
            dateButton, fourthIcon, controlLayout, recyclerView, toolbar,
            countText, switchText, dateRangeText, titleText
        )
        setContentView(binding.root)

        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this)[StampRecordViewModel::class.java]

        // If the extra is missing or is not a House, viewModel.house keeps its existing value.
        val house = intent.getSerializableExtra("key_house_type")
        if (house is House) {
            viewModel.house = house as House
        }

        viewModel.house.let {
            // The toolbar takes the house's colour_2 value as its background colour.
            binding.toolbar.setBackgroundColor(it.colour_2)
        }

        binding.titleText.text = getString(R.string.sealin_record_title)

        // Every listener is a StampRecordClickListener that gets this activity and a distinct
        // integer; the integer is the only thing that sets them apart.
        binding.backButton.setOnClickListener(StampRecordClickListener(this, 2))
        binding.controlLayout.visibility = View.VISIBLE

        binding.areaButton.setOnClickListener(StampRecordClickListener(this, 0))
        binding.dateButton.setOnClickListener(StampRecordClickListener(this, 3))

        // The first tab starts in the selected state; none of the other tabs is selected here.
        binding.firstTab.isSelected = true
        binding.firstTab.setOnClickListener(StampRecordClickListener(this, 4))
        binding.fourthTab.setOnClickListener(StampRecordClickListener(this, 5))
        binding.thirdTab.setOnClickListener(StampRecordClickListener(this, 6))
        binding.fifthTab.setOnClickListener(StampRecordClickListener(this, 7))
        binding.secondTab.setOnClickListener(StampRecordClickListener(this, 8))


        // Dashes become slashes, so "1-2-3" shows as "1/2/3"; if a date is null, the string
        // template prints the word null in its place.
        var dateFrom = viewModel.startDate?.replace("-", "/");
        var dateTo = viewModel.endDate?.replace("-", "/");
        binding.dateRangeText.text = "${dateFrom}~${dateTo}"
        binding.shareButton.setOnClickListener(StampRecordClickListener(this, 9))


        // The optional layout starts hidden.
        binding.optionalLayout.visibility = View.GONE
        // Observation is bound to this activity's lifecycle, so updates arrive only while it is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.liveSealData.observe(this, FunctionDelegateObserver(10, StampRecordObserver(this, 2)))

        binding.switchText.setOnClickListener(StampRecordClickListener(this, 1))
        viewModel.liveTaskLogData.observe(this, FunctionDelegateObserver(10, StampRecordObserver(this, 1)))

        // Fetching runs last, after both observers are registered.
        viewModel.fetchSeals()
    }

}
