/*
 * Builds the home screen around one data binding that holds three lists, and wires each list to
 * its own adapter: a banner pager, a horizontal function list and a horizontal news list. Once the
 * view exists, LiveData read through HomeViewModel's class members and through the GlobalDataUtil
 * singleton are observed. Each observer passes its non-null value to a HomeCallback tagged with a
 * different index. The tab mediator is created in onViewCreated and detached in onDestroyView, and
 * HomeViewModel.retryOnError is set true and false at those same two points. A granted location
 * request starts GPS through GlobalDataUtil.
 */
package com.fenveria.tsf.ui.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.DispatchClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.HomeFragmentBinding
import app.home.BannerAdapter
import app.home.FunAdapter
import app.home.HomeCallback
import app.home.HomeViewModel
import app.home.NewsAdapter
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : BaseFragment() {
    /**
     * Assigned only when the activity has an application; otherwise it stays uninitialized.
     */
    lateinit var viewModel: HomeViewModel
    lateinit var binding: HomeFragmentBinding

    val clickListener = DispatchClickListener(this, 29)
    private var tabMediator: TabLayoutMediator? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = activity?.application
        if (application != null) {
            val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
            viewModel = viewModelFactory.create(HomeViewModel::class.java)

            // The LiveData are reached through the class rather than the viewModel instance just
            // created, so they are shared. Null values are skipped by the safe call.
            HomeViewModel.bannersData.observe(viewLifecycleOwner, { it?.run { HomeCallback(this@HomeFragment, 0).invoke(this) } })
            HomeViewModel.loadState.observe(viewLifecycleOwner, { it?.run { HomeCallback(this@HomeFragment, 1).invoke(this) } })
            HomeViewModel.zoneIndexData.observe(viewLifecycleOwner, { it?.run { HomeCallback(this@HomeFragment, 2).invoke(this) } })
            HomeViewModel.noticeData.observe(viewLifecycleOwner, { it?.run { HomeCallback(this@HomeFragment, 3).invoke(this) } })
        }
        // Creates the singleton on first use; onRequestPermissionsResult and HouseInfoFragment
        // repeat the same check.
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        GlobalDataUtil.instance!!.houseTypeData.observe(viewLifecycleOwner, { it?.run { HomeCallback(this@HomeFragment, 4).invoke(this) } })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives onDestroyView, so a returning fragment gets the same views and list
        // contents back. Only showTabs is reset on every call.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
            binding.apply {
                keyword = ""
                setLoading(false)
                refreshing = false
                empty = false
                items = ArrayList()
                // items feeds the pager, banners feeds listView and tabItems feeds secondaryList;
                // updateElevation checks the same pairs.
                val adapter = BannerAdapter(this@HomeFragment, items)
                pager.adapter = adapter
                (listView.layoutManager as LinearLayoutManager).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                houseType = HouseType.TSF
                setBanners(ArrayList<String>())
                val adapter3 = FunAdapter(this@HomeFragment, banners)
                listView.adapter = adapter3
                tabItems = ArrayList()
                (secondaryList.layoutManager as LinearLayoutManager).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                val adapter2 = NewsAdapter(this@HomeFragment, tabItems)
                secondaryList.adapter = adapter2
                onClickListener = clickListener
            }
        }
        binding.showTabs = true
        return binding.root
    }

    override fun onDestroyView() {
        HomeViewModel.retryOnError = false
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each index of permissions is looked up in grantResults. An empty permissions array makes
        // all() return true.
        val allGranted = permissions.indices.all { grantResults[it] != PackageManager.PERMISSION_DENIED }
        permissions.toString()
        // Only request code 1 is handled here; any other code goes to the superclass.
        if (requestCode == 1) {
            if (allGranted) {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.startGPS(mainActivity, this@HomeFragment, true)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so binding is set. Each new view gets a new mediator,
        // which onDestroyView detaches.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.pager, com.google.firebase.CommonCallback(16)).apply { attach() }
        HomeViewModel.retryOnError = true
    }

    // Lifts each list that has content; once all three are filled the tabs are hidden.
    fun updateElevation() {
        // Example: with 3 items, no banners and 2 tabItems, the pager and secondaryList are
        // raised, listView keeps its elevation and showTabs stays true.
        val elevation = binding.items.isNotEmpty()
        if (elevation) {
            val dimension = MuseumUiUtil.getDimension(R.dimen.bottom_nav_menu_elevation)
            binding.pager.elevation = dimension
        }
        val resources = binding.banners.isNotEmpty()
        if (resources) {
            val dimension2 = MuseumUiUtil.getDimension(R.dimen.bottom_nav_menu_elevation)
            binding.listView.elevation = dimension2
        }
        val tabItems = binding.tabItems.isNotEmpty()
        if (tabItems) {
            val dimension3 = MuseumUiUtil.getDimension(R.dimen.bottom_nav_menu_elevation)
            binding.secondaryList.elevation = dimension3
        }
        // Nothing here lowers an elevation or sets showTabs back to true when a list empties;
        // showTabs returns to true only in onCreateView.
        val items2 = binding.items.isNotEmpty()
        if (items2) {
            val banners2 = binding.banners.isNotEmpty()
            if (banners2) {
                val tabItems2 = binding.tabItems.isNotEmpty()
                if (tabItems2) {
                    binding.showTabs = false
                }
            }
        }
    }
}
