/*
 * Acts as one click handler chosen by mode: mode 0 runs the activity's back handling, and any
 * other mode submits the search input's text.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.View

class SearchClickListener(private val fragment: ImKeywordSearchFragment,
                          private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> fragment.activity?.onBackPressed()
            else -> fragment.submitKeyword(fragment.binding!!.searchInput.text.toString())
        }
    }
}
