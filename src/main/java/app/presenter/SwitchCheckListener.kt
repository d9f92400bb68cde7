/*
 * Reacts to a checked-state change in one of three ways picked by aType. It can mirror the state
 * into a HouseDetail5Binding, store it as the push setting for a SettingFragment, or keep a Chip's
 * parent ChipGroup selection consistent.
 */
package app.presenter

import android.widget.CompoundButton
import app.databinding.HouseDetail5Binding
import app.databinding.SwitchHouseBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.fenveria.tsf.ui.setting.SettingFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MapConfig

class SwitchCheckListener(
    val target: Any,
    val aType: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        // The target's type follows aType: 0 HouseDetail5Binding, 1 SettingFragment, otherwise
        // Chip; a mismatch throws ClassCastException.
        when(aType) {
            0 -> {

                val b = target as HouseDetail5Binding
                b.setEnabled(isChecked)

            }
            1 -> {

                val f = target as SettingFragment
                (f.binding as SwitchHouseBinding).debugEnabled = isChecked

                // The value is read back from the binding. MapConfig and the preferences are
                // written only when it differs from the current push setting, so repeated events
                // cause no writes. With no preferences, only MapConfig changes.
                val enabled: Boolean = f.binding.debugEnabled!!
                if (MapConfig.pushEnabled != enabled) {
                    MapConfig.pushEnabled = enabled
                    val preferences = AppUtils.preferences
                    if (preferences != null) {
                        preferences.edit().putBoolean("key push enable", enabled).apply()
                    }
                }

            }
            else -> {

                // Unchecking the only checked chip of a selection-required group checks it again,
                // while in a single-selection group that case clears all checks. A chip outside a
                // ChipGroup is ignored.
                val c = target as Chip

                // The group update through the public ChipGroup API: a required last chip is
                // checked again, and a single-selection group is cleared.
                (c.parent as? ChipGroup)?.let { p ->
                    if (isChecked) p.check(c.id)
                    else if (p.isSelectionRequired && p.checkedChipIds.all { it == c.id }) c.isChecked = true
                    else if (p.isSingleSelection && p.checkedChipIds.all { it == c.id }) p.clearCheck()
                }

            }
        }

    }

}
