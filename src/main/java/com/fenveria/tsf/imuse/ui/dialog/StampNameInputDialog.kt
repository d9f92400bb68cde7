/*
 * Collects the first stamp name entry and hands it to the shared companion callback when OK is
 * tapped, while the close area navigates up. The dialog does not dismiss or navigate after OK, so
 * what follows is left to the callback.
 */
package com.fenveria.tsf.imuse.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import app.binding.DispatchHolder

import com.fenveria.tsf.imuse.R

class StampNameInputDialog : DialogFragment() {

    companion object {
        /**
         * Must be assigned before OK is tapped; an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        lateinit var callback: DispatchHolder
    }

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
        return inflater.inflate(R.layout.dialog_stamp_name_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! turns a missing view id into an immediate NullPointerException.
        var et_name = view.findViewById<EditText>(R.id.et_name)!!
        var tv_name = view.findViewById<TextView>(R.id.tv_name)!!
        view.findViewById<TextView>(R.id.tv_ok)!!.apply {
            this.setOnClickListener {
                // There is no emptiness check: a blank or whitespace-only entry trims to "" and is
                // still passed on.
                var name = et_name.text.toString().trim()
                callback.invokeAfterCallback(name)
            }
        }
        view.findViewById<ConstraintLayout>(R.id.btn_close)!!.apply {
            this.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
