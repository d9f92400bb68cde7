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
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ZoneApiParams
import com.fenveria.tsf.imuse.ui.HouseInfoCallback

/**
 * Shows one house's details. The House comes from the "key_house_type" extra, its colour_2 tints
 * the toolbar, icons and labels, and the rest is filled from a getHouseInfo response.
 */
class ImuseHouseInfoActivity : AppCompatActivity() {

    lateinit var binding: PageLayoutBinding
    lateinit var viewModel: HouseListViewModel
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---------------------------------------------
        // 綁定 View
        //---------------------------------------------

        val root = layoutInflater.inflate(2131492910, null, false)

        // 找不到必要的 View 時拋出例外
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val backButton: FrameLayout = requireChild(2131296420)
        // The three CardViews are looked up only so that onCreate throws NullPointerException if
        // the layout lacks any of them. The views themselves are never kept.
        requireChild<CardView>(2131296472)
        requireChild<CardView>(2131296473)
        requireChild<CardView>(2131296474)
        val firstView: View = requireChild(2131296827)
        val secondView: View = requireChild(2131296829)
        val thirdView: View = requireChild(2131296830)
        val fourthView: View = requireChild(2131296831)
        val networkImageView: NetworkImageView = requireChild(2131296915)
        val firstIcon: ImageView = requireChild(2131296921)
        val secondIcon: ImageView = requireChild(2131296932)
        val thirdIcon: ImageView = requireChild(2131296936)
        val fourthIcon: ImageView = requireChild(2131296950)
        val progressBar: ProgressBar = requireChild(2131296987)
        val toolbar: Toolbar = requireChild(2131297526)
        val firstLabel: TextView = requireChild(2131297550)
        val secondLabel: TextView = requireChild(2131297577)
        val thirdLabel: TextView = requireChild(2131297578)
        val fourthLabel: TextView = requireChild(2131297579)
        val fifthLabel: TextView = requireChild(2131297580)
        val sixthLabel: TextView = requireChild(2131297581)
        val seventhLabel: TextView = requireChild(2131297584)
        val eighthLabel: TextView = requireChild(2131297599)
        val ninthLabel: TextView = requireChild(2131297625)
        val tenthLabel: TextView = requireChild(2131297635)
        val fifthView: View = requireChild(2131297654)
        val sixthView: View = requireChild(2131297655)
        val seventhView: View = requireChild(2131297657)
        val eighthView: View = requireChild(2131297658)

        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = root as ConstraintLayout
        binding = PageLayoutBinding(
            layout, backButton, firstView, secondView, thirdView, fourthView, networkImageView,
            firstIcon, secondIcon, thirdIcon, fourthIcon, progressBar, toolbar,
            firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
            seventhLabel, eighthLabel, ninthLabel, tenthLabel,
            fifthView, sixthView, seventhView, eighthView
        )
        setContentView(layout)

        //---------------------------------------------
        // 宣告 View Model
        //---------------------------------------------

        viewModel = ViewModelProvider(this).get(HouseListViewModel::class.java)
        // A missing extra, or one that isn't a House, gives null. In that case viewModel.house
        // keeps whatever it already holds instead of being cleared.
        val selectedHouse = intent.getSerializableExtra("key_house_type") as? House
        if (selectedHouse != null) {
            viewModel.house = selectedHouse
        }

        //---------------------------------------------
        // Toolbar 顏色
        //---------------------------------------------

        val toolBar = binding.toolbar
        val house = viewModel.house
        if (house != null) {
            toolBar.setBackgroundColor(house.colour_2)
        }
        else {
            // Without a house, the toolbar falls back to a fixed colour resource.
            toolBar.setBackgroundColor(ContextCompat.getColor(this, 2131099722))
        }

        //---------------------------------------------
        // 設定HeaderText
        //---------------------------------------------
        val headerText = getString(2131952045)
        // labelNine starts with the header string, and a successful response replaces it with
        // desc_en.
        binding.labelNine.text = headerText
        binding.frameLayout.setOnClickListener(NavigateBackListener(this, 0))

        // With no house, the icons and labels keep the colours the layout gives them.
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
        val zoneHouse = viewModel.house
        // The request is sent even when no house is set, and zone_en is then null.
        val call = ApiClients.createImApi().getZoneInfo(ZoneApiParams(zoneHouse?.zone_en).map())
        // Only the observer hides the progress bar, so when the call is null nothing is fetched
        // and the bar stays visible.
        call?.enqueue(HouseInfoCallback(liveHouseInfo, 4))

        //---------------------------------------------
        // Log
        //---------------------------------------------
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // The SCREEN_VIEW event is logged in every case, and without a house it carries no
            // parameters. For zone_en "A1" the screen name is "page_houseInfo-A1".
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
