/*
 * Acts as a callback function that receives loaded home-screen data and updates ImHomeFragment
 * views according to kind. Kind 0 treats the data as notices and fills the scrolling title text,
 * or hides it when there are none. Any other kind treats the data as a theme list: an empty or
 * null list hides the subtitle and recycler, and a non-empty one shows them, sets a horizontal
 * layout and observes the activity loading state. HomeThemeGuideCallback kind 0 then installs the
 * adapter with the same list.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenveria.tsf.imuse.api.bean.NoticeContent
import app.event.FunctionDelegateObserver

class HomeDataCallback(val fragment: ImHomeFragment,
                       val kind: Int) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        when(kind) {
            0 -> {
                // Notice marquee
                val notices = (list as List<NoticeContent>?)
                var notice = ""

                if (notices != null && notices.size > 0) {
                    // Several notices become numbered lines, for example ["A", "B"] gives
                    // "1.A\n2.B".
                    if (notices.size > 1) {
                        for (i in notices.indices) {
                            val index = i + 1
                            notice += "$index." + notices.get(i).content

                            if (i < notices.size - 1) notice += "\n"
                        }
                    }
                    else {
                        val space = "                              "
                        // A single notice is repeated after a run of spaces, so the marquee shows
                        // it twice as it scrolls.
                        notice = "${notices.get(0).content}$space${notices.get(0).content}"
                    }

                    fragment.titleText?.visibility = View.VISIBLE
                    fragment.titleText?.text = notice
                    // A TextView with marquee ellipsizing only scrolls while it is selected.
                    fragment.titleText?.isSelected = true
                }
                else {
                    fragment.titleText?.visibility = View.GONE
                    fragment.titleText?.text = ""
                }
            }

            else -> {
                val themes = list as List<*>?

                if (themes == null || themes.isEmpty()) {
                    fragment.subtitleText?.visibility = View.GONE
                    fragment.recyclerView?.visibility = View.GONE
                }
                else {
                    fragment.subtitleText?.visibility = View.VISIBLE
                    fragment.recyclerView?.visibility = View.VISIBLE
                    fragment.recyclerView?.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    // Each call with a non-empty list registers another observer; the list becomes
                    // the callback's data and the fragment its extra.
                    fragment.activityViewModel.loadingState.observe(fragment.viewLifecycleOwner,
                            FunctionDelegateObserver(13,
                                    HomeThemeGuideCallback(0, list, fragment)))
                }
            }
        }
    }
}
