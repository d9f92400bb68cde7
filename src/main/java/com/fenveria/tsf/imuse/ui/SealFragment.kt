/*
 * Lists every museum as a tappable row. It asks EventListViewModel for the halls of all areas
 * (null area) and rebuilds the rows each time the halls LiveData changes. A tap checks for a
 * stored login at that moment: with one it opens StampAndRewardListActivity, and without one it
 * opens ImLoginActivity with key_from "sealInApp". Either way, the chosen House goes along under
 * key_house_type.
 */
package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampAndRewardListActivity
import com.fenveria.tsf.ui.customize.BaseFragment
import login.LoginManager

/** The portal's seal tab: one entry per museum, each opening that museum's seals (login first). */
class SealFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Scoped to this fragment, so the view model is kept across configuration changes and not
        // shared with other screens.
        val viewModel = ViewModelProvider(this).get(EventListViewModel::class.java)
        viewModel.halls.observe(viewLifecycleOwner) { houses ->
            list.removeAllViews()
            houses?.forEach { house ->
                list.addView(TextView(inflater.context).apply {
                    text = house.title
                    gravity = Gravity.CENTER_VERTICAL
                    minHeight = (56 * resources.displayMetrics.density).toInt()
                    setOnClickListener {
                        val intent = if (LoginManager.getInstance().getLogin(context) != null)
                            Intent(context, StampAndRewardListActivity::class.java)
                        else Intent(context, ImLoginActivity::class.java).putExtra("key_from", "sealInApp")
                        startActivity(intent.putExtra("key_house_type", house))
                    }
                })
            }
        }
        // Runs on every view creation, so coming back to the tab requests the halls again.
        viewModel.load(null)
        return list
    }
}
