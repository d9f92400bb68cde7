/*
 * Shows the detail of one TortaNor passed in the fragment arguments: its category tags in a
 * row-wise flex list, its events in a gallery, and its image loaded asynchronously. onCreate sets
 * a move transition for shared elements. onCreateView builds the binding once. onViewCreated gives
 * the cover, title and tag list names built from theme_id, so they can pair with views of the same
 * names on the other screen. On back press it reports a CLOSE action for the theme through the
 * GlobalDataUtil singleton.
 */
package com.fenveria.tsf.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.DispatchClickListener
import androidx.transition.TransitionInflater
import adapters.HouseEventAdapter
import adapters.TagAdapter
import app.databinding.TortaNorBinding
import app.delegate.ComponentDelegate
import app.event.TortaNorEventClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenveria.tsf.R
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyHolder
import com.fenveria.tsf.util.MuseumUiUtil

class TortaNorDetailFragment : BaseFragment() {

    lateinit var binding: TortaNorBinding

    /**
     * Always returns false, leaving the back press unhandled here. binding.event and its theme_id
     * must be non-null, or the !! throws.
     */
    override fun onBackPressed(flag: Boolean): Boolean {
        (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).loadZoneEvents(
            "theme_guide",
            "CLOSE",
            binding.event!!.theme_id!!.toString()
        )
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.run {
            sharedElementEnterTransition = TransitionInflater.from(this)
                .inflateTransition(android.R.transition.move)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated once per instance, so a recreated view reuses the same binding and skips this
        // setup.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate<TortaNorBinding>(inflater, R.layout.official_event_detail_fragment, container, false).also {
                it.houseType = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).houseType
                // Expects a TortaNor under the "official event" argument key. Without one, the !!
                // on the following lines throws.
                it.event = arguments?.getParcelable<TortaNor>("official event")
                it.listView.layoutManager.run {
                    (this as FlexboxLayoutManager).flexDirection = FlexDirection.ROW
                }
                it.listView.adapter = TagAdapter(it.event!!.category)

                it.gallery.adapter = HouseEventAdapter(it.event!!.event).apply {
                    listener = TortaNorEventClickListener(this@TortaNorDetailFragment)
                }
                it.event?.image?.let { url ->
                    LazyHolder.lazyValue
                    MuseumUiUtil.loadUrlAsync(
                        url,
                        null,
                        null,
                        ComponentDelegate(this, 6),
                        14)
                }
                it.actionButton.setOnClickListener(DispatchClickListener(this, 5))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.event?.let {
            // Each name is a fixed prefix plus theme_id; for example, theme 7 gives "eventPic_7".
            // The other screen must use the same names for the move transition to match the views.
            ViewCompat.setTransitionName(binding.coverView, "eventPic_" + it.theme_id!!)
            ViewCompat.setTransitionName(binding.titleView, "title_" + it.theme_id!!)
            ViewCompat.setTransitionName(binding.listView, "eventTags_" + it.theme_id!!)
        }
    }
}
