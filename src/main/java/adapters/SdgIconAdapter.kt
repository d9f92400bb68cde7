/*
 * Shows an image row for each goal number, passing each row an image address built from its
 * number. An empty list still yields one row, which binds no text.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SimpleTextBinding

class SdgIconAdapter(private val sdgIndex:ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // An empty list still counts as one row; [3, 12] counts 2.
        return if (sdgIndex.isEmpty()) 1 else sdgIndex.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.sdg_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SimpleTextBinding>(inflater,viewType,parent,false)
        return MenuHolder(this,binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = (holder as MenuHolder).menuListener
        // Skips the lone row counted for an empty list, since there is no number to read.
        if( position < adapter.sdgIndex.size ){
            // Pads to two digits, so 7 becomes 07 and 12 stays 12, and the result goes into the
            // image address.
            val number = "%02d".format(adapter.sdgIndex[position])
            holder.binding.setText("https://cdn.example/images/sdg/en-$number.png")
        }
    }
}
