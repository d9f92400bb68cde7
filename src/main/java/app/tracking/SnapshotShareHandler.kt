package app.tracking

import android.app.Activity
import android.app.AlertDialog
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment

/**
 * Work run on the UI thread. kind 4 fills the map's floor list once its container is laid out;
 * kind 5 hides the map's place sheet; kind 7 opens where a souvenir is sold, asking which place
 * when there are several; kind 8 and the (fragment, error) form tell the user a snapshot could
 * not be shared.
 */
class SnapshotShareHandler(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    constructor(fragment: ArGuiderFragment, error: Exception) : this(9, fragment, error)

    override fun run() {
        when (kind) {
            4 -> (first as RecyclerView).adapter?.notifyDataSetChanged()
            5 -> (first as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_HIDDEN
            7 -> {
                val pois = (first as List<*>).filterIsInstance<Poi>()
                val fragment = second as SouvenirFragment
                if (pois.size == 1) {
                    SouvenirFragment.openPoi(fragment, pois[0])
                } else if (pois.isNotEmpty()) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setItems(pois.map { it.place_name ?: it.address }.toTypedArray()) { _, which ->
                            SouvenirFragment.openPoi(fragment, pois[which])
                        }
                        .show()
                }
            }
            8 -> Toast.makeText(first as Activity, (second as Exception).message, Toast.LENGTH_LONG).show()
            else -> Toast.makeText((first as ArGuiderFragment).requireContext(), (second as Exception).message, Toast.LENGTH_LONG).show()
        }
    }
}
