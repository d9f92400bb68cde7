package app.event

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Keyword
import com.fenveria.tsf.imuse.ui.view.HomeKeywordSearchFragment
import com.fenveria.tsf.imuse.ui.view.ImKeywordSearchFragment
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.ui.mission.RewardListFragment

/**
 * A click on a keyword chip or row searches for that keyword; a click on a reward row opens its
 * detail. type names the screen held in fragment and the kind of item.
 */
class CountdownUrlClickListener(private val type: Int, private val fragment: Any?, private val item: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            5 -> (fragment as HomeKeywordSearchFragment).runSearch((item as Keyword).keyword ?: "")
            6 -> (fragment as HomeKeywordSearchFragment).runSearch(item as String)
            7 -> (fragment as ImKeywordSearchFragment).submitKeyword((item as Keyword).keyword ?: "")
            8 -> (fragment as ImKeywordSearchFragment?)?.submitKeyword(item as String)
            else -> (fragment as RewardListFragment).findNavController().navigate(
                R.id.rewardDetailFragment,
                Bundle().apply { putParcelable("reward data", item as Reward) })
        }
    }
}
