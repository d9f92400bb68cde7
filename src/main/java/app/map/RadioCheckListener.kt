/*
 * Stores the user's pick from a RadioGroup into a shared Ref, so any code holding the same Ref
 * sees the latest choice.
 */
package app.map

import android.widget.RadioGroup
import com.fenveria.tsf.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Writes the checked option into [ref]: a Ref.BooleanRef for kind 0, otherwise a Ref.ObjectRef
// that receives the option's code.
class RadioCheckListener(val ref: Serializable, val kind: Int) : RadioGroup.OnCheckedChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (kind == 0) {
            val ref = this.ref as Ref.BooleanRef
            when (checkedId) {
                R.id.filterOnButton -> ref.element = true
                R.id.filterOffButton -> ref.element = false
            }
        } else {
            // The four buttons map to codes "1" to "4", e.g. upDownRadioButton gives "2"; any
            // other id leaves the previous value.
            val ref = this.ref as Ref.ObjectRef<String>
            when (checkedId) {
                R.id.turnRadioButton -> ref.element = "1"
                R.id.upDownRadioButton -> ref.element = "2"
                R.id.frontBackRadioButton -> ref.element = "3"
                R.id.primaryColorLayout -> ref.element = "4"
            }
        }
    }
}
