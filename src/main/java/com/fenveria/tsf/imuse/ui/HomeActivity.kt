/*
 * Runs the app's home screen. onCreate builds the view binding by hand, wires the bottom tabs to
 * fragments swapped into main_app_view, and starts several API requests. Each request's callback
 * is handed a LiveData from MainViewModel, and the observers registered here turn those values
 * into the loading overlay and into enabling and selecting tabs. The home layout is hidden
 * whenever a fragment is shown and reappears only when the fragment back stack empties. Event deep
 * links, the stamp web view with its login detour, runtime permissions and beacon scanning are
 * also started from here.
 */
package com.fenveria.tsf.imuse.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.ScaleAnimation
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import app.api.IMuseApi
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.FirebaseMessaging
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.LoginCheckFunction
import com.fenveria.tsf.PassByActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.SuccessDispatchListener
import com.fenveria.tsf.imuse.api.bean.AreaApiParams
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.RecordApiParams
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialFragment
import com.fenveria.tsf.imuse.utils.ImBeaconScannerInitObserver
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment as HomeEventListFragment
import app.databinding.ActivityHomeBinding
import login.LoginManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.transport.FragmentHelper
import app.vision.BarcodeImageUtils
import kotlin.system.exitProcess

class HomeActivity : AppCompatActivity() {
    /**
     * Assigned once in onCreate before any listener can run; touching it earlier throws because it
     * is lateinit.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Obtained in onCreate; its LiveData fields are both handed to the network callbacks and
     * observed, which is how responses reach the views.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Stays null until the first deep link with a zone arrives; being non-null afterwards is what
     * tells handleDeepLink the events were already requested and observed.
     */
    var eventViewModel: EventListViewModel? = null
    /**
     * Starts location and beacon scanning right away when the needed permissions are held,
     * otherwise asks for them with request code 1 so onRequestPermissionsResult can come back
     * here. From Android 12 (S), scanning also needs BLUETOOTH_SCAN, so both it and fine location
     * must be granted. Older versions check fine location alone.
     */
    fun requestAppPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this@HomeActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this@HomeActivity,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                IMuseumApplication.instance?.getLocation()
                val beaconScannerUtil = BarcodeImageUtils.getBeaconScannerUtil()
                beaconScannerUtil.startBeaconScan(this@HomeActivity)
            } else {
                // Asks for the whole group at once. The answer arrives in
                // onRequestPermissionsResult under code 1.
                ActivityCompat.requestPermissions(
                    this@HomeActivity,
                    arrayOf(
                        android.Manifest.permission.CHANGE_WIFI_STATE,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.BLUETOOTH_SCAN
                    ),
                    1
                )
            }
        } else {
            // Below S there is no BLUETOOTH_SCAN runtime permission, so fine location alone
            // decides.
            if (ContextCompat.checkSelfPermission(
                    this@HomeActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                IMuseumApplication.instance?.getLocation()
                val beaconScannerUtil = BarcodeImageUtils.getBeaconScannerUtil()
                beaconScannerUtil.startBeaconScan(this@HomeActivity)
            } else {
                ActivityCompat.requestPermissions(
                    this@HomeActivity,
                    arrayOf(
                        android.Manifest.permission.CHANGE_WIFI_STATE,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1
                )
            }
        }

        //獲取POST_NOTIFICATIONS同意
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Notification permission only exists as a runtime permission from Android 13
            // (TIRAMISU). It uses its own request code 7, which the result handler keeps apart
            // from code 1.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                    7
                )
            }
        }
    }

    /**
     * Every tab and deep link goes through here, so the home layout is always hidden before a
     * fragment takes main_app_view. The back stack listener in onCreate shows it again once the
     * stack count is zero.
     */
    fun showFragment(fragment: BaseFragment, tag: String) {
        binding.homeLayout.visibility = View.GONE
        FragmentHelper.getInstance()
            .replaceFragment(this@HomeActivity, R.id.main_app_view, fragment, tag)
    }

    /**
     * Handles only the "/event" and "/im/event" paths. Without a zone query it opens one event's
     * detail by numeric id. With a zone it needs the list of houses, fetching it once through
     * EventListViewModel and reusing it afterwards.
     */
    fun handleDeepLink(intent: Intent) {
        val uri = intent.data ?: return

        when (uri.path) {
            "/event", "/im/event" -> {
                // Opaque URIs throw on getQueryParameter, so they are dropped before any query is
                // read.
                if (!uri.isHierarchical) return
                val zone = uri.getQueryParameter("zone")

                if (zone == null || zone.isBlank()) {
                    val id = uri.getQueryParameter("id")
                    if (id != null && !id.isBlank()) {
                        try {
                            // For "?id=42", the detail fragment gets 42 under key_event_id. A
                            // non-numeric id such as "abc" throws NumberFormatException, which the
                            // empty catch swallows, so nothing opens.
                            val eventId = id.toInt()
                            val homeEventDetailFragment = HomeEventDetailFragment()
                            val bundle = Bundle()
                            bundle.putInt("key_event_id", eventId)
                            homeEventDetailFragment.arguments = bundle
                            showFragment(homeEventDetailFragment, "fragment_home_event_detail")
                        } catch (e: Exception) {
                        }
                    }
                    // Clears the link on the intent object so a later pass over the same intent
                    // returns at the first line instead of opening the detail again. This only
                    // happens in the zone-less branch.
                    intent.data = null
                } else {

                    // The first zoned link registers an observer and triggers load(null). Every
                    // later emission of events, not just the first, is passed to a fresh
                    // DeepLinkCallback built with this link's uri, zone and intent.
                    if (eventViewModel == null) {
                        eventViewModel = ViewModelProvider(this).get(
                            EventListViewModel::class.java
                        )
                        eventViewModel?.events?.observe(this)
                        {
                            DeepLinkCallback(uri, this, zone, intent).invoke(it)
                        }
                        eventViewModel?.load(null)
                    } else {
                        // Later zoned links use whatever list is already loaded. If no value has
                        // arrived yet, the link is silently ignored.
                        eventViewModel?.events?.value?.let { hl ->
                            openHouseEvent(
                                zone,
                                uri.getQueryParameter("id"),
                                hl
                            )

                        }
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Opens ImuseumActivity for the first house whose zone_en equals zone exactly; the break stops
     * after one match. With no match, or an empty list, nothing starts. The event id is passed on
     * as the raw string and may be null.
     */
    fun openHouseEvent(zone: String, stringEventId: String?, it: List<House>) {
        for (house in it) {
            if (house.zone_en == zone) {
                val intent = Intent()
                intent.setClass(
                    this@HomeActivity,
                    ImuseumActivity::class.java
                )
                intent.putExtra(
                    "key_house_type",
                    house
                )
                intent.putExtra(
                    "key_event_id",
                    stringEventId
                )
                startActivity(intent)
                break
            }
        }
    }

    /**
     * A null or blank address falls back to a fixed site address, so the stamp view always gets a
     * non-empty one. Without a stored login, the user goes through ImLoginActivity with request
     * code 101 and the address and version attached. onActivityResult then opens the stamp view
     * with whatever the login screen returns.
     */
    fun openStampWebView(url: String?, stampWebVersion: String?) {
        var url = url
        val login = LoginManager.getInstance().getLogin(this@HomeActivity)
        if (url == null || url.isBlank()) {
            url = "https://muse.moe.gov.tw/"
        }
        if (login != null) {
            val intent = Intent()
            intent.setClass(this@HomeActivity, StampWebViewActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("key_stamp_web_version", stampWebVersion)
            startActivity(intent)
        } else {
            val intent = Intent(this@HomeActivity, ImLoginActivity::class.java)
            intent.putExtra("key_from", "stamp")
            intent.putExtra("key_url", url)
            intent.putExtra("key_stamp_web_version", stampWebVersion)
            startActivityForResult(intent, 101)
        }
    }

    /**
     * NO_HISTORY keeps PassByActivity off the task's history once the user leaves it, and
     * SINGLE_TOP reuses the instance if it is already on top.
     */
    fun openPassByActivity() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.setClass(this@HomeActivity, PassByActivity::class.java)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the stamp login (code 101) continues. Any other result,
        // including cancel, leaves the user here.
        if (resultCode == RESULT_OK && requestCode == 101) {
            var url = data?.getStringExtra("key_url")
            // Applies the same fallback as openStampWebView, because the login screen may return
            // no address or a blank one.
            if (url == null || url.isBlank()) {
                url = "https://muse.moe.gov.tw/"
            }
            val intent = Intent()
            intent.setClass(
                this@HomeActivity,
                StampWebViewActivity::class.java
            )
            intent.putExtra("key_url", url)
            intent.putExtra("key_stamp_web_version", data?.getStringExtra("key_stamp_web_version"))
            startActivity(intent)
        }
    }


    /**
     * Order matters here. The binding must exist before any listener or observer touches it. The
     * tab listeners are set before the tabs are made unclickable. The network requests are
     * enqueued after their LiveData are observed. The first-open check runs before the deep link
     * so a tutorial and an event can both be shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root only gets attached by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)

        // Every child view of the layout is required; a missing one aborts with its resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        // Arguments are positional, so their order has to match ActivityHomeBinding's constructor.
        // Each `.also` block only checks that the extra views exist; their results are discarded
        // and only the outer view is passed.
        binding = ActivityHomeBinding(
            rootLayout,
            requireView<TextView>(R.id.event_tab),
            requireView<TextView>(R.id.questionnaire_tab),
            requireView<TextView>(R.id.recent_tab),
            requireView<ImageView>(R.id.imuseum_icon),
            requireView<TextView>(R.id.imuseum_text),
            requireView<LottieAnimationView>(R.id.loading_animation),
            requireView<LottieAnimationView>(R.id.stamp_animation)
                .also { requireView<ConstraintLayout>(R.id.stamp_animation_layout) },
            requireView<View>(R.id.back_layout),
            requireView<ConstraintLayout>(R.id.home_layout),
            requireView<ConstraintLayout>(R.id.loading_layout),
            requireView<ConstraintLayout>(R.id.bottom_tab_layout),
            requireView<ImageView>(R.id.home_logo),
            requireView<View>(R.id.main_app_view)
                .also {
                    // Guidelines are looked up only so a missing one aborts with its resource
                    // name; they are never stored.
                    requireView<Guideline>(R.id.view_20a)
                    requireView<Guideline>(R.id.view_20b)
                },
            requireView<WebView>(R.id.home_web_view),
            requireView<ImageView>(R.id.recent_me_button),
            requireView<ImageView>(R.id.recent_pass_button),
            requireView<ImageView>(R.id.seal_tab),
            requireView<ImageView>(R.id.settings_tab),
            requireView<View>(androidx.media.R.id.line1),
            requireView<View>(R.id.stamp_tab)
                .also {
                    // These two are checked for presence, just like the guidelines above.
                    requireView<ConstraintLayout>(R.id.view_2d6)
                    requireView<LinearLayout>(R.id.stamp_tab_content)
                },
            requireView<View>(R.id.recents_layout),
            requireView<View>(R.id.tab_divider),
            requireView<View>(R.id.top_bar)
                .also { requireView<ConstraintLayout>(R.id.top_bar_content) },
            requireView<TextView>(R.id.subtitle_view)
        )
        // Attaching the inflated root makes the binding's views the live ones on screen.
        setContentView(rootLayout)

        // NewInstanceFactory calls MainViewModel's no-argument constructor. ViewModelProvider
        // keeps the same instance across configuration changes for this activity.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(MainViewModel::class.java)

        // Any push or pop of the back stack hides the loading overlay, even while a request is
        // still running.
        supportFragmentManager.addOnBackStackChangedListener {
            binding.loadingLayout.visibility = View.GONE
        }

        binding.loadingLayout.visibility = View.GONE

        // Only an explicit true shows the overlay. Null or false hides it.
        viewModel.loading.observe(this) {
            binding.loadingLayout.visibility =
                if (it == true) View.VISIBLE else View.GONE
        }

        // Swaps the text for the icon and shrinks stampTab horizontally from full width to zero
        // over 200 ms. The pivot is stampTab's own pivot, taken as absolute pixels. fillAfter is
        // not set, so the view returns to full size when the animation ends.
        binding.imuseumText.setOnClickListener {
            it.isSelected = true
            binding.imuseumIcon.isSelected = false

            binding.imuseumText.visibility = View.GONE
            binding.imuseumIcon.visibility = View.VISIBLE

            val animation = ScaleAnimation(
                1f, 0f, 1f, 1f,
                binding.stampTab.pivotX, binding.stampTab.pivotY
            )
            animation.repeatCount = 0
            animation.duration = 200
            binding.stampTab.startAnimation(animation)

            showFragment(
                ImuseumListFragment(),
                "ImuseumListFragment"
            )
        }
        // The reverse swap grows stampTab from zero to full on both axes. Both branches then show
        // the same list fragment.
        binding.imuseumIcon.setOnClickListener {
            it.isSelected = true
            binding.imuseumText.isSelected = false

            binding.imuseumIcon.visibility = View.GONE
            binding.imuseumText.visibility = View.VISIBLE

            val animation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                binding.stampTab.pivotX, binding.stampTab.pivotY
            )
            animation.repeatCount = 0
            animation.duration = 200
            binding.stampTab.startAnimation(animation)

            showFragment(
                ImuseumListFragment(),
                "ImuseumListFragment"
            )
        }
        // Each tab listener marks its own view selected and clears the listed peers. A view holds
        // a single click listener, so the result observer below can later replace these.
        binding.sealTab.setOnClickListener {
            it.isSelected = true
            binding.eventTab.isSelected = false
            binding.recentMeButton.isSelected = false
            binding.questionnaireTab.isSelected = false
            binding.settingsTab.isSelected = false

            showFragment(
                SealFragment(),
                "SealFragment"
            )
        }
        binding.eventTab.setOnClickListener {
            it.isSelected = true
            binding.sealTab.isSelected = false
            binding.recentMeButton.isSelected = false
            binding.questionnaireTab.isSelected = false
            binding.settingsTab.isSelected = false

            showFragment(
                HomeEventListFragment(),
                "HomeEventListFragment"
            )
        }
        // The stamp tab never changes selection itself; it always opens the stamp view with the
        // default address and no version.
        binding.stampTab.setOnClickListener { openStampWebView(null, null) }
        // This first version leaves eventTab's selected state untouched.
        binding.recentTab.setOnClickListener {
            it.isSelected = true
            binding.sealTab.isSelected = false
            binding.recentMeButton.isSelected = false
            binding.questionnaireTab.isSelected = false
            binding.settingsTab.isSelected = false

            showFragment(
                RecentFragment(),
                "RecentFragment"
            )
        }
        binding.questionnaireTab.setOnClickListener {
            it.isSelected = true
            binding.sealTab.isSelected = false
            binding.eventTab.isSelected = false
            binding.recentMeButton.isSelected = false
            binding.settingsTab.isSelected = false

            showFragment(
                QuestionnaireFragment(),
                "QuestionnaireFragment"
            )
        }
        binding.settingsTab.setOnClickListener {
            it.isSelected = true
            binding.sealTab.isSelected = false
            binding.eventTab.isSelected = false
            binding.recentMeButton.isSelected = false
            binding.questionnaireTab.isSelected = false

            showFragment(
                SettingsFragment(),
                "SettingsFragment"
            )
        }
        // The back control is shown when no login is stored or the stored login is a Line login,
        // and hidden for other logins. The recents navigator is pointed at the pass route before
        // RecentFragment is shown.
        binding.recentPassButton.setOnClickListener {
            binding.backLayout.isSelected = false
            binding.recentMeButton.isSelected = false
            val login = LoginManager.getInstance().getLogin(this@HomeActivity)
            binding.backLayout.visibility =
                if (login != null) if (login.isLineLogin) View.VISIBLE else View.GONE else View.VISIBLE

            // A new Navigator is built on every click, with backLayout as the view it treats as
            // the pop-back button.
            val navigator = Navigator(this@HomeActivity, R.id.recents_navigation_view)
            navigator.popBackButton = binding.backLayout
            navigator.navigate("recents/pass")
            showFragment(
                RecentFragment(),
                "RecentFragment"
            )
        }
        // Unlike the pass button, this one always shows the back control and does not call
        // showFragment.
        binding.recentMeButton.setOnClickListener {
            binding.recentMeButton.isSelected = true
            binding.backLayout.isSelected = false

            binding.backLayout.visibility = View.VISIBLE

            val navigator = Navigator(this@HomeActivity, R.id.recents_navigation_view)
            navigator.popBackButton = binding.backLayout
            navigator.navigate("recents/me")
        }
        // onBackPressed may pop the stack or leave the app. executePendingTransactions forces the
        // pop to finish, so findFragmentById sees the fragment now on top. If that fragment is
        // RecentFragment, the back control comes back.
        binding.backLayout.setOnClickListener {
            binding.backLayout.visibility = View.GONE

            onBackPressed()
            supportFragmentManager.executePendingTransactions()

            val fragment = supportFragmentManager.findFragmentById(R.id.main_app_view)

            val tag = fragment?.tag
            tag?.let { t ->
                if ("RecentFragment" == t) {
                    binding.backLayout.isSelected = false
                    binding.recentMeButton.isSelected = false
                    binding.backLayout.visibility = View.VISIBLE
                }
            }
        }

        // setOnClickListener marks a view clickable, so this must come after the listener above;
        // otherwise the seal tab would already accept taps before result is true.
        binding.sealTab.isClickable = false
        // A true result enables and selects the seal and stamp tabs and hides imuseumText. It also
        // replaces the event, recent and pass listeners with equivalents. The `as Boolean` cast
        // throws if any other type is posted, and false or null changes nothing.
        viewModel.result.observe(this) {
            it?.let { bo ->
                if (bo as Boolean) {
                    binding.backLayout.isSelected = false
                    binding.imuseumText.visibility = View.GONE
                    binding.stampTab.isSelected = true

                    binding.eventTab.isClickable = true
                    binding.sealTab.isClickable = true
                    binding.sealTab.isSelected = true
                    binding.eventTab.isSelected = false
                    binding.eventTab.setOnClickListener {
                        it.isSelected = true
                        binding.sealTab.isSelected = false
                        binding.recentMeButton.isSelected = false
                        binding.questionnaireTab.isSelected = false
                        binding.settingsTab.isSelected = false

                        showFragment(
                            HomeEventListFragment(),
                            "HomeEventListFragment"
                        )
                    }

                    binding.recentTab.setOnClickListener {
                        it.isSelected = true
                        binding.sealTab.isSelected = false
                        binding.recentMeButton.isSelected = false
                        binding.questionnaireTab.isSelected = false
                        binding.settingsTab.isSelected = false

                        showFragment(RecentFragment(), "RecentFragment")
                    }

                    // Same visibility rule as the earlier pass listener, written with the null
                    // check first: null → visible, Line login → visible, otherwise gone.
                    binding.recentPassButton.setOnClickListener {
                        binding.backLayout.isSelected = false
                        binding.recentMeButton.isSelected = false
                        val l = LoginManager.getInstance().getLogin(this@HomeActivity)
                        binding.backLayout.visibility =
                            if (l == null) View.VISIBLE else (if (l.isLineLogin) View.VISIBLE else View.GONE)

                        val navigator = Navigator(this@HomeActivity, R.id.recents_navigation_view)
                        navigator.popBackButton = binding.backLayout
                        navigator.navigate("recents/pass")

                        showFragment(RecentFragment(), "RecentFragment")
                    }
                }
            }
        }

        // Placed after the event listener was set, for the same clickable reason as the seal tab.
        binding.eventTab.isClickable = false
        // A true success selects and enables eventTab. Its new listener only shows the list and no
        // longer updates the selection of the other tabs.
        viewModel.success.observe(this)
        { bo ->
            bo?.let {
                if (it as Boolean) {
                    binding.eventTab.isClickable = true
                    binding.eventTab.isSelected = true
                    binding.eventTab.setOnClickListener {
                        showFragment(
                            HomeEventListFragment(),
                            "HomeEventListFragment"
                        )
                    }
                }
            }
        }

        // A true empty disables and deselects eventTab again, whichever of success or empty
        // arrives last wins.
        viewModel.empty.observe(this) {
            it?.let { bo ->
                if (bo as Boolean) {
                    binding.eventTab.isClickable = false
                    binding.eventTab.isSelected = false
                }
            }
        }

        // The observer body is empty, so values posted to refresh change nothing in this activity.
        viewModel.refresh.observe(this) { }

        // On success the token goes to SuccessDispatchListener; failures have no listener here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(
            SuccessDispatchListener(
                1,
                LoginCheckFunction()
            )
        )

        // The chain is the same in each block below: a LiveData from the view model goes into the
        // callback, and the callback's posts reach the observers above. A null Call is skipped by
        // `?.enqueue`.
        viewModel.loading.let { live ->
            ApiClients.createImApi().getAbout(
                NorteZaApiParams(null).map()
            )?.enqueue(
                LiveDataCallback(
                    live,
                    0
                )
            )
        }
        // result drives the seal-tab unlock above.
        viewModel.result.let { live ->
            ApiClients.createApi().getSciAbout(
                AreaApiParams(null).map()
            )?.enqueue(SciAboutCallback(live, 0))
        }
        // This request reports into error, which this activity never observes.
        viewModel.error.let { live ->
            val client = ApiClients.createHttpClient()
            // This Retrofit instance is built directly on the science host with Gson conversion, sharing
            // the client created just above.
            val sciAboutApi = Retrofit.Builder()
                .baseUrl(ApiClients.LOCAL_API_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IMuseApi::class.java)
            sciAboutApi.getSciAbout(
                AreaApiParams(null).map()
            )?.enqueue(SciAboutCallback(live, 1))
        }
        // The seal countdown response feeds success, which unlocks the event tab.
        viewModel.success.let { live ->
            ApiClients.createSiteApi().getSealCountdown(
                BaseApiParams().map()
            )?.enqueue(StampAboutCallback(live, 1))
        }
        // Packs empty and refresh into a Pair so the app_open record callback gets both; `first`
        // is empty and `second` is refresh.
        viewModel.empty.run {
            this to viewModel.refresh
        }.let {
            ApiClients.createImApi().record(
                RecordApiParams("app_open", null, null).map()
            )?.enqueue(
                RecordsCallback(
                    it.first,
                    it.second,
                    0
                )
            )
        }

        // The observer is only added on devices that report Bluetooth LE, so scanner setup follows
        // the activity lifecycle there and never runs elsewhere.
        val beaconScannerUtil = BarcodeImageUtils.getBeaconScannerUtil()
        if (this.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            this.lifecycle.addObserver(
                ImBeaconScannerInitObserver(beaconScannerUtil)
            )
        }

        val loginManager = LoginManager.getInstance()
        val storedFirstOpen = loginManager.getFirstOpenFlag(this@HomeActivity, "first_open_app")
        // The flag is stored as cached text and read back as Boolean. Nothing stored gives null,
        // which counts as a first open: false is written and the tutorial is shown. A stored false
        // asks for permissions. A stored true also shows the tutorial again.
        val firstOpen =
            if (storedFirstOpen != null) loginManager.getCache().read(
                Boolean::class.java,
                storedFirstOpen
            ) else null
        if (firstOpen != null && firstOpen != true) {
            requestAppPermissions()
        } else {
            val firstOpenManager = LoginManager.getInstance()
            val editor = firstOpenManager.getPreferences(this@HomeActivity).edit()
            editor.putString("first_open_app", firstOpenManager.getCache().write(false))
            editor.apply()
            // On a first open, permissions are not requested in this onCreate.
            showFragment(
                TutorialFragment(),
                "TutorialFragment"
            )
        }
        // The link EntryActivity handed over with the launch intent.
        handleDeepLink(intent)

        // This listener works together with showFragment: the home layout is visible exactly when
        // the back stack count is zero.
        supportFragmentManager.addOnBackStackChangedListener {
            val backStackCount : Int = supportFragmentManager.backStackEntryCount

            binding.homeLayout.visibility =
                if (backStackCount == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The new intent is handled directly; setIntent is not called, so getIntent still returns the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleDeepLink(intent)
        }
    }

    /**
     * Counts results for request code 1 over the activity's lifetime and limits the re-entry
     * below.
     */
    var permissionRequestCount = 0
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                permissionRequestCount++
                var appPermissionsGranted = true
                // A cancelled request delivers empty arrays, so the loop never runs and the flag
                // stays true.
                for (index in permissions.indices) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        appPermissionsGranted = false
                        break
                    }
                }
                // With everything granted, calling requestAppPermissions again goes down its
                // granted branch and starts location and beacon scanning. Once five results have
                // been counted, this stops. A denial does not trigger a new request.
                if (appPermissionsGranted) {
                    if (permissionRequestCount < 5) {
                        requestAppPermissions()
                    }
                }
                //獲取POST_NOTIFICATIONS同意
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                            7
                        )
                    }
                }
            }
            // The notification answer is read but does not change any state.
            7 -> {
                if (grantResults.isNotEmpty()) {
                    val areNotificationsEnabled = grantResults[0]
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * The top fragment gets the first chance and consumes the press by returning true. Next, the
     * back stack is popped. With an empty stack, the home screen is launched and every activity in
     * the affinity is finished. exitProcess(0) then ends the process, so nothing after it runs.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(
            R.id.main_app_view
        )

        if (fragment != null && fragment is BaseFragment && fragment.onBackPressed(false)) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            finishAffinity()
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a fresh runnable to the main looper 500 ms later. Repeated resumes
        // queue one each, and none is removed on pause.
        Handler(Looper.getMainLooper()).postDelayed(androidx.camera.camera2.interop.ActivityRunnable(this, 19), 500)
    }

    companion object {
        const val NONE = 0
    }
}
