/*
 * Shows one news item with an image pager, HTML content and tabs whose style depends on the house
 * type. onCreate sets the platform move transition as the shared-element enter transition.
 * onViewCreated gives the pager, icon, time and title transition names built from the item's a_id,
 * so they can pair with views of the same names on the previous screen. The binding is inflated
 * once and reused. The TabLayoutMediator is detached and replaced on each view creation. Back
 * presses use this class's own shouldRefresh flag, which works like the one in RewardFragment.
 */
package com.fenveria.tsf.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionInflater
import adapters.ImageListAdapter
import com.google.firebase.CommonCallback
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.News
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.NewsDetailBaseBinding
import app.event.MultiplexCallback
import com.google.android.material.tabs.TabLayoutMediator

class NewsDetailFragment : BaseFragment() {
    private lateinit var binding: NewsDetailBaseBinding
    private var tabMediator: TabLayoutMediator? = null

    companion object {
        var shouldRefresh: Boolean = true
    }

    override fun onBackPressed(hasChanged: Boolean): Boolean {
        if (shouldRefresh) {
            AppNavigator.navigateBack(mainActivity, shouldRefresh)
        } else {
            shouldRefresh = true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no context yet, no shared-element transition is set and the fragment appears
        // without one.
        context?.let { ctx ->
            val move = TransitionInflater.from(ctx)
                .inflateTransition(android.R.transition.move)
            sharedElementEnterTransition = move
        }

        AppNavigator.onFragmentCreated(mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.news_detail_fragment,
                container,
                false
            )

            // A missing "news" argument leaves news null, and onViewCreated then skips the pager
            // adapter, the transition names and the web content.
            binding.news = arguments?.getParcelable("news") as News?
            binding.houseType = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).houseType
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Each transition name includes a_id, so two items never share a name. The matching
            // views on the source screen must use the same prefix and id for the transition to
            // run.
            news?.apply {
                // share-elements
                ViewCompat.setTransitionName(
                    binding.imagePager,
                    "newPic_${this.a_id}"
                )

                // The pager shows the item's image list, and clicks on it go to a
                // MultiplexCallback bound to this fragment.
                val adapter = ImageListAdapter(this.image)

                // event - item click
                adapter.apply {
                    listener =
                        MultiplexCallback(
                            this@NewsDetailFragment,
                            22
                        )
                }

                // insert items
                binding.imagePager.apply {
                    this.adapter = adapter
                }

                ViewCompat.setTransitionName(
                    binding.scheduleIcon,
                    "scheduleIcon_${this.a_id}"
                )

                ViewCompat.setTransitionName(
                    binding.createTime,
                    "createTime_${this.a_id}"
                )

                ViewCompat.setTransitionName(
                    binding.title,
                    "title_${this.a_id}"
                )

                // The content is wrapped as it is, '#' included. A null content is passed through
                // as null.
                val content = MuseumUiUtil.buildColoredHtml(
                    8,
                    "white",
                    "333333",
                    this.content
                )

                binding.webView.loadDataWithBaseURL(null,
                    content,
                    "text/html",
                    "utf-8", null
                )
            }

            // keep the content at least as tall as the fragment's view
            contentLayout.apply {
                // The minimum height is taken from the fragment view's height at the moment
                // onViewCreated runs.
                this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.matchConstraintMinHeight = view.height
                }
            }

            // houseType comes from GlobalDataUtil when the view is first inflated. A null value
            // throws here, and any house type not listed falls back to tabDefault.
            when (houseType!!) {
                HouseType.NMNS -> tabNmns
                HouseType.NMMST -> tabNmmst
                HouseType.NTSEC -> tabNtsec
                HouseType.NMMBA -> tabNmmba
                HouseType.NSTM -> tabNstm
                else -> tabDefault
            }.apply {
                    // The old mediator is detached first so the pager is never linked to two tab
                    // layouts. attach needs imagePager to already have an adapter, which is why it
                    // comes after the adapter assignment above.
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(
                        this,
                        imagePager,
                        CommonCallback(16)
                    ).also { it.attach() }
                }
        }
    }
}
