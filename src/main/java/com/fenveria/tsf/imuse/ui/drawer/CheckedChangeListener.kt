package com.fenveria.tsf.imuse.ui.drawer

import android.widget.CompoundButton
import app.databinding.CheckBoxBinding
import app.databinding.HouseDetailBinding5
import storage.PreferenceStore

/**
 * The type of target depends on mode: HouseDetailBinding5 for 0, CheckBoxBinding for 1, and
 * ImSettingActivity for any other value.
 */
class CheckedChangeListener(private val target: Any,
                            private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val target = target
        when (mode) {
            0 -> {
                (target as HouseDetailBinding5).isParsed = isChecked
            }
            1 -> {
                val cb = target as CheckBoxBinding
                cb.checked = isChecked
            }
            else -> {
                val viewModel = (target as ImSettingActivity).viewModel
                val loginManager = PreferenceStore.instance()
                val preferences = PreferenceStore.preferences(viewModel.app)

                val editor = preferences.edit()
                // The flag is stored as JSON text, "true" or "false", so readers must parse a
                // string rather than call getBoolean.
                editor.putString("key_im_push_switch", loginManager.gson().toJson(isChecked))
                // apply writes the flag in the background and does not block the click.
                editor.apply()
            }
        }
    }

}
