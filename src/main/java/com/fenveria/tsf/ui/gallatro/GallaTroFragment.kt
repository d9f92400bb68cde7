/*
 * Lists AR guide patterns for the current zone and opens the AR camera for a chosen guide. The
 * view first shows GallaTro.initData with loading on. onActivityCreated then feeds
 * CacheViewModel.liveData from the per-zone cache or from a get_ar_guider request, and the
 * observer swaps in the fetched ar_pattern entries. startGallaTro needs the camera permission;
 * without it, the fragment requests the permission and resumes through onRequestPermissionsResult
 * with the stored guide.
 */
package com.fenveria.tsf.ui.gallatro

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController

import app.ui.GallaTroAdapter
import app.ui.CacheViewModel
import app.databinding.LoadingListBinding

import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ResultCallback
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.wikitude_ar.util.SampleCategory

import samples.SampleCategoryLoader

class GallaTroFragment : BaseFragment() {

    lateinit var binding: LoadingListBinding
    /**
     * Loaded once from SampleCategoryLoader and reused on later starts within this fragment
     * instance.
     */
    private var categories:List<SampleCategory>? = null
    /**
     * Keeps the guide being opened so the permission callback can retry with it.
     */
    private var gallaTroInfo: GallaTroInfo? = null

    override fun onBackPressed(backPressed: Boolean): Boolean {
        AppNavigator.leavePage(mainActivity, true)
        return false
    }

    fun startGallaTro(data: GallaTroInfo) {
        gallaTroInfo = data
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val loaded = context?.let { ctx ->
                if (categories == null) {
                    categories = SampleCategoryLoader.load(SampleCategoryLoader.read(ctx))
                }
                categories
            }
            // Every guide uses the first sample of the second loaded category (index 1); the guide
            // itself travels as the ar guide data parcelable.
            val samples = loaded?.get(1)?.samples
            val sampleData = samples!![0]
            findNavController().navigate(R.id.action_gallaTroFragment_to_arCameraFragment, Bundle().apply {
                putSerializable("sampleData", sampleData)
                putParcelable("ar guide data", data)

            })
        } else {
            // Request code 2 is the one that onRequestPermissionsResult answers by retrying
            // startGallaTro.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner so the observer stops with the view. The list is edited in
        // place because the adapter holds this same ArrayList.
        CacheViewModel.liveData.observe(viewLifecycleOwner) { arGuides ->
            binding.loading = false
            binding.items?.clear()
            binding.items?.addAll((arGuides as GallaTro).ar_pattern)
            // The old items were cleared first, so empty is true exactly when ar_pattern is empty.
            binding.empty = binding.items.isNullOrEmpty()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        // The house type string is both the cache key and the zone parameter of the request.
        val id = util.houseType.toString()
        val cache = CacheViewModel.cache
        // AR guides are cached per zone; only an unknown zone is requested
        if (cache.containsKey(id)) {
            CacheViewModel.liveData.postValue(cache[id])
        } else {
            AppUtils.sendPutRequest("get_ar_guider", hashMapOf(Pair("zone", id)), object : ResultCallback {
                override fun onResult(resultShell: ResultShell) {
                    val gson = AppUtils.getGson()
                    // Round-trips resultShell.data through JSON so Gson can rebuild it as a
                    // GallaTro.
                    val arGuides = gson.fromJson(gson.toJson(resultShell.data), GallaTro::class.java)
                    CacheViewModel.cache[id] = arGuides
                    CacheViewModel.liveData.postValue(arGuides)
                }

                // Runs only while the view exists. The list keeps what it already held, initData
                // included, and empty reflects that.
                override fun onError(e: Exception) {
                    view?.post {
                        binding.loading = false
                        binding.empty = binding.items.isNullOrEmpty()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.enterPage(mainActivity)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<LoadingListBinding>(
            inflater,
            R.layout.ar_guide_fragment,
            container,
            false
        ).apply {
            loading = true
            empty = false
            items = arrayListOf<GallaTroInfo>()
            // The list shows GallaTro.initData until live data replaces it.
            items?.addAll(GallaTro.initData)
            recyclerView.adapter = GallaTroAdapter(this@GallaTroFragment,this.items!! as ArrayList<GallaTroInfo>)
        }
        return binding.root
    }


    override fun onDestroy() {
        // Replaces the shared live data with a fresh one that has no value, so a later fragment
        // does not first receive these guides; the per-zone cache stays.
        CacheViewModel.liveData = MediatorLiveData<Any?>()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Granted means no entry in the results is PERMISSION_DENIED.
        val granted = grantResults.none { it == PackageManager.PERMISSION_DENIED }

        when (requestCode) {
            2 -> {
                if (granted) {
                    // gallaTroInfo was set by startGallaTro before the permission request.
                    startGallaTro(gallaTroInfo!!)
                }

            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
