/*
 * Handles clicks on the keyword search screen: action 0 goes back, and any other action searches
 * with the current input text.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.View

class HomeSearchClickListener(private val fragment: HomeKeywordSearchFragment, private val action: Int):
    View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->fragment.activity?.onBackPressed()
            else->fragment.runSearch(fragment.binding!!.searchInput.text.toString())
        }
    }
}
