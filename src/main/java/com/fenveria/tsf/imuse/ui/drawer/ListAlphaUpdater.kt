/*
 * Finishes a mode toggle on one of two row lists when an animation ends. For each tracked row view
 * it shows either the remove checkbox or the detail toggle by setting their alpha, and it unchecks
 * the boxes when the mode is off. The owner's type depends on mode: NotificationPushAdapter for 0,
 * PushAdapter for 1, and MainActivity for any other value, whose animator drops all its listeners
 * on cancel.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.animation.Animator
import android.widget.ImageView
import com.google.android.material.checkbox.MaterialCheckBox
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import app.media.PushAdapter

class ListAlphaUpdater(private val owner: Any, private val mode: Int) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            MAIN_LIST -> {
                val adapter = owner as NotificationPushAdapter
                for (iv in adapter.itemViews) {
                    val cb = iv.findViewById<MaterialCheckBox>(R.id.checkbox_push_remove)!!
                    val ib = iv.findViewById<ImageView>(R.id.toggle_push_detail)!!
                    // When expanded is false the checkbox is unchecked, so no selection is left
                    // once it fades to alpha 0; when expanded is true the checkbox becomes opaque
                    // and the toggle transparent.
                    if (!adapter.activity.binding.expanded!!)
                        cb.isChecked = false
                    ib.alpha = if (adapter.activity.binding.expanded!!) 0f else 1f
                    cb.alpha = if (adapter.activity.binding.expanded!!) 1f else 0f
                }
            }
            PUSH_LIST -> {
                val adapter = owner as PushAdapter
                for (iv in adapter.views) {
                    val cb = iv.findViewById<MaterialCheckBox>(R.id.checkbox_push_remove)!!
                    val ib = iv.findViewById<ImageView>(R.id.toggle_push_detail)!!
                    if (!adapter.fragment.binding.editMode!!)
                        cb.isChecked = false
                    ib.alpha = if (adapter.fragment.binding.editMode!!) 0f else 1f
                    cb.alpha = if (adapter.fragment.binding.editMode!!) 1f else 0f
                }
            }
            else -> {}
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            // Only the MainActivity owner reacts to a cancel; the two list modes ignore it.
            MAIN_LIST, PUSH_LIST -> {}
            else -> (owner as MainActivity).animator.removeAllListeners()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    companion object {
        private const val MAIN_LIST = 0
        private const val PUSH_LIST = 1
    }
}
