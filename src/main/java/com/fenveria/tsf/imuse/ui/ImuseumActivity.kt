package com.fenveria.tsf.imuse.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealParams
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.ImBaseMapFragment
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.imuse.ui.tab.ImTrafficInfoFragment
import app.api.ApiClients
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * A museum's hub, started with the House under "key_house_type": four tabs (home, map, event
 * search, traffic info) over a page area, and a drawer whose items the home tab handles. Pages
 * pushed on the back stack cover the tabs until they are popped.
 */
class ImuseumActivity : AppCompatActivity() {

    /** The hub's views. */
    class Views(
        val root: DrawerLayout,
        val fragmentContainerHostHomePageId: LinearLayout,
        val pageContainer: FrameLayout,
        val tabLayout: TabLayout,
        val navigationView: NavigationView
    )

    lateinit var viewModel: ImuseumViewModel
    lateinit var binding: Views
    private val homeFragment = ImHomeFragment()
    private val tabFragments: List<Fragment> by lazy {
        listOf(homeFragment, ImBaseMapFragment(), ImEventSearchFragment(), ImTrafficInfoFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each hub shares a view model of its own with the screens it opens (ConverterHolder).
        ImuseumActivityViewModelFactory.instance = ImuseumActivityViewModelFactory()
        viewModel = ViewModelProvider(this, ImuseumActivityViewModelFactory.instance!!)[ImuseumViewModel::class.java]
        (intent.getSerializableExtra("key_house_type") as House?)?.let { viewModel.currentHouse = it }
        // Every page gets the house under "key_house_type", as HousePagerAdapter hands it on.
        tabFragments.forEach { it.arguments = Bundle().apply { putSerializable("key_house_type", viewModel.currentHouse) } }
        // The house's first stamp set: the home tab's shortcuts wait for it (loadingState).
        @Suppress("UNCHECKED_CAST")
        (ApiClients.createImApi().getSeals(SealParams(viewModel.currentHouse.c_id).map()) as Call<Any>)
            .enqueue(ImuseDataCallback(viewModel.loadingState, 1))

        val pageContainer = FrameLayout(this).apply { id = View.generateViewId() }
        // The tab listener paints the unselected labels black (TabColorAnalyticsListener).
        val tabLayout = TabLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val home = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pageContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(tabLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val content = FrameLayout(this).apply {
            id = R.id.container
            addView(home, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Pages opened over the hub (a news list, an event's detail) go here.
            addView(FrameLayout(this@ImuseumActivity).apply { id = R.id.hub_page_container },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // A news page opened from the home's news pager (DialogButtonListener) goes here.
            addView(FrameLayout(this@ImuseumActivity).apply { id = R.id.info_pager },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val navigationView = NavigationView(this).apply {
            inflateMenu(R.menu.museum_home_drawer)
            setNavigationItemSelectedListener { item ->
                (parent as DrawerLayout).closeDrawer(GravityCompat.START)
                homeFragment.onNavigationItemSelected(item)
            }
        }
        val root = DrawerLayout(this).apply {
            addView(content, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(navigationView, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        }
        binding = Views(root, home, pageContainer, tabLayout, navigationView)
        setContentView(root)

        val labels = intArrayOf(R.string.im_tab_home, R.string.im_tab_map, R.string.im_tab_event_search, R.string.im_tab_traffic_info)
        val views = Array(4) { Ref.ObjectRef<View?>() }
        for (i in 0 until 4) {
            val label = createLabelView(labels[i], 0)
            views[i].element = label
            tabLayout.addTab(tabLayout.newTab().setCustomView(label), i == 0)
        }
        showTab(0)
        tabLayout.addOnTabSelectedListener(
            TabColorAnalyticsListener(tabLayout, views[0], viewModel.currentHouse.colour_2, views[1], views[2], views[3], this))
        tabLayout.addOnTabSelectedListener(object : tabevents.TabSelectionListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                showTab(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        viewModel.tabSelectEvent.observe(this, TabSelectObserver(tabLayout, this))
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this, 0))
    }

    private fun showTab(position: Int) {
        supportFragmentManager.beginTransaction()
            .replace(binding.pageContainer.id, tabFragments[position])
            // The shown tab takes Back first, so a page it opened in its own container closes first.
            .setPrimaryNavigationFragment(tabFragments[position])
            .commit()
    }

    fun selectTab(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }

    fun openDrawer2() {
        binding.root.openDrawer(GravityCompat.START)
    }

    /** A tab's label: the text with the icon above it (no icon for 0). */
    fun createLabelView(textRes: Int, iconRes: Int): View =
        TextView(this).apply {
            setText(textRes)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        }
}
