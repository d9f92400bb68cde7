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
    lateinit var viewModel: StampRecordViewModel
    lateinit var binding: StampRecordBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A null list leaves the current list and count text unchanged. Each record with seals adds
     * one header entry, marked by the final true flag, followed by its seals, and only records
     * whose area matches the selected area (or the all-areas value) are shown.
     */
    fun displayRecords(recordList: List<UserSealSetRecord>?) {
        if(recordList != null) {
            val items = arrayListOf<SealSet>()
            var count: Int = 0
            var sites: Int = 0
            for (item in recordList) {
                if (viewModel.area == UserSealSetRecord.Area.ALL.value || viewModel.area == item.c_area) {
                    sites++
                }
                // A record with a null seal_set adds no header and no seals, but it still counts
                // toward the site total below.
                item.seal_set?.let {
                    if (viewModel.area == UserSealSetRecord.Area.ALL.value || viewModel.area == item.c_area) {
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

                    // Each seal object is changed in place to carry its record's site name and
                    // area.
                    for (subItem in it) {
                        subItem.c_site_name = item.c_site_name
                        subItem.c_area = item.c_area
                        if (viewModel.area == UserSealSetRecord.Area.ALL.value || viewModel.area == item.c_area) {
                            items.add(subItem)
                            // The count runs inside the area check, so both totals follow the filter.
                            count++
                        }
                    }
                }
            }

            var adapter = StampRecordAdapter(this,this, items)
            binding.recyclerView.adapter = adapter


            // The count text is made of three string pieces around two numbers, and only the
            // numbers get the colour and the 1.5x size.
            var ssb: SpannableStringBuilder = SpannableStringBuilder()
            var textTotalSites: SpannableString = SpannableString("${sites}")
            textTotalSites.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.md_theme_light_secondary)), 0, textTotalSites.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTotalSites.setSpan(RelativeSizeSpan(1.5f), 0, textTotalSites.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var textTotalSeals: SpannableString = SpannableString("$count")
            textTotalSeals.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.md_theme_light_secondary)), 0, textTotalSeals.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTotalSeals.setSpan(RelativeSizeSpan(1.5f), 0, textTotalSeals.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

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

        // The view is inflated without a parent so it can become the content view itself.
        val view = layoutInflater.inflate(2131492923, null, false)

        // Every child view is required; the first one missing is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backButton = ViewBindings.findChildViewById<FrameLayout>(view, 2131296420) ?: missingView(2131296420)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296505) ?: missingView(2131296505)
        val shareButton = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296508) ?: missingView(2131296508)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296509) ?: missingView(2131296509)
        val optionalLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296511) ?: missingView(2131296511)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296532) ?: missingView(2131296532)
        val areaButton = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296547) ?: missingView(2131296547)
        ViewBindings.findChildViewById<MaterialCardView>(view, 2131296617) ?: missingView(2131296617)
        val firstTab = ViewBindings.findChildViewById<ImageView>(view, 2131296907) ?: missingView(2131296907)
        val secondTab = ViewBindings.findChildViewById<ImageView>(view, 2131296908) ?: missingView(2131296908)
        val thirdTab = ViewBindings.findChildViewById<ImageView>(view, 2131296909) ?: missingView(2131296909)
        val fourthTab = ViewBindings.findChildViewById<ImageView>(view, 2131296910) ?: missingView(2131296910)
        val fifthTab = ViewBindings.findChildViewById<ImageView>(view, 2131296911) ?: missingView(2131296911)
        val firstIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296912) ?: missingView(2131296912)
        val secondIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296913) ?: missingView(2131296913)
        val thirdIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296920) ?: missingView(2131296920)
        val dateButton = ViewBindings.findChildViewById<FrameLayout>(view, 2131296930) ?: missingView(2131296930)
        val fourthIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296935) ?: missingView(2131296935)
        val controlLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296987) ?: missingView(2131296987)
        ViewBindings.findChildViewById<ProgressBar>(view, 2131297219) ?: missingView(2131297219)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297278) ?: missingView(2131297278)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131297526) ?: missingView(2131297526)
        ViewBindings.findChildViewById<TextView>(view, 2131297551) ?: missingView(2131297551)
        val countText = ViewBindings.findChildViewById<TextView>(view, 2131297554) ?: missingView(2131297554)
        val switchText = ViewBindings.findChildViewById<TextView>(view, 2131297561) ?: missingView(2131297561)
        ViewBindings.findChildViewById<TextView>(view, 2131297595) ?: missingView(2131297595)
        val dateRangeText = ViewBindings.findChildViewById<TextView>(view, 2131297598) ?: missingView(2131297598)
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131297625) ?: missingView(2131297625)
        ViewBindings.findChildViewById<TextView>(view, 2131297631) ?: missingView(2131297631)

        // Arguments must follow the order of the StampRecordBinding constructor, so a swap would
        // bind the wrong view to a field.
        binding = StampRecordBinding(
            view as ConstraintLayout, backButton, shareButton, optionalLayout, contentLayout, areaButton,
            firstTab, secondTab, thirdTab, fourthTab, fifthTab, firstIcon, secondIcon, thirdIcon,
            dateButton, fourthIcon, controlLayout, recyclerView, toolbar,
            countText, switchText, dateRangeText, titleText
        )
        setContentView(binding.root)

        // The view model is scoped to this activity, so its house, dates and area selection
        // survive a configuration change.
        viewModel = ViewModelProvider(this)[StampRecordViewModel::class.java]

        // The house is replaced only when the extra is a House, and otherwise the view model keeps
        // the value it already holds.
        val house = intent.getSerializableExtra("key_house_type")
        if (house is House) {
            viewModel.house = house as House
        }

        viewModel.house.let {
            binding.toolbar.setBackgroundColor(it.colour_2)
        }

        binding.titleText.text = getString(R.string.sealin_record_title)

        // The integer selects the action that StampRecordClickListener runs, so each code must
        // stay paired with its view.
        binding.backButton.setOnClickListener(StampRecordClickListener(this, 2))
        binding.controlLayout.visibility = View.VISIBLE

        binding.areaButton.setOnClickListener(StampRecordClickListener(this, 0))
        binding.dateButton.setOnClickListener(StampRecordClickListener(this, 3))

        // The first tab starts selected to match the view model's default state.
        binding.firstTab.isSelected = true
        binding.firstTab.setOnClickListener(StampRecordClickListener(this, 4))
        binding.fourthTab.setOnClickListener(StampRecordClickListener(this, 5))
        binding.thirdTab.setOnClickListener(StampRecordClickListener(this, 6))
        binding.fifthTab.setOnClickListener(StampRecordClickListener(this, 7))
        binding.secondTab.setOnClickListener(StampRecordClickListener(this, 8))


        // Dashes in the dates are shown as slashes, and a null date appears as the word null in
        // the range text.
        var dateFrom = viewModel.startDate?.replace("-", "/");
        var dateTo = viewModel.endDate?.replace("-", "/");
        binding.dateRangeText.text = "${dateFrom}~${dateTo}"
        binding.shareButton.setOnClickListener(StampRecordClickListener(this, 9))


        binding.optionalLayout.visibility = View.GONE
        // Observers are tied to this activity's lifecycle, and load runs only after both are
        // attached.
        viewModel.liveSealData.observe(this, FunctionDelegateObserver(10, StampRecordObserver(this, 2)))

        binding.switchText.setOnClickListener(StampRecordClickListener(this, 1))
        viewModel.liveTaskLogData.observe(this, FunctionDelegateObserver(10, StampRecordObserver(this, 1)))

        viewModel.fetchSeals()
    }

}
