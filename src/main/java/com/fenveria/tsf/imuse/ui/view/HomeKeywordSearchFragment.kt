/*
 * Runs a keyword search screen. After the view is built, it does several things: it wires the
 * input's listeners, loads the saved search history from the local database on an IO coroutine and
 * shows it on the main thread, opens the keyboard, and requests keyword chips, whose response
 * reaches the screen through the fragment's view model. runSearch saves a non-blank keyword to
 * history, posts it to the activity-scoped view model, reports it to the server and then leaves
 * the screen. binding is non-null only between onCreateView and onDestroyView, so work that
 * finishes later must check it before touching views.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.api.ApiClients
import callback.ApiCallback
import app.database.AppDatabaseProvider
import app.databinding.SearchFilterBinding
import app.event.DelegatingObserver
import app.event.HomeSearchViewModel
import app.event.StateObserver
import com.fenveria.tsf.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.fenveria.tsf.imuse.api.bean.RecordKeywordApiParams
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.db.AppDatabase
import com.fenveria.tsf.imuse.db.HomeSearchKeyword
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.ui.customize.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeKeywordSearchFragment : BaseFragment() {

    /**
     * Scoped to this fragment; its liveData is where the keyword-chip response arrives.
     */
    private lateinit var viewModel: ScanViewModel
    /**
     * Obtained from the host activity, so a value posted to searchProgress is visible to anything
     * else sharing that activity's view model.
     */
    private lateinit var activityViewModel: HomeSearchViewModel
    /**
     * Assigned in onActivityCreated, so calling runSearch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: AppDatabase

    /**
     * The !! uses below rely on this being set by onCreateView and not yet cleared by
     * onDestroyView.
     */
    var binding : SearchFilterBinding? = null;
    /**
     * Runs after onCreateView has returned, so binding is already filled here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activityViewModel = ViewModelProvider(requireActivity()).get(HomeSearchViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ScanViewModel::class.java)

        // The application context keeps the database from holding on to this fragment's activity.
        db = AppDatabaseProvider.getDatabase(requireContext().applicationContext)

        binding!!.container.setOnClickListener(HomeSearchClickListener(this, 0))
        binding!!.icon.setOnClickListener(HomeSearchClickListener(this, 1))
        binding!!.searchInput.setOnEditorActionListener(KeywordEditorActionListener(this, 0))

        // The observer is tied to the view lifecycle, so the keyword chips stop receiving updates
        // after onDestroyView clears binding.
        viewModel.liveData.observe(viewLifecycleOwner, DelegatingObserver(13, StateObserver(this, 9)))

        // Load the stored search history off the main thread, then show it in the list
        GlobalScope.launch(Dispatchers.IO) {
            // Reads the same "all" zone that runSearch writes to, so a keyword saved in one visit
            // appears in the list on the next one.
            val data2show = db.homeSearchKeywordDao().findByZone("all")

            // Views may only be touched on the main thread, so the result is handed to a
            // main-dispatcher coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                // If the page has closed or left its activity by now, the history list is not shown.
                val binding = binding ?: return@launch
                val mainActivity = activity ?: return@launch

                binding.recyclerView.apply {
                    this.layoutManager = LinearLayoutManager(mainActivity)
                    // A decoration is added each time this block runs, which happens once per
                    // onActivityCreated.
                    this.addItemDecoration(
                        DividerItemDecoration(
                            ContextCompat.getDrawable(
                                mainActivity,
                                R.drawable.keyword_divider
                            ), activity
                        )
                    )
                    // The list gets the rows as loaded at this moment; nothing here refreshes it
                    // after runSearch saves a new keyword.
                    adapter = RecordAdapter(this@HomeKeywordSearchFragment, data2show)
                }
            }
        }

        // Focus goes to the input first, so the keyboard opened next types into it.
        binding!!.searchInput.requestFocus()
        val inputMethodManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // toggleSoftInput flips the keyboard's state, so it opens the keyboard only if it was
        // hidden.
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)

        // The response reaches the keyword chips (StateObserver kind 9) through liveData, which this
        // fragment observes.
        viewModel.apply {
            // If getKeywords returns null, the safe call skips the request and no chips arrive.
            ApiClients.createImApi().getKeywords(NorteZaApiParams("all").map())?.enqueue(
                HouseInfoCallback(liveData, 7)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.home_keyword_search_fragment, container, false)
        // Bind the layout's views; a missing one fails with its resource name
        var id = R.id.frame_layout
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (frameLayout != null) {
            id = R.id.chip_group
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, id)
            if (chipGroup != null) {
                id = R.id.constraint_layout_11d
                // Several views are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.text_view_129
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.keyword_search_input
                        val searchInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                        if (searchInput != null) {
                            id = R.id.inner_view2
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.constraint_layout_2ba
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                    id = R.id.linear_layout_3d5
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                        id = R.id.image_view_41d
                                        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (icon != null) {
                                            id = R.id.recycler_view_41f
                                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                            if (recyclerView != null) {
                                                id = R.id.card_view_497
                                                if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                                                    id = R.id.toolbar
                                                    if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                                                        // The cast requires the layout's root element to be
                                                        // a ConstraintLayout.
                                                        val root = view as ConstraintLayout
                                                        binding = SearchFilterBinding(
                                                            root, frameLayout, chipGroup,
                                                            searchInput, icon, recyclerView, 0
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A blank keyword such as "  " skips saving and searching, but the screen still closes below.
     */
    fun runSearch(keyword: String) {
        if (keyword.isNotBlank()) {
            // Store the keyword in the history, refreshing its time if it is already there
            GlobalScope.launch(Dispatchers.IO) {
                db.homeSearchKeywordDao().apply {
                    // Both branches build the same row stamped with the current time. Only the DAO
                    // call differs, chosen by whether the keyword already exists in the "all"
                    // zone.
                    val dbExist = findByZoneAndKeyword("all", keyword)
                    if (dbExist != null) {
                        val data = HomeSearchKeyword(keyword, "all", System.currentTimeMillis())
                        update(data)
                    } else {
                        val data = HomeSearchKeyword(keyword, "all", System.currentTimeMillis())
                        insert(data)
                    }
                }
            }

            // postValue can be called from any thread; observers see the latest keyword on the
            // main thread.
            activityViewModel.searchProgress.postValue(keyword)

            viewModel.apply {
                // The call is cast so it can take an ApiCallback; nothing here reads the response.
                @Suppress("UNCHECKED_CAST")
                (ApiClients.createImApi().recordKeyword(
                    RecordKeywordApiParams(
                        keyword,
                        "all"
                    ).map()
                ) as retrofit2.Call<Any?>?)?.enqueue(ApiCallback(25))
            }
        }

        // Runs for blank and non-blank keywords alike, after the async saves and requests have
        // only been started.
        activity?.onBackPressed()
    }

    /**
     * Hides the keyboard forced open in onActivityCreated, then always returns false; activity!!
     * and binding!! assume the view still exists.
     */
    override fun onBackPressed(needFinish: Boolean): Boolean {
        val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root's window token, which the input method manager needs to identify the
        // window.
        inputMethodManager.hideSoftInputFromWindow(binding!!.rootLayout.windowToken, 0)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once binding is null, the pending history coroutine finds it null and skips filling the
        // list.
        binding = null
    }
}
