package app.tortanor.ui

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import adapters.NavCallback
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorActivity
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorDetailActivity
import com.fenveria.tsf.model.TortaNor

class TortaNorItemClickHandler(val activity: ImTortaNorActivity) : NavCallback {

    override fun onNavigate(position: Int, extras: FragmentNavigator.Extras) {
        // Throws if the binding has no items, if position is out of range, or if the item at
        // position is not an TortaNor.
        val tortanor = activity.binding.items!![position] as TortaNor
        val intent = Intent(activity, ImTortaNorDetailActivity::class.java)
        intent.putExtra("key_house_type", activity.viewModel.house)
        intent.putExtras(Bundle().apply {
            putParcelable("official event", tortanor)
        })
        activity.startActivity(intent)
    }
}
