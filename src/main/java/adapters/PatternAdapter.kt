/*
 * Lists AR patterns in ar_pattern_selector_item rows and marks the row at selectedIndex as
 * visible. Each row gets a click listener. The adapter also remembers one binding per position in
 * boundViews.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.util.SparseArray
import app.databinding.ArPatternBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.TabClickListener
import com.fenveria.tsf.model.ArPattern

class PatternAdapter(
    private val patterns: ArrayList<ArPattern>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedIndex = 0
    var listener: PatternListener? = null
    /**
     * Maps each position to the first binding bound there; a later bind of the same position with
     * another holder leaves the stored binding unchanged.
     */
    val boundViews = SparseArray<ArPatternBinding>()

    override fun getItemCount(): Int {
        return patterns.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.ar_pattern_selector_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as DelegateHolder
        val adapter = h.delegate
        val binding = h.binding

        val binder = adapter.boundViews.indexOfKey(position)
        if (binder < 0)
            adapter.boundViews.put(position, binding)

        val obj = adapter.patterns[position]
        binding.setPattern(obj)
        // Only the row whose position equals selectedIndex gets the visible flag; selectedIndex
        // starts at 0, the first pattern.
        binding.setVisible((position == adapter.selectedIndex))

        binding.container.setOnClickListener(TabClickListener(adapter, h, position, obj, 6))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DelegateHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as ArPatternBinding)
    }

}
