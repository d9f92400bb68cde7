/*
 * Shows one geofence push's HTML content in a web view and wires its action button, building the
 * view only once and handing back the same binding if the view is recreated. onCreateView reads
 * the Push from the arguments, wraps its content in colored HTML and loads it. onBackPressed uses
 * a flag kept in the companion object, so its state is shared by every instance for the life of
 * the process.
 */
package com.fenveria.tsf.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.MuseumUiUtil.Companion.buildColoredHtml
import app.databinding.FragmentGeofenceDetailBinding as PushFragBinding
import app.ui.handlers.ClickDispatcher

class GeofenceDetailFragment : BaseFragment() {

    companion object {
        /**
         * Nothing here sets this back to false, so once any instance has armed it, later back
         * presses on any instance go to the bottom-navigation branch.
         */
        var reminderShown = false
    }

    lateinit var binding: PushFragBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Keeps the first binding and its loaded page when the view is rebuilt, for example after
        // a return from the back stack, instead of inflating and reloading it.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_geofence_detail, container, false
            )
            // If the argument is missing, push stays null and a null contentInfo goes to
            // buildColoredHtml.
            binding.push = arguments?.getParcelable<Push>("key push data")

            val paddingXDp = 8
            val bgColor = "white"
            val contentTextColor = "333333"
            val content =
                buildColoredHtml(paddingXDp, bgColor, contentTextColor, binding.push?.contentInfo)
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            binding.actionButton.setOnClickListener(ClickDispatcher(this, 2))
        }

        return binding.root
    }

    override fun onBackPressed(handled: Boolean): Boolean {
        // The first call only sets the flag; later calls restore the bottom navigation.
        if (reminderShown) {
            AppNavigator.setBottomNavVisible(mainActivity, reminderShown)
        } else {
            reminderShown = true
        }
        return false
    }
}
