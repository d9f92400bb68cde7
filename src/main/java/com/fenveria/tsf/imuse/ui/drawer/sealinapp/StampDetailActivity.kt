/*
 * Shows the detail screen for one seal task. It reads a House, a SealTask and a tag string from
 * the launching intent into a StampDetailViewModel, then fills a manually bound page layout from
 * them. The house colour tints the toolbar, icon, tag label and action button. The task supplies
 * an image pager, a date range, a title and several optional HTML sections that are hidden when
 * blank, and its ta_done value and end date decide whether the action button stays clickable. All
 * work happens once in onCreate, which ends by requesting the task's QR data and routing the
 * response into the view model's detailData.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClients
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealTask
import com.fenveria.tsf.imuse.api.bean.SealTaskQRParams
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import app.databinding.PageLayoutBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Both fields are lateinit and are set in onCreate, so reading either one before that throws.
 */
class StampDetailActivity : AppCompatActivity() {

    lateinit var binding: PageLayoutBinding
    lateinit var viewModel: StampDetailViewModel

    /**
     * The order of steps matters. The binding must exist before setContentView and before any view
     * is touched, and the view model must be filled from the intent before the house and task
     * drive colours, visibility and button state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_stamp_detail, null, false)
        // Every view below is required; the ID of the first missing one is reported
        var id = 0
        // The lambda returns null at the first lookup that fails, which leaves id holding that
        // view's resource ID for the exception message. Several text views are looked up only to
        // require that they exist and are not passed into the binding.
        binding = run<PageLayoutBinding?> bind@{
            id = R.id.frame_layout
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@bind null
            id = R.id.material_button_0ca
            val button = ViewBindings.findChildViewById<MaterialButton>(root, id) ?: return@bind null
            id = R.id.group_1f8
            val group1 = ViewBindings.findChildViewById<Group>(root, id) ?: return@bind null
            id = R.id.group_1f9
            val group2 = ViewBindings.findChildViewById<Group>(root, id) ?: return@bind null
            id = R.id.group_1fa
            val group3 = ViewBindings.findChildViewById<Group>(root, id) ?: return@bind null
            id = R.id.group_1fb
            val group4 = ViewBindings.findChildViewById<Group>(root, id) ?: return@bind null
            id = R.id.group_1fc
            val group5 = ViewBindings.findChildViewById<Group>(root, id) ?: return@bind null
            id = R.id.image_view_29f
            val image1 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.image_view_2a3
            val image2 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.image_view_2a4
            val image3 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.image_view_2a5
            val image4 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.image_view_2ac
            val image5 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.image_view_2b3
            val image6 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
            id = R.id.help_container
            val pager = ViewBindings.findChildViewById<ViewPager2>(root, id) ?: return@bind null
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, id) ?: return@bind null
            id = R.id.relative_layout_4e9
            val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, id) ?: return@bind null
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, id) ?: return@bind null
            id = R.id.text_view_51d
            val text1 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_51e
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_52e
            val text2 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_52f
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_530
            val text3 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_531
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_532
            val text4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_533
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_53c
            val text5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.date_range_text
            val text6 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_54c
            val text7 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_556
            val text8 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.text_view_557
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            id = R.id.subtitle_view
            val text9 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
            // The constructor takes the views in this fixed positional order, so adding or
            // reordering a view means changing both the lookups and this argument list.
            PageLayoutBinding(
                root as ConstraintLayout, frameLayout, button,
                group1, group2, group3, group4, group5,
                image1, image2, image3, image4, image5, image6,
                pager, tabLayout, relativeLayout, toolbar,
                text1, text2, text3, text4, text5, text6, text7, text8, text9
            )
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        setContentView(binding.root)

        // The provider returns the same view model across configuration changes, but the intent
        // extras are read again and reassigned on each onCreate.
        viewModel = ViewModelProvider(this).get(StampDetailViewModel::class.java)

        // An extra that is absent or of another type makes the as? cast yield null, which leaves
        // the view model's existing value untouched.
        intent.getSerializableExtra("key_house_type")
            ?.let { (it as? House)?.also { v -> viewModel.house = v } }

        intent.getSerializableExtra("seal_task")
            ?.let { (it as? SealTask)?.also { v -> viewModel.task = v } }

        // A missing extra gives null here, which then leaves labelFive with empty text.
        viewModel.tag = intent.getStringExtra("seal_task_num")

        // Without a house the toolbar falls back to the primary colour. The later tinting block is
        // skipped too, so the icon, label and button keep their layout colours.
        viewModel.house?.also { h ->
            binding.toolbar.setBackgroundColor(h.colour_2)
        } ?: binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.labelNine.text = getString(R.string.seal_in_app)
        binding.frameLayout.setOnClickListener(StampDetailClickListener(this, 0))
        binding.labelFive.text = viewModel.tag

        viewModel.house?.also { h ->
            val c = h.colour_2
            binding.iconOne.setColorFilter(c)
            binding.labelFive.setTextColor(c)
            binding.buttonView.setBackgroundColor(c)
        }

        val st = viewModel.task

        // The pager shows only when the list has at least one entry. For example, one image shows
        // the pager with extraView gone, while three images show both. A null list and an empty
        // list both hide the two views.
        st?.ta_image?.also {
            if (it.isNotEmpty()) {
                val ids = it as ArrayList<String>
                val adapter = SealSetAdapter(ids)
                (binding.mainView as ViewPager2).adapter = adapter
                // The configure callback is empty, so tabs get no text or icon; the mediator only
                // keeps the tab count and selection in step with the pager pages.
                TabLayoutMediator(binding.indicatorView as TabLayout, binding.mainView as ViewPager2) {
                    tab, position ->

                }.attach()
                binding.mainView.visibility = View.VISIBLE
                if (ids.size > 1) {
                    binding.extraView.visibility = View.VISIBLE
                } else {
                    binding.extraView.visibility = View.GONE
                }
            } else {
                binding.mainView.visibility = View.GONE
                binding.extraView.visibility = View.GONE
            }
        } ?: run {
            binding.mainView.visibility = View.GONE
            binding.extraView.visibility = View.GONE
        }

        // Both ends go through the same reformat, from dash-separated to slash-separated form. The
        // label always contains the " ~ " separator even when either side is absent.
        val startDate = kotlin.reflect.DateTexts.reformat(st?.ta_start_date, "yyyy-MM-dd", "yyyy/MM/dd")
        val endDate = kotlin.reflect.DateTexts.reformat(st?.ta_end_date, "yyyy-MM-dd", "yyyy/MM/dd")
        val s = "$startDate ~ $endDate"
        binding.labelSix.text = s

        binding.labelSeven.text = st?.ta_title

        // Each optional section follows the same pattern. A null or blank value hides its group or
        // panel; otherwise the text is parsed as legacy-mode HTML and the container is shown.
        st?.ta_location.let { if (it.isNullOrBlank()) null else it }?.also {
            binding.labelThree.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.groupThree.visibility = View.VISIBLE
        } ?: run {
            binding.groupThree.visibility = View.GONE
        }

        st?.ta_fee.let { if (it.isNullOrBlank()) null else it }?.also {
            binding.labelOne.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.groupOne.visibility = View.VISIBLE
        } ?: run {
            binding.groupOne.visibility = View.GONE
        }

        st?.ta_target.let { if (it.isNullOrBlank()) null else it }?.also {
            binding.labelEight.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.panelTwo.visibility = View.VISIBLE
        } ?: run {
            binding.panelTwo.visibility = View.GONE
        }

        st?.ta_seal_method.let { if (it.isNullOrBlank()) null else it }?.also {
            binding.labelFour.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.panelOne.visibility = View.VISIBLE
        } ?: run {
            binding.panelOne.visibility = View.GONE
        }

        st?.ta_intro.let { if (it.isNullOrBlank()) null else it }?.also {
            binding.labelTwo.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.groupTwo.visibility = View.VISIBLE
        } ?: run {
            binding.groupTwo.visibility = View.GONE
        }

        // Any value other than 0 or 1, including a null task, leaves the button with its layout
        // text and no click listener.
        when (st?.ta_done) {
            0 -> {
                // unfinished
                val current = System.currentTimeMillis()
                // The end date is the task's last day: it counts as expired from the midnight after
                // it, in the device's time zone.
                val endTime = st.ta_end_date?.let {
                    try {
                        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // Adding 24 * 60 * 60 * 1000 = 86,400,000 ms to the parsed day start gives
                        // the start of the following day, so a task ending today stays open until
                        // then.
                        df.parse(it).time + 24 * 60 * 60 * 1000L
                    } catch (e: Exception) {
                        0L
                    }
                } ?: 0L
                val expired = current >= endTime
                if (expired) {
                    (binding.buttonView as MaterialButton).text = getString(R.string.task_expired)
                    binding.buttonView.setBackgroundColor(ContextCompat.getColor(this, R.color.button_disabled))
                    binding.buttonView.isClickable = false
                } else {
                    binding.buttonView.isClickable = true
                    // Only this branch attaches the action listener, with mode 1; the frame
                    // layout's listener uses mode 0.
                    binding.buttonView.setOnClickListener(StampDetailClickListener(this, 1))
                }
            }
            1 -> {
                // finished
                (binding.buttonView as MaterialButton).text = getString(R.string.task_finished)
                binding.buttonView.setBackgroundColor(ContextCompat.getColor(this, R.color.button_disabled))
                binding.buttonView.isClickable = false
            }
            else -> { }
        }

        // The QR request runs only when a task came in. The callback receives detailData, so the
        // result reaches observers of the view model rather than this method. The request is sent
        // again on every onCreate.
        viewModel.task?.also {
            val taId = it.ta_id
            val liveSealTaskQR = viewModel.detailData
            (ApiClients.createImApi().generateTaskQr(SealTaskQRParams(taId).map()) as retrofit2.Call<Any>)
                .enqueue(ImuseResponseCallback(liveSealTaskQR, 7))
        }
    }

}
