/*
 * Asks for the stamp name a second time and forwards it only when it matches the first entry. The
 * first entry comes in the "firstInputName" argument and is shown in tv_name; on OK both texts are
 * trimmed and compared, and on a match the name goes to the shared companion callback. The close
 * area pops the navigation back stack.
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

import com.fenveria.tsf.imuse.R

import app.delegate.CallbackDispatcher

class StampNameInputAgainDialog : DialogFragment() {

    companion object {
        /**
         * Shared by every instance of this dialog; it must be set before OK is tapped, or reading
         * it throws UninitializedPropertyAccessException.
         */
        lateinit var callback: CallbackDispatcher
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
        return inflater.inflate(R.layout.dialog_stamp_name_input_again, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var et_name = view.findViewById<EditText>(R.id.et_name)!!
        var tv_name = view.findViewById<TextView>(R.id.tv_name)!!
        tv_name.text = arguments?.getString("firstInputName")
        view.findViewById<TextView>(R.id.tv_ok)!!.apply {
            this.setOnClickListener {
                // Label text that is exactly "null" compares as an empty string.
                var input = tv_name.text.toString().trim().let { if (it == "null") "" else it }
                var name = et_name.text.toString().trim()
                // The second entry has to repeat the first one
                if (name != input) {
                    // A mismatch does nothing visible and keeps the dialog open; for example, a
                    // first entry of "Taro " and a second of " Taro" both trim to "Taro" and pass.
                    return@setOnClickListener
                }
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
