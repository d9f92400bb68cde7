/*
 * Routes the keyboard's search action to one of three screens, chosen by action. Action 0 runs a
 * home search, 1 submits the keyword to ImKeywordSearchFragment, and any other value reloads the
 * MapFragment floor list.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.map.loadFloorList
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment

class KeywordEditorActionListener(private val fragment: BaseFragment, private val action: Int):TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Each branch casts fragment to the class it expects and throws if given another. Only
        // IME_ACTION_SEARCH is consumed; other action IDs return false, so the view's default
        // handling runs.
        when(action){
            0->if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val input = (fragment as HomeKeywordSearchFragment).binding!!.searchInput

                fragment.runSearch(input.text.toString())

                return true
            }
            1->if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val input = (fragment as ImKeywordSearchFragment).binding!!.searchInput

                fragment.submitKeyword(input.text.toString())


                return true
            }
            else->if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (fragment as MapFragment).loadFloorList()

                return true
            }
        }


        return false
    }
}
