/*
 * Shows a full-screen maintenance notice whose OK label and close area both end the app through
 * exitApp. onCreate picks a no-title full-screen theme, onCreateView clears the dialog window
 * background so only the inflated layout is drawn, and onViewCreated wires the two listeners.
 * Neither button dismisses the dialog on its own; the whole process ends instead.
 */
package com.fenveria.tsf.imuse.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.fenveria.tsf.imuse.R

import kotlin.system.exitProcess

class MaintenanceDialog : DialogFragment() {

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
        return LayoutInflater.from(context).inflate(R.layout.dialog_maintenance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout without tv_ok or btn_close fail at once with a
        // NullPointerException instead of leaving a dead button.
        view.findViewById<TextView>(R.id.tv_ok)!!.apply {
            this.setOnClickListener {
                exitApp()
            }
        }
        view.findViewById<ConstraintLayout>(R.id.btn_close)!!.apply {
            this.setOnClickListener {
                exitApp()
            }
        }
    }

    // Goes to the home screen, closes the activities and ends the process.
    fun exitApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        activity?.finish()
        activity?.finishAffinity()
        // exitProcess never returns, so the home intent and both finish calls have to be issued
        // before it.
        exitProcess(0)
    }
}
