/*
 * Shows a list of TortaNor items in a recycler view, seeded from TortaNor.CREATOR.initData with
 * the loading indicator on. Item clicks are handed to TortaNorClickListener. onCreate calls
 * AppNavigator.enterPage and onBackPressed calls leavePage, both with mainActivity.
 * onActivityCreated subscribes to SelectionState through the view lifecycle and requests theme
 * guides every time it runs.
 */
package com.fenveria.tsf.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.WaveLoadingBinding6
import app.event.TortaNorClickListener
import app.event.SelectionState
import app.event.FunctionDelegateObserver
import app.event.StateObserver
import adapters.TortaNorAdapter
import com.google.mlkit.common.sdkinternal.DispatchingConstructor
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.ui.customize.BaseFragment

class TortaNorFragment : BaseFragment() {

    lateinit var binding: WaveLoadingBinding6

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            val selectionState = it.application?.run {
                ViewModelProvider.AndroidViewModelFactory(this).create(
                    SelectionState::class.java)
            }
        }

        SelectionState.liveData.observe(viewLifecycleOwner, FunctionDelegateObserver(3, StateObserver(this, 3)))

        // Unlike the guide screen, this request has no cache check and runs on every
        // onActivityCreated.
        DispatchingConstructor.requestThemeGuides()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enterPage runs once per fragment instance, and the matching leavePage runs in
        // onBackPressed.
        AppNavigator.enterPage(mainActivity)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.official_event_fragment,
                container,
                false
            )

            binding.setShowLoading(true)
            // The items go into a new ArrayList, so changes the adapter makes do not alter the
            // initData list itself.
            binding.items = arrayListOf<TortaNor>()
            binding.items?.addAll(TortaNor.CREATOR.initData)
            binding.setShowEmpty(false)
            // This cast depends on the binding returning the ArrayList assigned just above.
            val officeuialEventAdapter = TortaNorAdapter(binding.items!! as ArrayList<TortaNor>).apply {
                listener = TortaNorClickListener(this@TortaNorFragment)
            }
            binding.recyclerView.adapter = officeuialEventAdapter

        }

        return binding.root
    }

    override fun onBackPressed(flag: Boolean): Boolean {
        // The page is left before the false result goes back to BaseFragment.
        AppNavigator.leavePage(mainActivity, true)
        return false
    }

}
