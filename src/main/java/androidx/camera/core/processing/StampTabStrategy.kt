package androidx.camera.core.processing

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampAndRewardListActivity
import kotlin.jvm.internal.Ref

/**
 * Kind 3: the tabs of the stamp and reward pages. Page 0 (stamps) keeps its label in stampTab, page 1
 * (rewards and records) in rewardTab, so the activity's tab listener can colour the chosen one.
 */
class StampTabStrategy(@JvmField val stampTab: Any?, @JvmField val kind: Int, @JvmField val host: Any?, @JvmField val rewardTab: Any?) :
    TabLayoutMediator.TabConfigurationStrategy {

    @Suppress("UNCHECKED_CAST")
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = host as StampAndRewardListActivity
        val label = TextView(activity)
        label.gravity = Gravity.CENTER
        label.setText(if (position == 0) R.string.seal_title else R.string.sealin_record_title)
        ((if (position == 0) stampTab else rewardTab) as Ref.ObjectRef<View?>).element = label
        tab.setCustomView(label)
    }
}
