/*
 * Shows an information step before the stamp name entry: OK follows the navigation action to the
 * name input dialog and the close area goes back one destination. It keeps no state and reads no
 * arguments.
 */
package com.fenveria.tsf.imuse.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.fenveria.tsf.imuse.R

class StampNameInputInfoDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_stamp_name_input_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_ok)!!.apply {
            this.setOnClickListener {
                // The action id has to be defined for the current destination in the navigation
                // graph, otherwise navigate throws IllegalArgumentException.
                findNavController().navigate(R.id.action_stampNameInputInfoDialog_2_stampNameInputDialog)
            }
        }
        view.findViewById<ConstraintLayout>(R.id.btn_close)!!.apply {
            this.setOnClickListener {
                // navigateUp pops this dialog off the back stack.
                findNavController().navigateUp()
            }
        }
    }
}
