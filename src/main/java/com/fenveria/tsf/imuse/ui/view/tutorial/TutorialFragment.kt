/*
 * Hosts the tutorial as a ViewPager2 of pages, with a tab strip that shows the position but takes
 * no taps, plus a skip text. onCreateView gathers the root, pager, tabs and skip text into one
 * binding object. onViewCreated then wires the adapter, tabs, page callback and listeners, and
 * onDestroyView drops the binding. A back press moves the pager one page back and is passed on
 * only from the first page. Each method that reads binding needs it set, so a call after
 * onDestroyView and before the next onCreateView throws.
 */
package com.fenveria.tsf.imuse.ui.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.transport.ItemBindingFactory
import com.fenveria.tsf.R
import com.google.android.material.tabs.TabLayout
import com.google.firebase.CommonCallback
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DatePickerDismissListener
import com.fenveria.tsf.ui.customize.BaseFragment
import app.ui.handlers.ClickDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import tutorialpages.TutorialPageChangeCallback
import tutorialpages.TutorialPagerAdapter

class TutorialFragment : BaseFragment() {

  var binding : ItemBindingFactory? = null
  var pagerAdapter : TutorialPagerAdapter? = null

  /**
   * On page 2, for example, this moves to page 1 and returns true so the back press is consumed;
   * on page 0 it returns false and the caller handles back.
   */
  override fun onBackPressed(enabled: Boolean): Boolean {
    return if ((binding!!.second as ViewPager2).currentItem > 0) {
      (binding!!.second as ViewPager2).setCurrentItem((binding!!.second as ViewPager2).currentItem - 1)
      true
    } else {
      false
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) : View {
    val view = inflater.inflate(R.layout.fragment_tutorial, container, false)
    val layout = view as ConstraintLayout
    // Tracks the id of the child being looked up, for the error message.
    var id = R.id.tutorial_pager
    // Children are looked up in the order pager, tabs, skip text; the first one missing leaves its
    // id in id and ends in the exception below.
    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.tutorial_pager)
    if (pager != null) {
      id = R.id.tutorial_tabs
      val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tutorial_tabs)
      if (tabLayout != null) {
        id = R.id.skip_text
        val skipText = ViewBindings.findChildViewById<TextView>(view, R.id.skip_text)
        if (skipText != null) {
          // onViewCreated reads the fields as first the root, second the pager, third the skip
          // text and fourth the tabs.
          binding = ItemBindingFactory(layout, layout, pager, skipText, tabLayout, 3)
          return layout
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding lets the destroyed view hierarchy be released while the fragment itself
    // lives on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding!!) {
      (first as ConstraintLayout).setOnClickListener(DatePickerDismissListener(1))
      pagerAdapter = TutorialPagerAdapter(this@TutorialFragment)
      (second as ViewPager2).adapter = pagerAdapter
      (second as ViewPager2).isUserInputEnabled = true
      // attach builds one tab per adapter page, so tabCount is read only after it.
      val tabLayoutMediator = TabLayoutMediator(fourth as TabLayout, second as ViewPager2, CommonCallback(16))
      tabLayoutMediator.attach()
      val tabCount = (fourth as TabLayout).tabCount
      // For each tab index, the tab view is made non-clickable and hidden from
      // accessibility. A null result skips that tab.
      for (i in 0 until tabCount) {
        (fourth as TabLayout).getTabAt(i)?.view?.setImportantForAccessibility(
          View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        (fourth as TabLayout).getTabAt(i)?.view?.isClickable = false
      }
      (second as ViewPager2).registerOnPageChangeCallback(TutorialPageChangeCallback(this@TutorialFragment))
      (second as ViewPager2).setCurrentItem(0)
      (third as TextView).setOnClickListener(ClickDispatcher(this@TutorialFragment, 15))
    }
  }

}
