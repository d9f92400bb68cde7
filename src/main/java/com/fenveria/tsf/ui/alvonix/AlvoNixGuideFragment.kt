/*
 * Shows theme guides in a recycler view, first filled with placeholder loading rows and then
 * updated by observers. onCreateView inflates the layout once and attaches ThemeListAdapter to the
 * placeholder list. onActivityCreated, which runs after the view exists, subscribes to
 * SelectionState and AlvoNixStore using the view lifecycle. It asks for theme guides only when
 * DispatchingConstructor has none cached. The house type is read once, as a string, and handed to
 * the store's callback.
 */
package com.fenveria.tsf.ui.alvonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HistoryReviewGuideFragmentBinding
import app.event.SelectionState
import app.event.FunctionDelegateObserver
import app.event.StateObserver
import alvonix.AlvoNixGuideViewModel
import alvonix.AlvoNixStore
import app.alvonix.ThemeListAdapter
import com.google.mlkit.common.sdkinternal.DispatchingConstructor
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.HomeThemeGuideCallback
import com.fenveria.tsf.model.ThemeRecord
import com.fenveria.tsf.util.GlobalDataUtil

class AlvoNixGuideFragment : Fragment() {

    lateinit var binding: HistoryReviewGuideFragmentBinding
    private val tag = "AlvoNixGuideFragment"
    var loaded = false
    var refreshing = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this)
            .get(AlvoNixGuideViewModel::class.java)

        val user = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
        val houseType = user.houseType.toString()

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // registering again after the view is re-created does not stack them.
        SelectionState.liveData.observe(viewLifecycleOwner, FunctionDelegateObserver(16, StateObserver(this, 16)))

        // Guides are fetched only when no cached copy exists, so returning to this screen reuses
        // earlier results.
        if (DispatchingConstructor.cachedThemeGuides() == null) {
            DispatchingConstructor.requestThemeGuides()
        }

        // The house type passed here is fixed when the observer is registered and is not updated
        // until onActivityCreated runs again.
        AlvoNixStore.dataLiveData.observe(viewLifecycleOwner, HomeThemeGuideCallback(1, this, houseType))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.history_review_guide_fragment,
                container,
                false
            )

            // Placeholder rows are shown with loading on and empty off until real data arrives
            // through the observers.
            val items = ThemeRecord.CREATOR.getLoadingData()
            binding.items = items
            binding.setEmpty(false)
            binding.loading = true

            val adapter = ThemeListAdapter(this, binding.items!!)

            binding.recyclerView.apply {
                this.adapter = adapter
                // The layout must give the recycler view a LinearLayoutManager, or this cast
                // throws; the divider follows that manager's orientation.
                addItemDecoration(DividerItemDecoration(this.context, (this.layoutManager as LinearLayoutManager).orientation))
            }
        }

        return binding.root
    }
}
