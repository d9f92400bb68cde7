/*
 * Keeps a selection set in step with the row checkboxes of two push lists and updates the toolbar
 * remove action to match. Kind 0 works on a NotificationPushAdapter inside ImNotificationActivity.
 * Any other kind works on a PushAdapter inside PushFragment. Both add or remove the row's push,
 * enable remove only while the set is non-empty, animate the icon alpha and write the set back to
 * the binding.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.animation.ObjectAnimator
import android.widget.CompoundButton
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.media.PushAdapter
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.push.PushFragment

class PushCheckedChangeListener(private val position: Int,
                             private val adapter:RecyclerView.Adapter<*>,
                             private val host: Any,
                             private val kind: Int): CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    when (kind) {
      0 -> {
        val a = adapter as NotificationPushAdapter
        // A position at or past the list end is ignored. A null set on the binding also ends the
        // call with no change.
        if (position < a.pushes.size) {
          val host = host as ImNotificationActivity
          val set = host.binding.favorites ?: return
          val push = a.pushes[position]
          when (isChecked) {
            true -> {
              set.add(push)
            }
            false -> {
              set.remove(push)
            }
          }
          val item = host.binding.toolbar.menu?.findItem(R.id.remove)
          val expanded = host.binding.expanded!!
          // The alpha is 255 when expanded with at least one selected push, 50 when expanded with
          // none, and 0 when not expanded; for example, expanded with 2 selected gives 255.
          val alpha = when {
            expanded && set.size > 0 -> 255
            expanded && set.size <= 0 -> 50
            else -> 0
          }
          item?.isEnabled = set.size > 0
          val animator = ObjectAnimator.ofInt(item?.icon, "alpha", alpha)
          animator.interpolator = FastOutSlowInInterpolator()
          animator.start()
          // The same set instance, already changed in place, goes back through the setter so the
          // binding receives the updated selection.
          host.binding.setFavorites(set)
        }
      }
      else -> {
        val a = adapter as PushAdapter
        if (position < a.pushes.size) {
          val host = host as PushFragment
          val set = host.binding.selected ?: return
          val push = a.pushes[position]
          when (isChecked) {
            true -> {
              set.add(push)
            }
            false -> {
              set.remove(push)
            }
          }
          // Both menu and editMode must be set on the binding, or !! throws.
          host.binding.menu!!.run {
            val item = findItem(R.id.remove)
            val expanded = host.binding.editMode!!
            val alpha = when {
              expanded && set.size > 0 -> 255
              expanded && set.size <= 0 -> 50
              else -> 0
            }
            // Unlike kind 0, item is not null-checked here, so the menu must contain R.id.remove.
            item.isEnabled = set.size > 0
            val animator = ObjectAnimator.ofInt(item.icon, "alpha", alpha)
            animator.interpolator = FastOutSlowInInterpolator()
            animator.start()
          }
          host.binding.selected = set
        }
      }
    }
  }
}
