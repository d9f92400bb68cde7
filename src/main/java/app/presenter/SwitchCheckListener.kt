package app.presenter

import android.widget.CompoundButton
import app.databinding.HouseDetailBinding5
import app.databinding.SwitchHouseBinding
import app.delegate.CallbackDispatcher
import com.google.android.material.chip.Chip
import com.fenveria.tsf.ui.setting.SettingFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MapConfig

class SwitchCheckListener(
    val target: Any,
    val aType: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        // The target's type follows aType: 0 HouseDetailBinding5, 1 SettingFragment, otherwise
        // Chip; a mismatch throws ClassCastException.
        when(aType) {
            0 -> {

                val b = target as HouseDetailBinding5
                b.setEnabled(isChecked)

            }
            1 -> {

                val f = target as SettingFragment
                (f.binding as SwitchHouseBinding).debugEnabled = isChecked

                val enabled: Boolean = f.binding.debugEnabled!!
                // Writes only on a real change; with null preferences only the in-memory value
                // updates.
                if (MapConfig.pushEnabled != enabled) {
                    MapConfig.pushEnabled = enabled
                    val preferences = AppUtils.preferences
                    if (preferences != null) {
                        preferences.edit().putBoolean("key push enable", enabled).apply()
                    }
                }

            }
            else -> {

                val c = target as Chip

                c.f?.let {
                    val x = it as CallbackDispatcher
                    val p = x.target as com.google.android.material.internal.b
                    val b = if (isChecked) p.a(c) else p.e(c, p.e)
                    if (b) p.d()
                }

                // The chip's own listener runs after the group update.
                c.e?.let {
                    it.onCheckedChanged(button, isChecked)
                }

            }
        }

    }

}
