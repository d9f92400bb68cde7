/*
 * Opens the official event detail screen for a tapped TortaNor row, first starting a zone event
 * load for the row's theme.
 */
package app.event

import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import adapters.NavCallback
import com.fenveria.tsf.R
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.ui.event.TortaNorFragment
import com.fenveria.tsf.util.GlobalDataUtil

class TortaNorClickListener(@JvmField val fragment: TortaNorFragment) : NavCallback {
    override fun onNavigate(position: Int, extras: FragmentNavigator.Extras) {
        val event = fragment.binding.items!![position] as TortaNor
        // Creates the shared GlobalDataUtil instance on first use so the next line can dereference
        // it.
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        // A null theme_id throws here, before navigation.
        GlobalDataUtil.instance!!.loadZoneEvents("theme_guide", "OPEN", event.theme_id!!.toString())
        fragment.findNavController().navigate(R.id.arg_official_event_detail, Bundle().apply { putParcelable("official event", event) }, null, extras)
    }
}
