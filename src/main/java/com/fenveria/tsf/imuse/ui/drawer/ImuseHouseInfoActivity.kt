/*
 * Shows zone information for the house passed in the launching intent. onCreate inflates the
 * layout, checks that each required child view exists, wraps them in a PageLayoutBinding, and then
 * stores the intent's house in HouseListViewModel. The house's colour_2 tints the toolbar, the
 * four icons and several labels. When no house is known, only the toolbar is colored, using a
 * color resource. A progress bar is then shown, an observer is attached to viewModel.houses, and a
 * zone-info request is enqueued with a callback that receives that same houses holder. A
 * screen-view event is logged last.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import app.databinding.PageLayoutBinding
import app.event.DelegatingObserver
import com.android.volley.toolbox.NetworkImageView
import com.fenveria.tsf.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ZoneApiParams
import com.fenveria.tsf.imuse.ui.HouseInfoCallback

class ImuseHouseInfoActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PageLayoutBinding
    /**
     * Obtained through ViewModelProvider, so the same instance, and the house stored in it, is
     * returned after a configuration change such as rotation.
     */
    lateinit var viewModel: HouseListViewModel
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---------------------------------------------
        // 綁定 View
        //---------------------------------------------

        val root = layoutInflater.inflate(R.layout.activity_imuse_house_info, null, false)

        // 找不到必要的 View 時拋出例外
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup throws with the missing resource name, so a layout without any of these ids
        // fails at startup rather than later on first use.
        val backButton: FrameLayout = requireChild(R.id.frame_layout)
        // The three cards are only checked for presence; their references are neither kept nor
        // passed into the binding.
        requireChild<CardView>(R.id.card_view_0d8)
        requireChild<CardView>(R.id.card_view_0d9)
        requireChild<CardView>(R.id.card_view_0da)
        val firstView: View = requireChild(R.id.view_23b)
        val secondView: View = requireChild(R.id.view_23d)
        val thirdView: View = requireChild(R.id.view_23e)
        val fourthView: View = requireChild(R.id.view_23f)
        val networkImageView: NetworkImageView = requireChild(R.id.image_view_293)
        val firstIcon: ImageView = requireChild(R.id.image_view_299)
        val secondIcon: ImageView = requireChild(R.id.image_view_2a4)
        val thirdIcon: ImageView = requireChild(R.id.image_view_2a8)
        val fourthIcon: ImageView = requireChild(R.id.image_view_2b6)
        val progressBar: ProgressBar = requireChild(R.id.relative_layout)
        val toolbar: Toolbar = requireChild(R.id.toolbar)
        val firstLabel: TextView = requireChild(R.id.text_view_50e)
        val secondLabel: TextView = requireChild(R.id.text_view_529)
        val thirdLabel: TextView = requireChild(R.id.text_view_52a)
        val fourthLabel: TextView = requireChild(R.id.text_view_52b)
        val fifthLabel: TextView = requireChild(R.id.text_view_52c)
        val sixthLabel: TextView = requireChild(R.id.text_view_52d)
        val seventhLabel: TextView = requireChild(R.id.text_view_530)
        val eighthLabel: TextView = requireChild(R.id.text_view_53f)
        val ninthLabel: TextView = requireChild(R.id.subtitle_view)
        val tenthLabel: TextView = requireChild(R.id.text_view_563)
        val fifthView: View = requireChild(R.id.view_576)
        val sixthView: View = requireChild(R.id.view_577)
        val seventhView: View = requireChild(R.id.view_579)
        val eighthView: View = requireChild(R.id.view_57a)

        // Throws ClassCastException if the inflated layout's root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        binding = PageLayoutBinding(
            layout, backButton, firstView, secondView, thirdView, fourthView, networkImageView,
            firstIcon, secondIcon, thirdIcon, fourthIcon, progressBar, toolbar,
            firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
            seventhLabel, eighthLabel, ninthLabel, tenthLabel,
            fifthView, sixthView, seventhView, eighthView
        )
        // The binding is built before the content is set, and all code below reaches views only
        // through binding.
        setContentView(layout)

        //---------------------------------------------
        // 宣告 View Model
        //---------------------------------------------

        viewModel = ViewModelProvider(this).get(HouseListViewModel::class.java)
        // as? gives null when the extra is absent or not a House; the view model's current house
        // is then kept, which is null on a fresh start but may be an earlier value after
        // recreation.
        val selectedHouse = intent.getSerializableExtra("key_house_type") as? House
        if (selectedHouse != null) {
            viewModel.house = selectedHouse
        }

        //---------------------------------------------
        // Toolbar 顏色
        //---------------------------------------------

        val toolBar = binding.toolbar
        // With no house the toolbar uses the color resource, and the tinting block below is
        // skipped, so icons and labels keep their layout colors.
        val house = viewModel.house
        if (house != null) {
            toolBar.setBackgroundColor(house.colour_2)
        }
        else {
            toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_20ba76))
        }

        //---------------------------------------------
        // 設定HeaderText
        //---------------------------------------------
        val headerText = getString(R.string.house_info_header)
        binding.labelNine.text = headerText
        binding.frameLayout.setOnClickListener(NavigateBackListener(this, 0))

        // The same colour_2 value is applied as a color filter to all four icons and as text color
        // to four text views, so the page matches the toolbar.
        house?.let {
            val colour = it.colour_2
            binding.iconTwo.setColorFilter(colour)
            binding.iconFour.setColorFilter(colour)
            binding.iconThree.setColorFilter(colour)
            binding.iconOne.setColorFilter(colour)
            binding.labelSeven.setTextColor(colour)
            (binding.extraView as TextView).setTextColor(colour)
            binding.labelEight.setTextColor(colour)
            binding.labelOne.setTextColor(colour)
        }

        //---------------------------------------------
        // Progress bar
        //---------------------------------------------

        (binding.indicatorView as ProgressBar).visibility = View.VISIBLE

        //---------------------------------------------
        // Observer
        //---------------------------------------------
        viewModel.houses.observe(this, DelegatingObserver(5, ActivityDataCallback(this, 1)))

        //---------------------------------------------
        // api 呼叫
        //---------------------------------------------
        val liveHouseInfo = viewModel.houses
        // zone_en is read through ?., so with no house the request params are built from null.
        val zoneHouse = viewModel.house
        val call = ApiClients.createImApi().getZoneInfo(ZoneApiParams(zoneHouse?.zone_en).map())
        // The callback receives viewModel.houses, the holder the observer above watches; if
        // createImApi returns a null call, the safe call sends nothing and the progress bar stays
        // visible.
        call?.enqueue(HouseInfoCallback(liveHouseInfo, 4))

        //---------------------------------------------
        // Log
        //---------------------------------------------
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Parameters are added only when a house is known; otherwise the SCREEN_VIEW event
            // carries none. For zone_en "north" the screen name becomes "page_houseInfo-north",
            // and toString() writes a null zone as the text "null".
            val house = viewModel.house
            if (house != null) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "page_houseInfo-${house.zone_en}")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "ImuseHouseInfoActivity")
                param("house_zone_en", house.zone_en.toString())
                param("house_zone_zh", house.zone_zh.toString())
            }
        }
    }
}
