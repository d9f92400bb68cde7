/*
 * Routes each observed change to one screen-specific update, chosen by kind, that writes the new
 * value into the target's binding or backing list. Most branches refill an existing list in place
 * (clear, then addAll), then tell the RecyclerView adapter to redraw and switch off a loading
 * indicator. The navigation branch instead wires the action bar, drawer menu and toolbar button to
 * the emitted NavController. The target's lists and bindings are the only shared state, and each
 * update runs entirely inside onChanged.
 */
package app.event

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.MenuAnimatorListener
import com.fenveria.tsf.imuse.ui.drawer.featuredevent.ImFeaturedEventActivity
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorActivity
import com.fenveria.tsf.imuse.ui.tab.ImTrafficInfoFragment
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.ApiConfig
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.NavDestinationListener
import com.fenveria.tsf.util.NavigationState
import adapters.EventListAdapter
import listeners.FeaturedEventClickListener

/**
 * One observer type serves several screens: `kind` picks how both `target` and the observed value
 * are cast, and any kind outside 0 to 5 is handled as the ImTortaNorActivity case.
 */
class ChangeDispatcher(
    val target: Any,
    val kind: Int
) :
    Observer<Any?> {
    /**
     * If the value's runtime class doesn't match the branch's cast, a ClassCastException is
     * thrown; generic element types aren't checked at the cast.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A house change clears the map to null, which leaves the form as it is; a missing
                // key simply yields null for that field.
                val currentSearchAttributes = o as HashMap<String, String?>? ?: return
                val fragment = target as GlobalEventSearchFragment
                val category = currentSearchAttributes["category"]
                // Only a null category writes the event type; a non-null category leaves the
                // current event type unchanged.
                if (category == null) {
                    fragment.binding.setEventType(null)
                }
                fragment.binding.setSubject(currentSearchAttributes["zone"])
                fragment.binding.setTitle(currentSearchAttributes["dateRange"])
                // The keyword goes through the shared view model's observable text rather than a
                // binding setter, so it is dropped unless both the view model and its text exist.
                if (fragment.binding.sharedViewModel != null) {
                    if (fragment.binding.sharedViewModel.text != null) {
                        fragment.binding.sharedViewModel.text!!.set(currentSearchAttributes["keyword"])
                    }
                }
                fragment.binding.setMode(currentSearchAttributes["area"])
                fragment.binding.setHeading(currentSearchAttributes["s_lang"])
                fragment.binding.setFooter(currentSearchAttributes["target"])
                fragment.binding.setSummary(currentSearchAttributes["fee"])
                fragment.binding.setDetail(currentSearchAttributes["form"])
            }
            1 -> {
                // A null list keeps the old rows, but loading is still switched off below.
                val trafficInfoItems = o as List<Nothing>?
                val fragment = target as ImTrafficInfoFragment
                if (trafficInfoItems != null) {
                    // The list is refilled in place rather than replaced; without an adapter the
                    // redraw is simply skipped.
                    fragment.trafficItems.clear()
                    fragment.trafficItems.addAll(trafficInfoItems)
                    if (fragment.binding.recyclerView.adapter != null) {
                        fragment.binding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                }
                fragment.binding.loading = false
            }
            2 -> {
                val elevation = o as Float?
                val util = target as ImGlobalDataUtil
                // postValue delivers the value on the main thread, so this works from any thread;
                // null is forwarded unchanged.
                util.locationUpdateLiveData.postValue(elevation)
            }
            3 -> {
                val navController = o as NavController?
                val navigationState = target as NavigationState
                with(navigationState) {
                    // A null controller throws NullPointerException before any setup runs.
                    val controller = navController!!
                    activity.currentNavController = controller
                    val graph = controller.graph
                    val layout = binding.drawerLayout
                    // With the graph and the drawer layout, the graph's start destination counts
                    // as top level and the drawer drives the navigation button.
                    val configuration = AppBarConfiguration(graph, layout)
                    activity.appBarConfiguration = configuration
                    activity.setupActionBarWithNavController(controller, configuration)
                    controller.graph.id
                    //Nav_view initialization
                    val navView: NavigationView = binding.navView
                    navView.setupWithNavController(controller)
                    // This replaces the selection listener installed by setupWithNavController, so
                    // menu clicks reach onNavigationItemSelectedListener instead.
                    navView.setNavigationItemSelectedListener(onNavigationItemSelectedListener)
                    // Each emitted controller gets another NavDestinationListener wrapping this
                    // state.
                    controller.addOnDestinationChangedListener(NavDestinationListener(this))

                    // If toolbar_drawer is absent, this throws; otherwise the click opens the
                    // drawer and hides the keyboard from the focused view, if any.
                    binding.root.findViewById<Toolbar>(R.id.toolbar_drawer)!!
                        .setNavigationOnClickListener {
                            binding.drawerLayout.open()
                            activity.currentFocus?.let { view ->
                                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(view.windowToken, 0)
                            }
                        }
                }
            }
            4 -> {
                // The cast is to a non-null type, so a null value throws NullPointerException.
                val items = o as ArrayList<Push>
                val fragment = target as PushFragment
                val currPage: ArrayList<Push>? = fragment.binding.pushList
                // Without an existing pushList, the whole update is skipped, including hiding the
                // progress view.
                if (currPage != null) {
                    currPage.clear()
                    currPage.addAll(items)
                    fragment.binding.pushList = currPage
                    ApiConfig.tag
                    AppUtils.getGson().toJson(items)

                    val menuItem = fragment.binding.menu?.findItem(R.id.notification)
                    menuItem?.let {
                        val brand = it.icon

                        //Use this to animate Alpha of Menu-Item
                        val exitAnimator = ObjectAnimator.ofInt(brand, "alpha", if (currPage.size > 0) 255 else 50)
                            .apply {
                                this.addListener(MenuAnimatorListener(it, currPage, 1))
                            }
                        exitAnimator.start()
                    }
                    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    fragment.binding.progressView.visibility = View.GONE
                }
            }
            5 -> {
                val eventList = o as MutableList<Event>?
                val activity = target as ImFeaturedEventActivity
                var originalList: ArrayList<EventInfo> = arrayListOf()
                // Every event's inner list is flattened into one list in order; for example,
                // events holding 2 and 3 infos give 5 rows.
                if (eventList != null && eventList.isNotEmpty()) {
                    ImFeaturedEventActivity.DEFAULT_CODE
                    eventList.forEach { it ->
                        val list = it.list
                        list.forEach {
                            originalList.add(it)
                        }
                    }

                    // The empty view d shows whenever no rows result, including events whose inner
                    // lists are all empty. Otherwise a fresh adapter replaces the old one, and its
                    // click listener shares the same list.
                    if (originalList.size > 0) {
                        activity.binding.d.visibility = View.GONE
                        val specificEventListAdapter =
                            EventListAdapter(originalList)
                        specificEventListAdapter.listener = FeaturedEventClickListener(activity,originalList)
                        activity.binding.recyclerView.adapter = specificEventListAdapter
                    } else activity.binding.d.visibility = View.VISIBLE
                } else activity.binding.d.visibility = View.VISIBLE
                // Loading is hidden on every path.
                activity.binding.loading.visibility = View.GONE
            }
            else -> {
                val eventList = o as List<String?>?
                val target = target as ImTortaNorActivity
                if (eventList != null) {
                    // When binding.items is null, the new data is dropped, but the adapter is
                    // still notified.
                    if (target.binding.items != null) target.binding.items!!.clear()
                    if (target.binding.items != null) target.binding.items!!.addAll(eventList)
                }
                if (target.binding.recyclerView.adapter != null) target.binding.recyclerView.adapter!!.notifyDataSetChanged()
                // With no items list, the screen counts as empty; for example, null items give
                // empty true, and three items give false.
                var showEmpty = true
                if (target.binding.items != null) showEmpty = target.binding.items!!.isEmpty()
                val searchCount = target.binding.items?.size ?: 0
                target.binding.empty = showEmpty
                // Loading is switched off whether or not any data arrived.
                target.binding.loading = false
            }
        }
    }
}
