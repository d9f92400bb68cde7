/*
 * Switches the shared house type and then navigates from one of three event detail screens to the
 * player destination. The constructor stores the house type, source fragment, eid, payload and a
 * type selector, and the work runs in onDestroy. Type 0 expects an EventDetailFragment, type 1 a
 * HomeEventDetailFragment, and any other value a GeofenceDetailFragment. Each branch puts eid
 * under "event nav pid" and an event id under "event nav eid" in a Bundle passed to navigate.
 */
package app.event

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.push.GeofenceDetailFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

class EventNavigationTask : AppUtils {
    private val houseType: HouseType
    private val fragment: BaseFragment
    /**
     * Nullable, but every branch force-unwraps it, so a null eid throws once onDestroy runs.
     */
    private val eid: Int?
    private val data: Any?
    private val type: Int

    constructor(houseType: HouseType, fragment: BaseFragment, eid: Int?, data: Any?, type: Int) {
        this.fragment = fragment
        this.houseType = houseType
        this.eid = eid
        this.data = data
        this.type = type
    }

    override fun onDestroy() {
        when (type) {
            0 -> {
                // The shared instance is created on first use, so changeHouseType never runs on null.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                // The house type is changed before navigating, so the destination sees the new
                // value.
                GlobalDataUtil.instance!!.changeHouseType(houseType)
                // Throws ClassCastException if the fragment passed in is not an
                // EventDetailFragment.
                val navController = (fragment as EventDetailFragment).findNavController()
                val bundle = Bundle().also {
                    it.putInt("event nav pid", eid!!)
                    it.putInt("event nav eid", (data as EventInfo).e_id!!)
                }
                navController.navigate(R.id.playerActivity, bundle)
            }
            1 -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(houseType)
                val navController = (fragment as HomeEventDetailFragment).findNavController()
                val bundle = Bundle().also {
                    it.putInt("event nav pid", eid!!)
                    it.putInt("event nav eid", (data as EventInfo).e_id!!)
                }
                navController.navigate(R.id.playerActivity, bundle)
            }
            else -> {
                // Here the event id is passed directly as an Int
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(houseType)
                // Geofence screens are the only ones that hand over a bare event id instead of an
                // EventInfo.
                val navController = (fragment as GeofenceDetailFragment).findNavController()
                val bundle = Bundle().also {
                    it.putInt("event nav pid", eid!!)
                    it.putInt("event nav eid", data as Int)
                }
                navController.navigate(R.id.playerActivity, bundle)
            }
        }
    }
}
