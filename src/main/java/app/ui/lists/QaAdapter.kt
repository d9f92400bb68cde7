/*
 * Lists QA entries by title and makes each row open that entry's link through ActionClickListener.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.QA

class QaAdapter(val context: Context, val qaList: List<QA>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return qaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QaViewHolder
        val qa = qaList[position]
        viewHolder.titleView.text = qa.title
        // The QA is passed as target and the adapter as payload, the reverse of HouseAdapter's
        // order, to match the QA branch's casts.
        viewHolder.itemView.setOnClickListener(
            ActionClickListener(
                ActionClickListener.TYPE_QA,
                qa,
                viewHolder.adapter
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.norteza_row, parent, false)
        return QaViewHolder(this, view)
    }
}
