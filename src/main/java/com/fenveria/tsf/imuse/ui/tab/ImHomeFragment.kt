/*
 * Shows one house's home screen: an auto-advancing banner pager at the top, a two-page content
 * pager below it, and drawer menu navigation. onCreate reads the House from the arguments into the
 * fragment's MainViewModel, picks the theme colour, starts the banner timer and registers with
 * EventBus and the result launcher. onCreateView inflates and wires the layout only once and
 * requests the banners. onViewCreated requests notices and the zone index, handing the view
 * model's LiveData to their callbacks. onDestroy stops the timer and unregisters from EventBus.
 */
package com.fenveria.tsf.imuse.ui.tab

import login.LoginManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ZoneApiParams
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.imuse.ui.ImuseumViewModel
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.drawer.ImMemberActivity
import com.fenveria.tsf.imuse.ui.drawer.ImNotificationActivity
import com.fenveria.tsf.imuse.ui.drawer.ImSettingActivity
import com.fenveria.tsf.imuse.ui.drawer.ImuseHouseInfoActivity
import com.fenveria.tsf.imuse.ui.drawer.QAListActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.imuse.ui.view.MainViewModel
import com.fenveria.tsf.imuse.ui.view.OmniViewPager
import com.fenveria.tsf.imuse.ui.view.HomeDataCallback as ZoneResponseCallback
import com.fenveria.tsf.model.OmniEvent
import factory.ViewModelFactories
import app.api.ApiClients
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the drawer's item listener, so each menu choice is handled by
 * onNavigationItemSelected below.
 */
class ImHomeFragment : Fragment(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Each entry carries the string resource of one module's tab title.
     */
    enum class HomepagePagerModule(val titleResId: Int) {
        INFO(R.string.homepage_tab_home_info),
        EXHIBIT(R.string.homepage_tab_home_exhibit);
    }
    /**
     * Read from the arguments under KEY_HOUSE and passed as an extra to every activity the drawer
     * opens; it is null when the argument is missing or is not a House.
     */
    var house: House? = null
    var viewModel: MainViewModel? = null
    /**
     * Scoped to the host activity rather than this fragment, so other fragments in the same
     * activity get the same instance; it is assigned in onCreate.
     */
    lateinit var activityViewModel: ImuseumViewModel
    /**
     * Kept across view destruction so that a later onCreateView returns this same view instead of
     * inflating and wiring it again.
     */
    var rootView: View? = null
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var recyclerView: RecyclerView? = null
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var leftArrow: ImageView? = null
    var rightArrow: ImageView? = null
    var tabAdapter: BannerPagerAdapter? = null
    var toolbar: Toolbar? = null
    var eventBus: EventBus? = null
    var contentPager: OmniViewPager? = null

    var firstTabText: TextView? = null
    var secondTabText: TextView? = null

    var firstTabIndicator: View? = null
    var secondTabIndicator: View? = null

    var handler: Handler? = null
    var scrollPosition = 0 // 自動滾動用
    var selectedIndex = 0
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * This is only the fallback; onCreate replaces it with the house's colour_2 when one is
     * present.
     */
    var themeColour: Int = Color.parseColor("#20ba76")
    /**
     * Paints the first tab's text and indicator grey and the second's in the theme colour;
     * highlightSecondTab below applies the opposite pairing.
     */
    fun highlightFirstTab() {
        firstTabText?.setTextColor(resources.getColor(R.color.Grey))
        firstTabIndicator?.setBackgroundColor(resources.getColor(R.color.Grey))
        secondTabText?.setTextColor(themeColour)
        secondTabIndicator?.setBackgroundColor(themeColour)
    }

    fun highlightSecondTab() {
        firstTabText?.setTextColor(themeColour)
        firstTabIndicator?.setBackgroundColor(themeColour)
        secondTabText?.setTextColor(resources.getColor(R.color.Grey))
        secondTabIndicator?.setBackgroundColor(resources.getColor(R.color.Grey))
    }

    /**上面Banner自動後播放**/
    val delayedRunnable: Runnable = Runnable {
        // count is the last page index. With 4 banners, count is 3: positions 0 to 2 advance by
        // one, and position 3 wraps back to 0.
        val count = viewPager!!.adapter!!.count - 1
        val position = viewPager!!.currentItem
        // Resynced from the current item on each tick, so a manual swipe makes the next advance
        // continue from where the user left the pager.
        scrollPosition = position
        if (position < count) {
            viewPager!!.setCurrentItem(++scrollPosition, true)
        } else if (position == count) {
            viewPager!!.setCurrentItem(0, true)
        }
        // The runnable reposts itself every 5 seconds, so the loop runs until onDestroy removes
        // it.
        handler!!.postDelayed(delayedRunnable, 5000)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it is shared by the fragment's views and callbacks but not
        // by other screens.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        activityViewModel = ViewModelProvider(requireActivity(), ViewModelFactories.getImuseumFactory())[ImuseumViewModel::class.java]

        arguments?.let {
            // The safe cast yields null rather than throwing when the extra is not a House.
            house = it.getSerializable(KEY_HOUSE) as? House
            viewModel?.house = house
        }

        themeColour = viewModel?.house?.colour_2 ?: Color.parseColor("#20ba76")
        // The null check means only one timer chain is started per fragment instance; its first
        // tick comes 3 seconds later.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(delayedRunnable, 3000) // start 後 3 秒才開始播放
        }
        if (eventBus == null) {
            eventBus = EventBus.getDefault()
        }
        // This is paired with unregister in onDestroy; both run once per instance because they sit
        // in onCreate and onDestroy.
        eventBus?.register(this)

        // AndroidX requires registerForActivityResult to be called before the fragment reaches
        // STARTED, which is why it is done here and not on a click.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchCallback(this, 1)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and wires the layout; calls after the view is destroyed and
        // recreated skip straight to the observers.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_pager, container, false)

            titleText = rootView?.findViewById(R.id.title)
            subtitleText = rootView?.findViewById(R.id.subtitle)
            recyclerView = rootView?.findViewById(R.id.recycler_view)
            viewPager = rootView?.findViewById(R.id.view_pager)
            tabLayout = rootView?.findViewById(R.id.tab_layout)
            leftArrow = rootView?.findViewById(R.id.arrow_left)
            rightArrow = rootView?.findViewById(R.id.arrow_right)
            toolbar = rootView?.findViewById(R.id.toolbar)

            // 設置Toolbar 標題
            val toolbarTitle = rootView?.findViewById<TextView>(R.id.toolbar_title)
            // The title stays empty when there is no house.
            toolbarTitle?.text = viewModel?.house?.title

            viewModel?.house?.colour_2?.let {
                toolbar?.setBackgroundColor(it)
            }

            // 拉取首頁 banner 資料
            val call = ApiClients.createImApi().getBanners(
                ZoneApiParams(
                    viewModel?.house?.zone_en
                ).map()
            )
            // The banner response is handled by BannerResponseCallback, which receives this
            // fragment.
            if (null != call)
                call.enqueue(BannerResponseCallback(this))

            // 漢堡鈕
            val hamburger = rootView?.findViewById<View>(R.id.hamburger)
            // The integer tells HomeTabClickListener which control was clicked. This file uses 0
            // for the hamburger, 1 for the left arrow, 2 for the right arrow, 3 for the first tab
            // text and 4 for the second.
            hamburger?.setOnClickListener(HomeTabClickListener(this, 0))

            firstTabText = rootView?.findViewById(R.id.first_tab_text)
            secondTabText = rootView?.findViewById(R.id.second_tab_text)

            firstTabIndicator = rootView?.findViewById(R.id.first_tab_indicator)
            secondTabIndicator = rootView?.findViewById(R.id.second_tab_indicator)

            // Sets the starting colours: the first tab in the theme colour and the second in grey.
            highlightSecondTab()

            // 設置 ViewPager
            contentPager = rootView?.findViewById(R.id.view_pager_module)
            // A limit of 1 keeps one neighbouring page alive, so with two modules both pages stay
            // created.
            contentPager?.setOffscreenPageLimit(1)
            contentPager?.apply{
                // The child fragment manager is used because the pages are fragments nested inside
                // this one.
                adapter = HomePagerAdapter(this@ImHomeFragment, childFragmentManager, activity)
            }


            contentPager?.addOnPageChangeListener(HomePageChangeListener(this))
            // 點擊箭頭控制切換
            rightArrow?.setOnClickListener(HomeTabClickListener(this, 2))
            leftArrow?.setOnClickListener(HomeTabClickListener(this, 1))
            firstTabText?.setOnClickListener(HomeTabClickListener(this, 3))
            secondTabText?.setOnClickListener(HomeTabClickListener(this, 4))
        }
        // Both observers are tied to the view lifecycle, so they are added for each view, the
        // cached one included. They receive the results requested in onViewCreated.
        viewModel?.eventsLiveData?.observe(
            getViewLifecycleOwner(),
            Observer(
                HomeDataCallback(this, 0)
            ))
        viewModel?.statusLiveData?.observe(
            getViewLifecycleOwner(),
            Observer(
                HomeDataCallback(this, 1)
            ))
        return rootView
    }

    /**
     * The timer is stopped here and not in onDestroyView, so it keeps running while only the view
     * is gone; the cached viewPager it uses remains set.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(delayedRunnable)
        eventBus?.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OmniEvent) {
        event.type
    }

    /**
     * A screen view is logged on every resume. The house zone parameters are added only when house
     * is set, with null fields sent as empty strings.
     */
    override fun onResume() {
        super.onResume()
        // Firebase Analytics: screen view
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "tab_home")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "ImHomeFragment")
            house?.let {
                param("house_zone_en", it.zone_en.orEmpty())
                param("house_zone_zh", it.zone_zh.orEmpty())
            }
        }
    }

    /**
     * This runs after every onCreateView, including those that return the cached view, so both
     * requests are sent again each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.apply {
            // The notices request passes the type 1, the house and eventsLiveData to its callback;
            // the zone index request below passes 2, statusLiveData and messageLiveData.
            val call1 = ApiClients.createImApi()
                .getNotices(ZoneApiParams(house?.zone_en).map())
            (call1 as retrofit2.Call<Any>?)?.enqueue(ZoneResponseCallback(1, house, eventsLiveData))

            val call2 = ApiClients.createImApi()
                .getZoneIndex(NorteZaApiParams(house?.zone_en).map())
            (call2 as retrofit2.Call<Any>?)?.enqueue(ZoneResponseCallback(2, statusLiveData, messageLiveData))
        }
    }
    /*=================*
  * ActionBar 和選單 *
  *=================*/
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every item except home forwards the current house to the activity it starts.
        when (item.itemId) {

            R.id.drawer_menu_item_home ->
            {
                // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity and removes
                // the activities above it, instead of stacking a new instance.
                val intent = Intent(context, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            R.id.drawer_menu_item_member ->
            {
                // Without a stored login, the member item opens the login screen instead.
                val login = LoginManager.getInstance().getLogin(context)
                if (null != login)
                {
                    val intent = Intent(context, ImMemberActivity::class.java)
                    intent.putExtra(KEY_HOUSE, house)
                    startActivity(intent)
                }
                else
                {
                    val intent = Intent(context, ImLoginActivity::class.java)
                    intent.putExtra(KEY_HOUSE, house)
                    startActivity(intent)
                }
            }

            R.id.drawer_menu_item_qa ->
            {
                val intent = Intent(context, QAListActivity::class.java)
                intent.putExtra(KEY_HOUSE, house)
                startActivity(intent)
            }

            R.id.drawer_menu_item_notification ->
            {
                val intent = Intent(context, ImNotificationActivity::class.java)
                intent.putExtra(KEY_HOUSE, house)
                startActivity(intent)
            }

            R.id.drawer_menu_item_house_info ->
            {
                val intent = Intent(context, ImuseHouseInfoActivity::class.java)
                intent.putExtra(KEY_HOUSE, house)
                startActivity(intent)
            }

            R.id.drawer_menu_item_setting ->
            {
                val intent = Intent(context, ImSettingActivity::class.java)
                intent.putExtra(KEY_HOUSE, house)
                startActivity(intent)
            }
        }
        // Returns true for every id, including ones with no branch above, so the menu treats any
        // selection as handled.
        return true
    }

    companion object {
        /**
         * The same key is used both to read the fragment arguments and to put the house into the
         * intent extras.
         */
        val KEY_HOUSE = "key_house_type"
    }
}
