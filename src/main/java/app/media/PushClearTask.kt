/*
 * Deletes the pushes selected in the push fragment in two steps. Mode 0 saves the selected pushes
 * through the database's second DAO, cancels their notifications, removes them from the global
 * data, and posts a mode 1 task to the main thread. Mode 1 updates the fragment. When the list is
 * empty, it sets the list again and fades the delete icon. In both cases it then triggers the
 * delete menu action and hides the empty view.
 */
package app.media

import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.view.Menu
import android.view.View
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.databinding.PushBinding3
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

class PushClearTask(private val fragment: PushFragment, private val mode: Int) : Function0<Any?> {

    override fun invoke() {
        when (mode) {
            0 -> {
                val secondDao = AppDatabase.instance?.getSecondDao()
                // Skipped when the database or its DAO is absent. The selection must be non-null,
                // or this throws.
                secondDao?.saveAll(fragment.binding.selected!!.toList())
                val context = fragment.mainActivity
                val selectedPushes = fragment.binding.selected!!
                // Throws if the fragment has no main activity at this point.
                val notificationManager = context!!.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                for (push in selectedPushes) {
                    // Each notification is cancelled using the push id as its notification id.
                    notificationManager.cancel(push.id)
                }
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.removePushes(selectedPushes)
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.removePushes(fragment.binding.selected!!)
                // The menu and view changes in mode 1 must run on the main thread.
                AppUtils.runOnMain(PushClearTask(fragment, 1))
            }
            else -> {
                val process1: PushBinding3 = fragment.binding
                val pushList = process1.pushList
                if (pushList != null && pushList.size == 0) {
                    val pushList2 = process1.pushList
                    process1.setPushList(pushList2)
                    val menu: Menu = process1.menu!!
                    val defaultDelete = R.id.action_new_delete
                    val menuItem = menu.findItem(defaultDelete)
                    val icon = menuItem.icon
                    // Animates the drawable's alpha from its current value to 50 on the 0 to 255
                    // scale.
                    val icon2 = ObjectAnimator.ofInt(icon, "alpha", *intArrayOf(50))
                    val interpolator: Interpolator = FastOutSlowInInterpolator()
                    icon2.interpolator = interpolator
                    icon2.start()
                }
                val menu2 = process1.menu!!
                val item = menu2.findItem(R.id.action_new_delete)
                // Passes the delete item to the fragment's own menu handler, as if the user had
                // chosen it.
                fragment.onOptionsItemSelected(item)
                process1.emptyView.visibility = View.GONE
            }
        }
    }
}
