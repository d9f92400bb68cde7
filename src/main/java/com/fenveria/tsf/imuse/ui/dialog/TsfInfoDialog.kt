/*
 * Shows a title and text from the arguments with a link label that opens a web page in
 * webviewDialog, plus a close area that navigates back. The label text comes from "urlTitle" or a
 * string resource, and the page address from "url" or a fixed fallback.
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

class TsfInfoDialog : DialogFragment() {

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
        return LayoutInflater.from(context).inflate(R.layout.dialog_tsf_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_title)!!.apply {
            this.text = arguments?.getString("title")
        }
        view.findViewById<TextView>(R.id.tv_content)!!.apply {
            this.text = arguments?.getString("content")
        }
        view.findViewById<TextView>(R.id.tv_ok)!!.apply {
            // Uses the string resource when no urlTitle argument is passed.
            this.text = arguments?.getString("urlTitle") ?: getString(R.string.tsf_guide_info_url_tsf_mode_title)

            this.setOnClickListener { it ->
                var args = Bundle()
                // The listener is set only on tv_ok, so this id check always passes.
                if (it.id == R.id.tv_ok) {
                    // The web dialog gets an empty title, the page address and a source value of 2
                    // in its argument bundle.
                    args.putString("title", "")
                    args.putString("url", arguments?.getString("url") ?: "https://vendor.example/feature-maintenance-modes.html")
                    args.putInt("source", 2)
                    findNavController().navigate(R.id.webviewDialog, args)
                }
            }
        }
        view.findViewById<ConstraintLayout>(R.id.btn_close)!!.apply {
            this.setOnClickListener {
                // navigateUp pops this dialog off the back stack.
                findNavController().navigateUp()
            }
        }
    }

    fun setClickListener(listener: View.OnClickListener) {
    }
}
