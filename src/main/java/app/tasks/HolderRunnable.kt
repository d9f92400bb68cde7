package app.tasks

import adapters.ItemHolder

/**
 * Posted once a row's picture has arrived: clears the placeholder background set behind the
 * icon at bind time. kind names the row type; event rows are the only one.
 */
class HolderRunnable(private val holder: ItemHolder, private val kind: Int) : Runnable {
    override fun run() {
        holder.binding.iconView.setBackgroundResource(android.R.color.transparent)
    }
}
