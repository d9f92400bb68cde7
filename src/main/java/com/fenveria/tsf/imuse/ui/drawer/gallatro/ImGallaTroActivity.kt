/*
 * Shows the AR pattern entries for the house passed in the intent and launches the AR guide screen
 * for a chosen entry. onCreate stores the house in the view model, colours the toolbar, binds an
 * empty list to the adapter, observes liveGallaTro to refill that list, sends the API request and
 * logs a screen view. startGallaTro saves the chosen info in the view model before checking camera
 * permission, so onRequestPermissionsResult can call it again with that info once request code 2
 * is granted.
 */
package com.fenveria.tsf.imuse.ui.drawer.gallatro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ZoneApiParams
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.wikitude_ar.util.SampleCategory
import gallatro.GallaTroAdapter
import gallatro.GallaTroViewModel
import app.databinding.ToolbarWaveBinding
import app.ui.handlers.ClickDispatcher
import app.api.ApiClients
import samples.SampleCategoryLoader

class ImGallaTroActivity : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ToolbarWaveBinding
    lateinit var viewModel: GallaTroViewModel

    var sampleCategories: ArrayList<SampleCategory>? = null

    fun startGallaTro(i: GallaTroInfo?) {
        // Saved before the permission check so the permission callback can reuse it; the view
        // model also keeps it across configuration changes.
        viewModel.gallaTroInfo = i

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        ) {
            // Categories are read and parsed only on the first granted call and then cached in the
            // field for later calls.
            if (sampleCategories == null)
                sampleCategories =
                    SampleCategoryLoader.load(SampleCategoryLoader.read(this))

            // first sample of the second category
            val samples = sampleCategories?.get(1)?.samples
            // Requires at least two categories, with a non-empty sample list in the second;
            // otherwise this line throws.
            val data = samples!![0]

            //build intent
            val intent = Intent(this, ImArGuiderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("key_house_type", viewModel.house)
            bundle.putSerializable("sampleData", data)
            bundle.putParcelable("arInfoData", i)
            // wtc comes from the latest API response and is null if the request has not completed.
            bundle.putString("wtc", viewModel.liveGallaTro.value?.wtc)
            intent.putExtras(bundle)
            startActivity(intent)

        } else {
            // Request code 2 must match the branch in onRequestPermissionsResult that retries the
            // launch.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_ar_guide)
        viewModel = ViewModelProvider(this).get(GallaTroViewModel::class.java)

        //--- input data
        (intent.getSerializableExtra("key_house_type") as? House)?.let { house ->
            viewModel.house = house
        }

        binding.apply {
            toolbar.apply {
                viewModel.house?.run {
                    setBackgroundColor(colour_2)
                } ?: setBackgroundColor(ContextCompat.getColor(this@ImGallaTroActivity, R.color.default_2))
            }
            subtitleView.text = getString(R.string.im_gallatro_sub_title)

            frameContainer.setOnClickListener(
                ClickDispatcher(this@ImGallaTroActivity, 9)
            )

            // Starts in the loading state, with the empty view hidden, until the observer receives
            // its first value.
            loadingFlag = true
            visibleFlag = false
            itemList = arrayListOf<GallaTroInfo>()

            // The adapter holds the same list instance as binding.itemList, so the observer can
            // clear and refill it in place and call notifyDataSetChanged.
            recyclerView.adapter = GallaTroAdapter(this@ImGallaTroActivity, itemList as ArrayList<GallaTroInfo>)
        }

        //--- observe data
        val gallaTroObserver: (GallaTro?) -> Unit = { gallaTro ->
            binding.loadingFlag = false
            binding.visibleFlag = gallaTro == null
            binding.itemList?.run { clear(); gallaTro?.let { addAll(it.ar_pattern) } }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // A null response clears the list and shows the empty view; a non-null one replaces the
        // list with its ar_pattern entries and hides the spinner.
        viewModel.liveGallaTro.observe(this, Observer(gallaTroObserver))

        //--- api calls
        val liveGallaTro = viewModel.liveGallaTro
        val house = viewModel.house
        // The casts widen the call and the LiveData to Any? so the generic LiveDataCallback can
        // post the response straight into liveGallaTro.
        val call = ApiClients.createImApi()
            .getGallaTro(ZoneApiParams(house?.zone_en).map())
        (call as retrofit2.Call<Any?>?)?.enqueue(LiveDataCallback(liveGallaTro as androidx.lifecycle.MutableLiveData<Any?>, 8))

        //-- send log to firebase analytics
        val analytics = Firebase.analytics
        val params = Bundle()
        // Without a house, the screen view event is logged with an empty bundle.
        viewModel.house?.run {
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "page_gallaTro-$zone_en")
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ImGallaTroActivity")
            params.putString("house_zone_en", zone_en)
            params.putString("house_zone_zh", zone_zh)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty result (an interrupted request) leaves this true. startGallaTro checks the
        // permission again anyway.
        var allGranted = true

        // Stops at the first denied permission; any denial blocks the retry below.
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                allGranted = false
                break
            }
        }

        when (requestCode) {
            // camera permission request
            2 -> {
                if (allGranted)
                    // Retries with the info saved before the request; startGallaTro checks the
                    // permission again before it launches.
                    startGallaTro(viewModel.gallaTroInfo)
            }
            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
