/*
 * MainActivity is the app's single host screen. onCreate sets up shared singletons, a location
 * looper thread, lifecycle observers, the data-bound layout and four NavHostFragments switched by
 * bottom navigation. onCreate must run before onSupportNavigateUp and onBackPressed, because it
 * assigns binding, currentNavController, navHostFragment and the binding flags that those methods
 * read. onStart registers a log adapter and onStop clears it, so the two must stay paired. State
 * shared with other code lives in statics on AppUtils, AppGlobals, GlobalDataUtil, ThreadConfig
 * and MuseumUiUtil.
 */
package com.fenveria.tsf

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.BackStackChangeListener
import com.fenveria.tsf.imuse.ui.MainViewModel
import com.fenveria.tsf.imuse.ui.UiTask
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.event.GlobalEventListFragment
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.ThreadConfig
import com.fenveria.tsf.util.BeaconScannerLifecycleObserver
import com.fenveria.tsf.util.ContextResourceObserver
import com.fenveria.tsf.util.DialogLifecycleObserver
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataLifecycleObserver
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.GoogleMapLifecycleObserver
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.NavigationState
import com.fenveria.tsf.util.NavigationItemListener
import com.fenveria.tsf.util.ThreadPoolLifecycleObserver
import app.databinding.MainDrawerBinding
import app.databinding.ActivityMainBindingImpl as MainDrawerBindingImpl
import app.event.ChangeDispatcher
import app.event.FunctionDelegateObserver
import app.house.HouseTypeParser
import log.LogRegistry
import app.transport.FragmentHelper
import java.lang.ref.WeakReference
import java.util.Locale

@Suppress("WeakerAccess")
class MainActivity : AppCompatActivity()
{
    // data binding of the main layout
    lateinit var binding: MainDrawerBinding
    /**
     * Assigned in onCreate only for the graph whose id equals the hard-coded selected id;
     * onSupportNavigateUp reads it, so that graph must exist among the four.
     */
    lateinit var currentNavController: NavController
    lateinit var navHostFragment: NavHostFragment
    /**
     * Read by onSupportNavigateUp, so it must hold a value before the toolbar up button can be
     * pressed.
     */
    lateinit var appBarConfiguration: AppBarConfiguration
    var navigationIcon: Drawable? = null
    /**
     * Becomes true on the first onStart and is never reset, so the directionData observer is added
     * once per activity instance even though onStart runs again after every stop.
     */
    var started: Boolean = false
    var lastPosition: Int = 0
    /**
     * Computed once from ActivityTask option 2; onResume and onBackPressed read it without using
     * the result, which only forces that first evaluation.
     */
    val tag: String by lazy { ActivityTask(this, 2).invoke() as String }

    var lastOffset = -1f
    /**
     * These are Lazy objects, not delegated properties, so callers read .value and cast it:
     * onCreate casts navigationHelper to NavigationState and setHomeButton casts mapHelper to
     * Drawable, and a value of another type fails there with ClassCastException.
     */
    val navigationHelper = lazy { ActivityTask(this, 3).invoke() }
    val mapHelper = lazy { ActivityTask(this, 4).invoke() }
    val timerHelper = lazy { ActivityTask(this, 5).invoke() }

    val animatorLazy = lazy { AnimatorInitializer().invoke() }

    /**
     * AnimatorInitializer runs only on the first read; each later read casts the cached value
     * again.
     */
    val animator: ObjectAnimator
        get() = animatorLazy.value as ObjectAnimator

    /**
     * Handed to the binding in onCreate right after the layout is set.
     */
    val clickListener = MainClickListener(this)

    companion object
    {
        @JvmField
        var pendingCount: Int = 0

        /** The display's height in pixels, taken when the main screen resumes. */
        @JvmField
        var displayScale: Int = 0
    }

    public override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        // The cast result is discarded, so this line only checks the application type and throws
        // ClassCastException if it is not IMuseumApplication.
        application as IMuseumApplication
        AppUtils.initThreadPool()
        lifecycle.addObserver(ThreadPoolLifecycleObserver())
        // Static holders get weak references, so they do not keep a destroyed activity in memory;
        // prefs are stored statically for code that has no Context.
        AppUtils.activityRef = WeakReference(this)
        AppUtils.prefs = getSharedPreferences("key_preferences_nmp_preferences_name", MODE_PRIVATE)
        AppGlobals.activityRef = WeakReference(this)
        lifecycle.addObserver(ContextResourceObserver(this))
        // This create-if-null guard recurs before each use in this class, so whichever path runs
        // first creates the shared instance.
        if (GlobalDataUtil.instance == null)
        {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val globalData = GlobalDataUtil.instance!!
        // dedicated looper thread for location work
        val locationThread = HandlerThread("location_" + System.currentTimeMillis(), 1)
        // The thread must be started before its looper is read below, because
        // HandlerThread.getLooper returns null for a thread that is not alive.
        locationThread.start()
        // The identity check clears the shared handler only if it still belongs to this instance's
        // thread, so a handler installed by a newer activity survives; quitSafely then ends the
        // loop after messages already due.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // runOnLocationThread makes a new handler when this is null.
                if (ThreadConfig.locationHandler?.looper === locationThread.looper) ThreadConfig.locationHandler = null
                locationThread.quitSafely()
            }
        })
        val looper: Looper = locationThread.looper
        // Published statically so location code can post to this looper.
        ThreadConfig.locationHandler = Handler(looper)
        lifecycle.addObserver(GlobalDataLifecycleObserver(globalData, this))
        lifecycle.addObserver(DialogLifecycleObserver())
        val beaconScanner = AppUtils.beaconScanner
        val pm = this.packageManager
        // The beacon observer is added only on devices that report Bluetooth LE support.
        if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        {
            lifecycle.addObserver(BeaconScannerLifecycleObserver(beaconScanner, this))
        }
        if (MuseumUiUtil.instance == null)
        {
            MuseumUiUtil.instance = MuseumUiUtil(0)
        }
        val fileDownloader = MuseumUiUtil.instance!!
        lifecycle.addObserver(GoogleMapLifecycleObserver(fileDownloader))
        AppUtils.runOnMain(app.event.DispatchAction(this, 13))
        // The layout is inflated without a parent and its root becomes the content view, so
        // binding is the sole owner of the view tree.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false,
                DataBindingUtil.getDefaultComponent())
        setContentView(binding.root)
        binding.setOnClickListener(this.clickListener)
        val prefs = AppUtils.prefs
        // Both a missing key and null prefs count as a first open.
        val firstOpen = prefs?.getBoolean("first open", true) ?: true
        // On a first open the flag is written as false, so later launches take the else branch;
        // the toolbar and tabs are shown and setNavVisible gets true.
        if (firstOpen)
        {
            AppUtils.putBoolean("first open", false, false)
            binding.appBarBinding.toolbar.run {
                elevation = MuseumUiUtil.getDimensionPx(R.dimen.dimenLarger)
                visibility = View.VISIBLE
            }
            binding.appBarBinding.tabLayout.visibility = View.VISIBLE
            binding.setNavVisible(firstOpen)
        } else
        {
            if (AppUtils.prefs == null)
            {
                val activity = AppUtils.activityRef?.get()
                AppUtils.prefs = (activity as android.content.Context?)?.getSharedPreferences("key_preferences_nmp_preferences_name", MODE_PRIVATE)
            }
            // A stored house name is parsed to a HouseType and copied into both the binding and
            // GlobalDataUtil; firstOpen is false here, so setNavVisible(false) hides navigation.
            if (AppUtils.prefs?.contains("current house") == true)
            {
                val selectedHouseName = AppUtils.prefs?.getString("current house", "") ?: ""
                val houseType: HouseType = HouseTypeParser.parseHouseType(selectedHouseName)
                (binding as MainDrawerBindingImpl).houseType = houseType
                if (GlobalDataUtil.instance == null)
                {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.houseType = binding.houseType!!
                binding.setNavVisible(firstOpen)
            } else
            {
                binding.appBarBinding.toolbar.run {
                    elevation = MuseumUiUtil.getDimensionPx(R.dimen.dimenLarger)
                    visibility = View.VISIBLE
                }
                binding.appBarBinding.tabLayout.visibility = View.VISIBLE
                binding.setNavVisible(true)
            }
        }
        binding.setDrawerOpen(false)
        AppUtils.runOnMisc(ActivityTask(this, 1))
        // NewInstanceFactory creates MainViewModel with its no-arg constructor; the error observer
        // is tied to this activity's lifecycle.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(MainViewModel::class.java)
                .error.observe(this, AboutObserver(this))
        val helper = navigationHelper.value as NavigationState
        // one NavHostFragment per navigation graph; only the selected one stays attached
        listOf(R.transition.home_navigation, R.transition.choice_event_navigation, R.transition.event_navigation, R.transition.souvenir_navigation).forEachIndexed { index, navGraphId ->
            val fragmentTag = "navigation#$index"
            // Looking up by tag first reuses hosts restored after recreation instead of adding
            // duplicates; commitNow makes navController.graph readable on the next lines.
            var hostFragment = helper.fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
            if (hostFragment == null)
            {
                hostFragment = NavHostFragment.create(navGraphId)
                helper.fragmentManager.beginTransaction().add(helper.containerId, hostFragment, fragmentTag).commitNow()
            }
            val graphId = hostFragment.navController.graph.id
            if (index == 0)
            {
                helper.firstFragmentGraphId = graphId
            }
            // Keys are graph ids, and the reselect handler looks them up by menu item id, so each
            // bottom-menu item id must equal its graph's id.
            helper.itemTags.put(graphId, fragmentTag)
            // Only the graph with this id stays attached and is published to liveData and the
            // activity fields; it becomes primary navigation fragment only at index 0, so at index
            // 2, for example, it is attached but not primary, and the other three are detached.
            if (graphId == 2131296822)
            {
                helper.selectedItemId = 2131296822
                helper.liveData.value = hostFragment.navController
                val activity = helper.activity
                activity.currentNavController = hostFragment.navController
                activity.navHostFragment = hostFragment
                val isPrimary = index == 0
                val transaction = helper.fragmentManager.beginTransaction().attach(hostFragment)
                if (isPrimary)
                {
                    transaction.setPrimaryNavigationFragment(hostFragment)
                }
                transaction.commitNow()
            } else
            {
                helper.fragmentManager.beginTransaction().detach(hostFragment).commitNow()
            }
        }
        // isFirstTab is true only when the selected graph is the first graph in the list.
        helper.selectedItemTag = helper.itemTags.get(helper.selectedItemId)
        helper.firstFragmentTag = helper.itemTags.get(helper.firstFragmentGraphId)
        helper.isFirstTab = helper.selectedItemTag == helper.firstFragmentTag
        // The view found by this hard-coded id must be a BottomNavigationView, or the cast on the
        // next line throws.
        val bottomNavigationRoot: View = helper.binding.root.findViewById<View>(2131296443)!!
        val bottomNavigationView = bottomNavigationRoot as BottomNavigationView
        // Reselecting a tab takes its graph back to the start destination.
        bottomNavigationView.setOnItemReselectedListener { item ->
            val selectedFragment = helper.fragmentManager.findFragmentByTag(helper.itemTags.get(item.itemId)) as NavHostFragment
            val navController = selectedFragment.navController
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
        // Option 0 listener is kept on the helper, separate from the option 1 listener set as the
        // selection handler below.
        helper.helper = NavigationItemListener(helper, 0)
        val navView = helper.binding.navView
        // Seven drawer items with hard-coded ids are hidden; findItem returning null for an id is
        // skipped by the safe call.
        navView.menu.findItem(2131296696)?.isVisible = false
        navView.menu.findItem(2131296724)?.isVisible = false
        navView.menu.findItem(2131296990)?.isVisible = false
        navView.menu.findItem(2131296638)?.isVisible = false
        navView.menu.findItem(2131296742)?.isVisible = false
        navView.menu.findItem(2131296436)?.isVisible = false
        navView.menu.findItem(2131296695)?.isVisible = false
        // Changes to the selected NavController, plus tab selections and back-stack changes, are
        // routed back into the same NavigationState.
        helper.liveData.observe(helper.activity, ChangeDispatcher(helper, 3))
        bottomNavigationView.setOnItemSelectedListener(NavigationItemListener(helper, 1))
        helper.fragmentManager.addOnBackStackChangedListener(BackStackChangeListener(helper, 1))
        // The layout's toolbar becomes the action bar with its built-in title hidden.
        val toolBar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        if (GlobalDataUtil.instance == null)
        {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val globalDataUtil = GlobalDataUtil.instance!!
        globalDataUtil.houseTypeData.observe(this, FunctionDelegateObserver(2, ActivityCallback(this, 1)))
        globalDataUtil.refreshPushes().observe(this, FunctionDelegateObserver(2, ActivityCallback(this, 2)))
        // error, loading and drawerOpen are all set during onCreate, because onBackPressed unwraps
        // them with !! and would throw on null.
        binding.setError(false)
        // Wide viewport with overview mode fits page content to the view width; pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        binding.navHeader.logoBinding.webView.run HOME_Logo@{
            setBackgroundColor(Color.BLACK)
            settings.loadsImagesAutomatically = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webViewClient = ZoomingWebViewClient()
        }
        binding.setLoading(false)
    }

    public override fun onNewIntent(newIntent: Intent?)
    {
        super.onNewIntent(newIntent)
        // setIntent is not called, so onResume's later getIntent() still returns the launching
        // intent, not this one.
        AppNavigator.handleIntent(this, newIntent)
    }

    public override fun onPause()
    {
        super.onPause()
        // Posted as UiTask option 28 to the misc executor rather than run on the main thread.
        AppUtils.runOnMisc(UiTask(28))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        var flag = true
        val length = permissions.size
        // A value of -1 equals PackageManager.PERMISSION_DENIED; an empty permissions array, as
        // after a cancelled request, leaves flag true.
        for (i2 in 0 until length)
        {
            if (grantResults[i2] == -1)
            {
                flag = false
                break
            }
        }
        // Only request code 6 starts the beacon scan, and only if nothing was denied; other codes
        // go to the superclass, which dispatches them to fragments.
        if (requestCode == 6)
        {
            if (flag)
            {
                val beaconScanner = AppUtils.beaconScanner
                beaconScanner.checkAndStartScan(this)
            }
        } else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    public override fun onResume()
    {
        super.onResume()
        tag
        // ActivityTask option 0 runs on the misc executor 50 ms after resume.
        AppUtils.runOnMiscDelayed(ActivityTask(this, 0), 50)
        AppNavigator.handleIntent(this, intent)
    }

    public override fun onStart()
    {
        super.onStart()
        // The references are refreshed on each start, so statics point at the visible instance
        // after another activity replaced them.
        AppUtils.activityRef = WeakReference(this)
        AppUtils.prefs = getSharedPreferences("key_preferences_nmp_preferences_name", MODE_PRIVATE)
        val firstStart = !started
        if (!started)
        {
            started = true
        }
        val adapter = FragmentHelper()
        LogRegistry.Format().apply {
            methodCount = 2
            showThreadInfo = true
            tag = "PRETTY_LOGGER"
            if (logStrategy == null)
            {
                logStrategy = AppUtils()
            }
        }
        // A new adapter is added on every start; onStop clears the whole list, which keeps
        // adapters from piling up across start/stop cycles.
        LogRegistry.printer.adapters += adapter
        // Only Chinese gets its country appended: language "zh" with country "TW" gives "zh-TW",
        // while "en" stays "en".
        MapConfig.language = Locale.getDefault().language.let {
            val countryTag = "zh"
            return@let if (countryTag == it) (it + '-') + Locale.getDefault().country else it
        }
        if (GlobalDataUtil.instance == null)
        {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val globalData = GlobalDataUtil.instance!!
        if (firstStart)
        {
            // Guarded by firstStart because LiveData observers persist across stop and start;
            // adding this observer again would fire the callback more than once per change.
            globalData.directionData.value.observe(this, FunctionDelegateObserver(2, ActivityCallback(this, 0)))
        }
    }

    public override fun onStop()
    {
        super.onStop()
        LogRegistry.printer.adapters.clear()
    }

    override fun onSupportNavigateUp(): Boolean
    {
        val navController = currentNavController
        // Falls back to the default up handling when the current graph cannot navigate up.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Each press is used by the first state that applies, in this order: loading, error, open
     * drawer view, drawerOpen flag, then the current fragment, then the default.
     */
    override fun onBackPressed()
    {
        if (binding.loading!!)
        {
            binding.setLoading(false)
            return
        }
        if (binding.error!!)
        {
            binding.setError(false)
            return
        }
        if (binding.drawerLayout.isDrawerOpen(binding.navView))
        {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        if (binding.drawerOpen!!)
        {
            binding.setDrawerOpen(false)
            return
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container)
        // Takes the first child of the fragment in R.id.container, which holds the current screen.
        val currentFragment: Fragment? = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (currentFragment != null && currentFragment is BaseFragment)
        {
            tag
            val backStackCount: Int = navHostFragment!!.childFragmentManager.backStackEntryCount
            val fragmentName: String = currentFragment.toString()
            // event search and list screens always handle back themselves
            if (currentFragment !is GlobalEventSearchFragment && currentFragment !is GlobalEventListFragment)
            {
                if (navHostFragment.childFragmentManager.backStackEntryCount > 0)
                {
                    if (currentFragment.onBackPressed(false))
                    {
                        return
                    }
                } else if (binding.navVisible == false)
                {
                    AppNavigator.confirmExit(this)
                    return
                }
            }
            // Search and list screens come straight here; returning true consumes the press,
            // otherwise the default back action runs.
            if (currentFragment.onBackPressed(false))
            {
                return
            }
        }
        super.onBackPressed()
    }

}

/** Puts the drawer arrow on the toolbar and turns it into the back arrow (ActivityTask option 7). */
fun MainActivity.setHomeButton() {
    // The first call evaluates mapHelper; the Drawable is stored in navigationIcon before
    // ActivityTask option 7 is posted to the main thread.
    navigationIcon = mapHelper.value as android.graphics.drawable.Drawable
    AppUtils.runOnMain(ActivityTask(this, 7))
}
