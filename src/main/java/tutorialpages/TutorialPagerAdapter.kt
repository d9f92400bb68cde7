/*
 * Feeds the tutorial's ViewPager2 its pages, creating a new fragment whenever the pager asks for a
 * position.
 */
package tutorialpages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialFragment
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialOneFragment
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialThreeFragment
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialTwoFragment

/** The tutorial's three pages, in order. */
class TutorialPagerAdapter(fragment: TutorialFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    /**
     * Any position past 1 gives the third page. With a count of 3 that is only position 2, where
     * TutorialPageChangeCallback shows done.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TutorialOneFragment()
        1 -> TutorialTwoFragment()
        else -> TutorialThreeFragment()
    }
}
