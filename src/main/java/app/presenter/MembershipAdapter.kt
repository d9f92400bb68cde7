/*
 * Supplies a RecyclerView with exactly one row, inflated from the member_fun_list_item layout. Its
 * title comes from a string resource, and its clicks go to MembershipClickListener with action 1,
 * the non-sign-in branch.
 */
package app.presenter

import android.view.ViewGroup
import android.widget.TextView
import com.fenveria.tsf.R
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.ui.membership.MembershipFragment

class MembershipAdapter(
    val fragment: MembershipFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates it straight from
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        // 項目版面資源 id.
        return R.layout.member_fun_list_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val x = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)")
        val v = RewardRemainViewModel(this, x)
        return v

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates RewardRemainViewModel holders.
        val v = holder as RewardRemainViewModel
        // 項目標題字串資源 id.
        v.itemView.findViewById<TextView>(R.id.title)!!.setText(R.string.membership_item_title)
        v.itemView.setOnClickListener(MembershipClickListener(v.adapter.fragment, 1))

    }

}
