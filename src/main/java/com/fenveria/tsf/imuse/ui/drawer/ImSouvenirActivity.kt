/*
 * Shows one house's souvenirs: onCreate reads the House from the intent, colours the toolbar and
 * buttons from it, wires click listeners and LiveData observers, then enqueues the zone's souvenir
 * request. The fields set here are read later by the companion's handlePoiClick and by
 * SouvenirPoiUpdate, so both need onCreate to have run first. handlePoiClick either closes this
 * screen and posts a navigation event on the default EventBus, or opens the place in maps.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import org.greenrobot.eventbus.EventBus
import app.databinding.ActivityImSouvenirBinding
import app.db.ConverterHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ZoneApiParams
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import com.fenveria.tsf.imuse.ui.ImuseumViewModel
import com.fenveria.tsf.imuse.utils.MapsHelper
import com.fenveria.tsf.model.OmniEvent
import com.fenveria.tsf.model.Poi

class ImSouvenirActivity : AppCompatActivity() {
    companion object {
        val defaultIndex = 0
        fun handlePoiClick(
            imSouvenirActivity: ImSouvenirActivity,
            poi: Poi,
        ) {
            // Indoor POIs of a house with a zone are navigated in-app; all others open in maps
            val scrAseMap =
                if (poi.is_indoor) {
                    // A null house also gives true here, so an indoor POI with no house goes the
                    // in-app route; a POI that is not indoor always opens in maps.
                    imSouvenirActivity.viewModel.house?.zone_en.isNullOrEmpty()
                } else {
                    false
                }
            if (scrAseMap) {
                // The screen is closed before the event is posted, so whatever subscribes handles
                // the navigation after this activity is gone.
                imSouvenirActivity.onBackPressed()
                val bundle = Bundle()
                // The `!!` throws if the POI has no id, before any event is posted.
                bundle.putInt("event nav pid", poi.id!!)
                val omniEvent = OmniEvent(93, bundle)
                EventBus.getDefault().post(omniEvent)
            } else {
                // The place name is used first, and the address only when the name is null.
                MapsHelper.openMaps(imSouvenirActivity, poi.place_name ?: poi.address)
            }
        }
    }
    /**
     * These lateinit fields are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityImSouvenirBinding
    lateinit var viewModel: ImSouvenirViewModel
    lateinit var imuseumActivityViewModel: ImuseumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityImSouvenirBinding>(this, R.layout.activity_im_souvenir)

        viewModel = ViewModelProvider(this).get(ImSouvenirViewModel::class.java)
        val factory: ViewModelProvider.Factory
        factory =
            ConverterHolder.viewModelFactory()
        // The museum-wide ViewModel needs the shared factory; ImSouvenirViewModel uses the default
        // one.
        imuseumActivityViewModel = ViewModelProvider(this, factory).get(ImuseumViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let { h ->
            viewModel.house = h
        }
        // Without a house, the toolbar falls back to colorPrimary, and the buttons below keep
        // their layout colours.
        binding.toolbar.apply {
            viewModel.house?.let { h: House -> setBackgroundColor(h.colour_2) }
                ?: setBackgroundColor(ContextCompat.getColor(this@ImSouvenirActivity, R.color.colorPrimary))
        }
        binding.subtitleView.text = getString(R.string.souvenir)

        binding.container.setOnClickListener(
            SouvenirClickListener(
                this@ImSouvenirActivity,
                1,
            ),
        )

        viewModel.house?.let { h ->
            binding.rightButton.setBackgroundColor(h.colour_2)
            binding.leftButton.setBackgroundColor(h.colour_2)
        }

        binding.setOnClickListener(
            SouvenirClickListener(
                this@ImSouvenirActivity,
                0,
            ),
        )
        binding.setEnabled(true)

        // The houses observer is registered before the request is enqueued, so it is active when
        // the callback, which is handed this same LiveData, returns.
        viewModel.houses.observe(
            this,
            ActivityObserver(this, 0),
        )

        // details is filled by SouvenirPoiUpdate with the floor POIs that match a souvenir.
        viewModel.details.observe(this, ListChangeObserver())

        // Load the souvenirs of the house's zone
        val call = ApiClients.createImApi().getSouvenirs(ZoneApiParams(viewModel.house?.zone_en).map())
        (call as retrofit2.Call<Any>?)?.enqueue(ImuseDataCallback(viewModel.houses, 3))

        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics = Firebase.analytics
        // If there is no house, SCREEN_VIEW is logged with an empty bundle.
        val bundle = Bundle()
        viewModel.house?.let { h: House ->
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "page_souvenir-" + h.zone_en)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ImSouvenirActivity")
            bundle.putString("house_zone_en", h.zone_en)
            bundle.putString("house_zone_zh", h.zone_zh)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
