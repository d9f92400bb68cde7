/*
 * Shows a keyword search page for the zone of a House passed in the fragment arguments.
 * onCreateView builds a SearchFilterBinding by hand, checking each required child view and
 * throwing if one is missing. onActivityCreated then wires back navigation and the editor action
 * to submitKeyword. It also loads stored keywords for the zone from the local database into the
 * RecyclerView, and asks the API for keywords that are delivered into the view model's LiveData.
 * binding is non-null only between onCreateView and onDestroyView, and the lateinit fields are
 * usable only once onActivityCreated has run.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.Context
import app.event.DelegatingObserver
import app.event.StateObserver
import android.os.Bundle
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import app.database.AppDatabaseProvider
import callback.ApiCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.RecordKeywordApiParams
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.db.AppDatabase
import com.fenveria.tsf.imuse.db.HomeSearchKeyword
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel
import com.fenveria.tsf.ui.customize.BaseFragment
import app.databinding.SearchFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImKeywordSearchFragment : BaseFragment() {
    /**
     * These three lateinit fields are assigned in onActivityCreated, so submitKeyword and the
     * background tasks must not run before it.
     */
    private lateinit var db: AppDatabase
    private lateinit var parentViewModel: MapSearchViewModel
    private lateinit var viewModel: DetailViewModel
    /**
     * Cleared in onDestroyView, so asynchronous callbacks read it and return early when it is null
     * instead of touching a destroyed view.
     */
    var binding: SearchFilterBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.im_keyword_search_fragment, container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = 0
        // Each step records its id in missingId before the lookup. A null result leaves the block
        // through return@run with that id still set, while full success returns from onCreateView
        // directly. For example, a missing chip_group ends the block with missingId equal to
        // R.id.chip_group.
        run {
            missingId = R.id.frame_layout
            val frame = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
            missingId = R.id.chip_group
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(root, missingId) ?: return@run
            missingId = R.id.constraint_layout_11d
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.text_view_129
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.keyword_search_input
            val searchInput = ViewBindings.findChildViewById<TextInputEditText>(root, missingId) ?: return@run
            missingId = R.id.inner_view2
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.constraint_layout_2ba
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.linear_layout_3d5
            ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run
            missingId = R.id.image_view_41d
            val icon = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.recycler_view_41f
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, missingId) ?: return@run
            missingId = R.id.card_view_497
            ViewBindings.findChildViewById<MaterialCardView>(root, missingId) ?: return@run
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(root, missingId) ?: return@run
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val layout = root as ConstraintLayout
            // Only six of the checked views are kept in the binding; the rest are only checked to
            // exist.
            binding = SearchFilterBinding(layout, frame, chipGroup, searchInput, icon, recyclerView, 1)
            return layout
        }
        // Reached only when one lookup failed; the exception names that view's resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireParentFragment throws if this fragment is not nested in a parent, and the
        // MapSearchViewModel is shared with that parent's scope.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(MapSearchViewModel::class.java)
        viewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        db = AppDatabaseProvider.getDatabase(requireContext().applicationContext)
        arguments?.let {
            // house stays null when the argument is absent or is not a House, and then every step
            // that needs zone_en is skipped.
            viewModel.house = arguments?.getSerializable(KEY_HOUSE_TYPE) as? House
        }
        binding!!.run {
            // Tapping either the container or the icon leaves the page through the activity's back
            // handling.
            container.setOnClickListener {
                activity?.onBackPressed()
            }
            icon.setOnClickListener {
                activity?.onBackPressed()
            }
            searchInput.setOnEditorActionListener { _, i, keyEvent ->
                var handle = false
                // A hardware Enter key-down, or the IME actions NEXT, SEARCH or SEND, submit the
                // current text and consume the event. Any other action returns false, so the
                // default editor handling still runs.
                if ((keyEvent != null && keyEvent.keyCode == KEYCODE_ENTER && keyEvent.action == ACTION_DOWN)
                    || i == EditorInfo.IME_ACTION_NEXT
                    || i == EditorInfo.IME_ACTION_SEARCH
                    || i == EditorInfo.IME_ACTION_SEND
                ) {
                    val text = searchInput.text.toString()
                    submitKeyword(text)
                    handle = true
                }
                return@setOnEditorActionListener handle
            }
            // Bound to viewLifecycleOwner, so the observer stops receiving updates once the view
            // is destroyed.
            viewModel.liveData.observe(viewLifecycleOwner, DelegatingObserver(13, StateObserver(this@ImKeywordSearchFragment, 11)))
            viewModel.house?.zone_en?.let { zone ->
                GlobalScope.launch(Dispatchers.IO) {
                    val data = db.homeSearchKeywordDao().findByZone(zone)
                    GlobalScope.launch(Dispatchers.Main) {
                        // The query may finish after the view is gone; a null binding then skips
                        // the update.
                        val currentBinding = binding ?: return@launch
                        activity?.let { activity ->
                            val recyclerView = currentBinding.recyclerView
                            recyclerView.layoutManager = LinearLayoutManager(activity)
                            recyclerView.addItemDecoration(
                                DividerItemDecoration(
                                    ContextCompat.getDrawable(activity, R.drawable.divider_grey),
                                    this@ImKeywordSearchFragment.activity
                                )
                            )
                            recyclerView.adapter = KeywordSearchAdapter(this@ImKeywordSearchFragment, data)
                        }
                    }
                }
            }
            // Focuses the input and forces the soft keyboard open so the user can type at once.
            searchInput.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
        // The response goes into the same LiveData watched by the observer registered above.
        // zone_en may be null here, because this request does not depend on the house being
        // present.
        val liveHotKeyword = viewModel.liveData
        (ApiClients.createImApi().getKeywords(NorteZaApiParams(viewModel.house?.zone_en).map()) as retrofit2.Call<Any>?)
            ?.enqueue(ImuseResponseCallback(liveHotKeyword, 10))
    }

    // Stores and reports a non-blank keyword, then leaves the search page in any case
    fun submitKeyword(text: String) {
        // Inside run, this refers to the keyword text, which is why the coroutine uses this@run.
        text.run {
            if (!isBlank()) {
                viewModel.house?.zone_en?.let {
                    GlobalScope.launch(Dispatchers.IO) {
                        val dao = db.homeSearchKeywordDao()
                        // Finds an existing row for this zone and keyword. If one exists, it is
                        // updated with the current time; otherwise a new row is inserted.
                        // Searching "pool" a second time in the same zone therefore refreshes one
                        // row instead of adding another.
                        val tmp = dao.findByZoneAndKeyword(it, this@run)
                        if (tmp != null) {
                            dao.update(
                                HomeSearchKeyword(
                                    this@run,
                                    it,
                                    System.currentTimeMillis()
                                )
                            )
                        } else {
                            dao.insert(
                                HomeSearchKeyword(
                                    this@run,
                                    it,
                                    System.currentTimeMillis()
                                )
                            )
                        }
                    }
                }
                // postValue can be called from any thread, and this step runs even when house or
                // zone_en is null.
                parentViewModel.errorMessage.postValue(this)
                @Suppress("UNCHECKED_CAST")
                (ApiClients.createImApi().recordKeyword(RecordKeywordApiParams(this, viewModel.house?.zone_en).map())
                    as retrofit2.Call<Any?>?)?.enqueue(ApiCallback(27))
            }
            // Runs for blank text too, so pressing search on an empty field simply closes the
            // page.
            activity?.onBackPressed()
        }
    }

    companion object {
        /**
         * Key of the Serializable House read from the arguments in onActivityCreated.
         */
        const val KEY_HOUSE_TYPE = "key_house_type"
    }
}
