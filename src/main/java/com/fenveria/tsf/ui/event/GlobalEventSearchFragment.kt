/*
 * Shows a global event search screen that stays in its loading state until five shared flags are
 * all true. The binding is inflated once and reused when the view is recreated, and on that first
 * inflation the query result held by the GlobalDataUtil singleton is cleared. onActivityCreated
 * registers lifecycle-bound observers on SharedViewModel's mediator and live data and on the
 * singleton's event list and query result, and only then calls loadGlobalEvents. Two
 * SearchResultCallback instances share the five Ref.BooleanRef flags, and hideLoadingIfDone checks
 * them. A back press restores the stored house type and returns to home.
 */
package com.fenveria.tsf.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.DispatchClickListener
import app.databinding.GlobalEventSearchBinding
import app.event.ChangeDispatcher
import app.event.FunctionDelegateObserver
import app.event.GlobalEventSearchCallback
import app.event.SearchResultCallback
import app.event.SharedViewModel
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import kotlin.jvm.internal.Ref

class GlobalEventSearchFragment : BaseFragment() {
    lateinit var binding: GlobalEventSearchBinding
    // The option lists of the five filters, filled from the loaded events; callers read .value.
    val eventViewModel = lazy { ArrayList<EventType>() }
    val searchViewModel = lazy { ArrayList<String>() }
    val sortViewModel = lazy { ArrayList<String>() }
    val filterViewModel = lazy { ArrayList<String>() }
    val locationViewModel = lazy { ArrayList<String>() }
    val houseType: HouseType = HouseType.TSF

    /**
     * Creates the singleton if it is missing, reapplies its house type, restores the bottom
     * navigator and navigates home, and returns false in every case.
     */
    override fun onBackPressed(transition: Boolean): Boolean {
        val activity = mainActivity
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        AppNavigator.applyHouseType(activity, util.houseType)
        AppNavigator.setBottomNavigator(activity)
        AppNavigator.navigateToHome(activity, true)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.setupActivity(mainActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The guard keeps the first binding, so a recreated view returns the same root with its
        // listener and loading flag, and the query result is reset only on that first inflation.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.global_event_search_fragment, container, false) as GlobalEventSearchBinding
            binding.setOnClickListener(clickListener)
            binding.isLoading = true

            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val util = GlobalDataUtil.instance!!
            util.queryResultData.value = null
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Because the binding is kept, the view model is created only once. Calling the factory's
        // create directly gives an instance that no ViewModelStore holds.
        if (binding.sharedViewModel == null) {
            val application = requireActivity().application
            binding.sharedViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(SharedViewModel::class.java)
        }

        // Each flag starts false. The same five objects go to both callbacks in different argument
        // orders, so a flag set through one callback is seen by the other.
        val isEventLoaded = Ref.BooleanRef()
        val isListLoaded = Ref.BooleanRef()
        val isSearchLoaded = Ref.BooleanRef()
        val isFilterLoaded = Ref.BooleanRef()
        val isSortLoaded = Ref.BooleanRef()

        SharedViewModel.mediatorLiveData.observe(viewLifecycleOwner, FunctionDelegateObserver(1, SearchResultCallback(isEventLoaded, this, isListLoaded, isSearchLoaded, isFilterLoaded, isSortLoaded)))

        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        util.eventListData.observe(viewLifecycleOwner, FunctionDelegateObserver(1, SearchResultCallback(isListLoaded, isSearchLoaded, isFilterLoaded, isSortLoaded, this, isEventLoaded)))

        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util1 = GlobalDataUtil.instance!!
        util1.queryResultData.observe(viewLifecycleOwner, FunctionDelegateObserver(1, GlobalEventSearchCallback(this, 1)))
        SharedViewModel.liveData.observe(viewLifecycleOwner, ChangeDispatcher(this, 0))

        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util2 = GlobalDataUtil.instance!!
        // Loading starts only after every observer is registered.
        util2.loadGlobalEvents()
    }

    /**
     * Property initializers run at construction regardless of where they appear in the class, so
     * this listener already exists when onCreateView uses it.
     */
    private val clickListener = DispatchClickListener(this, 2)

    companion object {
        // Hides the loading state once every source has reported
        @JvmStatic
        fun hideLoadingIfDone(
            isEventLoaded: Ref.BooleanRef,
            fragment: GlobalEventSearchFragment,
            listLoaded: Ref.BooleanRef,
            isSearchLoaded: Ref.BooleanRef,
            isFilterLoaded: Ref.BooleanRef,
            isSortLoaded: Ref.BooleanRef
        ) {
            // With four flags true and isSortLoaded false, loading stays visible. This only ever
            // sets isLoading to false.
            if (isEventLoaded.element && listLoaded.element && isSearchLoaded.element && isFilterLoaded.element && isSortLoaded.element) {
                fragment.binding.isLoading = false
            }
        }
    }

}
