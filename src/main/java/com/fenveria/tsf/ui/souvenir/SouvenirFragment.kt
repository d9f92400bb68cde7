/*
 * Shows the souvenir screen for the current house. onCreateView gets the fragment-scoped
 * SouvenirViewModel and shows the layout in its loading state. It also sets the static
 * SouvenirViewModel.loaded flag, which onDestroyView clears, so the flag is true only while a view
 * exists. onViewCreated observes the house type and the gift list, then fills detailLiveData once
 * with POIs whose ac_id is 2. openPoi either hands a POI to an external location view or navigates
 * to event_dest.
 */
package com.fenveria.tsf.ui.souvenir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.SouvenirDetailBinding
import app.event.FunctionDelegateObserver
import app.ui.handlers.ClickDispatcher
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.CallbackHandler
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.UiDefaults
import souvenir.SouvenirBinder
import souvenir.SouvenirViewModel

class SouvenirFragment : BaseFragment() {

    lateinit var binding : SouvenirDetailBinding
    lateinit var viewModel : SouvenirViewModel

    val poiList = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Scoped to this fragment, so detailLiveData survives view recreation; that is why
        // onViewCreated checks for an existing value.
        viewModel = ViewModelProvider(this)[SouvenirViewModel::class.java]

        binding = DataBindingUtil.inflate(inflater, R.layout.souvenir_fragment, container, false)
        binding.setIsLoading(true)

        binding.setOnClickListener(ClickDispatcher(this, 8))

        SouvenirViewModel.loaded = true

        return binding.root
    }

    override fun onBackPressed(force: Boolean) : Boolean {
        AppNavigator.navigateBack(mainActivity, true)

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        // Every observer here is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        GlobalDataUtil.instance!!.houseTypeData.observe(
            viewLifecycleOwner, FunctionDelegateObserver(24, SouvenirBinder(this, 0)))

        viewModel.loadGifts().observe(
            viewLifecycleOwner, FunctionDelegateObserver(24, SouvenirBinder(this, 1)))

        val allPoiListData = viewModel.detailLiveData
        if (allPoiListData.getValue() == null) {

            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val allPoiList = ArrayList<Any>()

            // If floor data has not loaded yet, floors is null, the loop is skipped and an empty
            // list is posted.
            val floors = GlobalDataUtil.instance!!.poiFloorData.getValue()

            floors?.forEach {
                    flr ->
                flr.pois.forEach {
                    // POIs with a null ac_id are skipped, and return@forEach acts as continue for
                    // the inner loop.
                    val ac_id = it.ac_id ?: return@forEach
                    // A POI with ac_id 2 is kept, while ac_id 3 is dropped.
                    if (ac_id.toInt() == 2) {

                        allPoiList.add(it)
                    }
                }
            }
            // postValue delivers on the main thread later, where the observer registered just
            // below receives it.
            allPoiListData.postValue(allPoiList)
        }

        allPoiListData.observe(viewLifecycleOwner, FunctionDelegateObserver(24, CallbackHandler(2)))
    }


    override fun onDestroyView() {
        // Cleared before super so the flag is false once the view is gone.
        SouvenirViewModel.loaded = false

        super.onDestroyView()
    }


    companion object {

        @JvmStatic
        fun openPoi(fragment: SouvenirFragment, poi: Poi) {

            // An outdoor POI always opens the external location. An indoor POI opens it only when
            // MuseumUiUtil.isInHouseRegion returns false; otherwise it navigates inside the app.
            val isIndoor = poi.is_indoor
            var doCallNav = !isIndoor
            if (isIndoor) {
                val defaultValue = UiDefaults.DEFAULT_VALUE
                doCallNav = !MuseumUiUtil.isInHouseRegion()
            }

            if (doCallNav) {

                // place_name is preferred, and address is used when place_name is null.
                AppNavigator.openLocation(fragment.mainActivity, poi.place_name?: poi.address)

            } else {

                val navController = fragment.findNavController()
                val bundle = Bundle()
                // The POI must have an id here, because !! throws on null.
                bundle.putInt("event nav pid", poi.id!!)
                navController.navigate(
                    R.id.event_dest,
                    bundle
                )
            }
        }
    }
}
