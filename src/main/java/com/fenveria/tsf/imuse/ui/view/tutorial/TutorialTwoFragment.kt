/*
 * Inflates the second tutorial page without attaching it, since attachToRoot is false and the
 * pager adds the view itself.
 */
package com.fenveria.tsf.imuse.ui.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.fenveria.tsf.R

class TutorialTwoFragment : Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) : View {
    // Layout of the second tutorial page.
    val rootView = inflater.inflate(R.layout.layout_tutorial_two, container, false)
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    // The cast throws if the layout's root is any other view type.
    return rootView as ConstraintLayout
  }
}
