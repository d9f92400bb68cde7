/*
 * Shows the user-level card and a tabbed pager of child pages, coloured for the House in the
 * "key_house_type" argument. The binding and its pager adapter are built once in onCreateView and
 * reused when the view is recreated. onActivityCreated then reads the House, tints the tabs, card,
 * level text and name background with colour_2, and links the tabs to the pager. It also observes
 * userLevel and the app's login LiveData through MissionFragmentObserver instances built with
 * different second arguments.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.UserLevelBinding
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import app.mission.MissionFragmentObserver
import app.mission.MissionFragmentViewModel
import app.mission.TabSelectedListener
import app.event.FunctionDelegateObserver
import app.alvonix.ReviewPagerAdapter

class MissionFragment : Fragment(){

    var house: House? = null
    lateinit var binding: UserLevelBinding
    lateinit var viewModel: MissionFragmentViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        house = arguments?.getSerializable("key_house_type") as? House

        viewModel = ViewModelProvider(this).get(MissionFragmentViewModel::class.java)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again by the next onActivityCreated.
        viewModel.userLevel.observe(viewLifecycleOwner, FunctionDelegateObserver(25, MissionFragmentObserver(this, 0)))

        house?.run {

            val c = colour_2
            binding.run {

                tabLayout.run {

                    // Unselected tab text takes the house colour and the selected tab's text is
                    // white.
                    setTabTextColors(c, Color.WHITE)
                    addOnTabSelectedListener(TabSelectedListener(c))

                }

                cardView.setCardBackgroundColor(c)
                levelView.setTextColor(c)
                nameView.backgroundTintList = ColorStateList.valueOf(c)

            }

        }

        binding.run {
            // Passing false stops the tabs from rebuilding when the adapter's data set changes.
            tabLayout.setupWithViewPager(viewPager, false)
        }

        AppNavigator.loginLiveData().observe(viewLifecycleOwner, FunctionDelegateObserver(25, MissionFragmentObserver(this, 1)))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding survives onDestroyView, so a returning fragment reuses its existing view
        // hierarchy and pager adapter instead of inflating again.
        if (!::binding.isInitialized) {

            binding = DataBindingUtil.inflate<UserLevelBinding>(inflater, R.layout.fragment_im_mission, container, false).apply {

                viewPager.run {
                    // Built with childFragmentManager, so the pager's pages are child fragments of
                    // this fragment.
                    adapter = ReviewPagerAdapter(this@MissionFragment, childFragmentManager, 2)
                }

            }

        }

        return binding.root

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Because the binding and pager outlive the view, their child views are removed here
        // before the root is handed out again.
        binding.viewPager.removeAllViews()

    }

}
