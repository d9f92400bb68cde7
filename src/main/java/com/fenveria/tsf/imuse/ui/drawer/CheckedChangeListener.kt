/*
 * Sends a compound button's checked state to one of three targets chosen by mode: it enables a
 * layout binding, copies the state onto a checkbox binding, or saves it as a preference.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.widget.CompoundButton
import app.databinding.CheckBoxBinding
import app.databinding.HouseDetail5Binding
import login.LoginManager

/**
 * The type of target depends on mode: HouseDetail5Binding for 0, CheckBoxBinding for 1, and
 * ImSettingActivity for any other value.
 */
class CheckedChangeListener(private val target: Any,
                            private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val target = target
        when (mode) {
            0 -> {
                (target as HouseDetail5Binding).setEnabled(isChecked)
            }
            1 -> {
                val cb = target as CheckBoxBinding
                cb.setChecked(isChecked)
            }
            else -> {
                val viewModel = (target as ImSettingActivity).viewModel
                val loginManager = LoginManager.getInstance()
                val preferences = loginManager.getPreferences(viewModel.app)

                // The state is stored under key_im_push_switch as the string the login cache's
                // write returns, and apply() updates the in-memory value at once while writing to
                // disk in the background.
                val editor = preferences.edit()
                editor.putString("key_im_push_switch", loginManager.getCache().write(isChecked))
                editor.apply()
            }
        }
    }

}
