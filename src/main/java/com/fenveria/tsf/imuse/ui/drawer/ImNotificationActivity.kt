/*
 * Shows a screen listing push notifications, with an edit mode for selecting and deleting entries.
 * onCreate binds the layout and reads an optional House from the intent to colour the toolbar and
 * button. It hands the adapter the list stored in binding.items, observes viewModel.livePush, then
 * loads pushes and logs a screen view. toggleEditMode flips binding.expanded and animates the
 * delete icon, the bottom button and every laid-out row, while binding.favorites holds the rows
 * chosen for deletion. askForDelete shows a confirmation dialog, and onConfirmDelete passes the
 * selection to the DAO, reloads and leaves edit mode through clearEmptyState.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.DelegatingObserver
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.BR
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseumViewModel
import app.db.ConverterHolder
import com.fenveria.tsf.imuse.utils.ShowDialogTask
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.ToolbarListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImNotificationActivity : AppCompatActivity() {
    lateinit var viewModel: PushViewModel
    lateinit var pushViewModel: ImuseumViewModel
    /**
     * The generated binding stores the expanded flag as a nullable Boolean read with !!, so
     * onCreate must set it before any toggle or back press.
     */
    lateinit var binding: ToolbarListBinding


    companion object {
        /**
         * Serves both as the mode argument passed to helpers and as the zero alpha value in
         * animations.
         */
        const val DEFAULT_MODE = 0
    }


    fun askForDelete() {
        val showTask = ShowDialogTask(this,
            this,
            1,
            this.getString(R.string.confirm_delete_title),
            this.getString(R.string.confirm_delete),
            ConfirmDeleteCallback(this, DEFAULT_MODE),
            0)
        // only one dialog at a time
        if (!AppGlobals.isDialogShowing && !isFinishing) {
            // The shared flag is set before the task is posted, so a second call before the dialog
            // appears is turned away; nothing in this class clears it.
            AppGlobals.isDialogShowing = true
            runOnUiThread(showTask)
        }
    }



    fun toggleEditMode() {
        binding.expanded = !binding.expanded!!

        binding.toolbar.menu?.findItem(R.id.delete)?.apply {
            // Leaving edit mode disables the delete item, but entering only fades its icon to
            // alpha 50 and does not change isEnabled.
            if (!binding.expanded!!) isEnabled = false
            ObjectAnimator.ofInt(icon, "alpha", if (binding.expanded!!) 50 else 0).apply {
                interpolator = FastOutSlowInInterpolator()
                start()
            }
        }

        // The button rests 16 scaled units above the bottom edge. With a root height of 1000, a
        // button height of 120 and a scaled margin of 48, entering gives y = 832, and leaving
        // gives y = 1000, just below the view.
        val buttonHeight = MuseumUiUtil.displayScale(16f).toInt()
        with(binding.button.animate()) {
            alpha(if (binding.expanded!!) 1f else DEFAULT_MODE.toFloat())
            setInterpolator(FastOutSlowInInterpolator())
            y(if (binding.expanded!!) (binding.root.measuredHeight -
                    (binding.button.measuredHeight + buttonHeight)).toFloat() else
                binding.root.measuredHeight.toFloat()
            )
            start()
        }

        // Leaving edit mode drops the whole selection.
        if (!binding.expanded!!) binding.favorites?.clear()
        binding.list.adapter?.let { adapter ->
            val pushAdapter = adapter as NotificationPushAdapter
            val lm = binding.list.layoutManager as LinearLayoutManager
            // findViewByPosition returns null for positions that are not laid out, so only
            // attached rows animate and the rest are skipped.
            repeat(pushAdapter.pushes.count()) { index ->
                lm.findViewByPosition(index)?.let {  // getting the layouts to be altered
                    var hidden: View = it.findViewById<ImageView>(R.id.image)!!
                    val check = it.findViewById<MaterialCheckBox>(R.id.check)!!

                    // in edit mode the image fades out for the check box, otherwise the check box fades out for the image
                    if (!binding.expanded!!) check.isChecked = false
                    // In edit mode the image fades out and the check box is revealed. On leaving,
                    // hidden is reassigned to the check box so the image comes back.
                    val revealed: View = if (binding.expanded!!) check else hidden
                    if (!binding.expanded!!) hidden = check

                    val bind = DataBindingUtil.getBinding<ViewDataBinding>(it)
                    // Pushes the mode into the row's own binding so its layout expressions follow
                    // the toggle.
                    bind?.setVariable(BR.editMode, binding.expanded!!)

                    ObjectAnimator.ofFloat(hidden, "alpha", DEFAULT_MODE.toFloat()).apply {
                        interpolator = FastOutSlowInInterpolator()
                        addListener(AlphaFadeListener(revealed, adapter, DEFAULT_MODE))
                        start()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The first back press in edit mode only leaves edit mode and does not finish the
        // activity.
        if (binding.expanded!!) toggleEditMode()
        else super.onBackPressed()
    }



    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_notification)
        viewModel = ViewModelProvider(this).get(PushViewModel::class.java)
        pushViewModel = ViewModelProvider(this@ImNotificationActivity,
            ConverterHolder.viewModelFactory()
        ).get(ImuseumViewModel::class.java)
        (intent.getSerializableExtra("key_house_type") as? House)?.let { viewModel.house = it }
        binding.apply {
            expanded = false
            setFavorites(ArrayList<Push>())
            setItems(ArrayList<Push>())
            // The adapter and binding.items share one list, so whatever fills the items also feeds
            // the adapter.
            list.adapter = NotificationPushAdapter(this@ImNotificationActivity, items!! as ArrayList<Push>)
            val lm = list.layoutManager as LinearLayoutManager
            list.addItemDecoration(DividerItemDecoration(
                list.context,
                lm.orientation))

            button.setOnClickListener(NotificationClickListener(this@ImNotificationActivity, DEFAULT_MODE))

            toolbar.apply {
                this.inflateMenu(R.menu.notification_menu)
                viewModel.house?.let { setBackgroundColor(it.colour_2) }
                    ?: setBackgroundColor(ContextCompat.getColor(this@ImNotificationActivity, R.color.iMu))

                binding.title.text = this@ImNotificationActivity.getString(R.string.notification_title)
                // The frame uses mode 1, while the bottom button uses DEFAULT_MODE.
                frame.setOnClickListener(NotificationClickListener(this@ImNotificationActivity, 1))

                menu.findItem(R.id.confirm_delete)?.let {
                    // if empty list, disable the item
                    if (items?.size ?: 0 == 0) {
                        it.icon?.alpha = 50
                        it.isEnabled = false
                    }

                    // otherwise, enable it
                    else {
                        it.icon?.alpha = 255
                        it.isEnabled = true
                    }
                }

                menu.findItem(R.id.delete)?.let {
                    // The delete item starts fully transparent and disabled until edit mode fades
                    // it in.
                    it.icon?.alpha  = DEFAULT_MODE
                    it.isEnabled = false
                }

                setOnMenuItemClickListener(ListenerAdapter(this@ImNotificationActivity))
            }

            viewModel.house?.let {
                button.backgroundTintList = ColorStateList.valueOf(it.colour_2)
            }

            container.visibility = View.VISIBLE
        }

        viewModel.livePush.observe(
            this,
            DelegatingObserver(4, ActivityDataCallback(this, 0))
        )

        // Loading starts only after the observer is registered, so the first result reaches it.
        viewModel.loadPush()
        addScreenLog(viewModel.house)
    }

    private fun addScreenLog(house: House?) {
        val bundle = Bundle()

        // With no house, the event is still logged with an empty bundle.
        if (house != null) {
            val screenName = "page_notification-" + house.zone_en
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", "ImNotificationActivity")
            bundle.putString("house_zone_en", house.zone_en)
            bundle.putString("house_zone_zh", house.zone_zh)
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    // Confirm Delete, run by the confirm callback of the delete dialog
    fun onConfirmDelete() {
        // Needs favorites set, which onCreate does; toList passes a snapshot of the selection to
        // the DAO's batch delete (saveAll runs the delete adapter).
        AppDatabase.instance?.pushDao()?.saveAll(binding.favorites!!.toList() as List<Push>)
        // The reload is only requested here; clearEmptyState runs as a separate main-thread
        // coroutine and may see the list before the reload finishes.
        viewModel.loadPush()
        CoroutineScope(Dispatchers.Main).launch {
            clearEmptyState()
        }
    }

    private fun clearEmptyState() {
        // When the list is empty, re-setting items refreshes the bindings and fades the confirm
        // icon to alpha 50.
        if (binding.items?.size == 0) {
            binding.setItems(binding.items)
            ObjectAnimator.ofInt(binding.toolbar.menu?.findItem(
                R.id.confirm_delete)?.icon, "alpha", 50).also {
                    obj -> obj.interpolator = FastOutSlowInInterpolator()
                    obj.start()
            }
        }

        // toggleEditMode flips the flag, so this leaves edit mode only when called while expanded.
        toggleEditMode()
        binding.container.visibility = View.GONE
    }

}


// Marks the push as opened and stores it; run from the push list holder when binding
fun markPushOpened(push: Push, holder: PrimaryViewHolder) {
    // Only an unopened push is marked and saved, so binding an already opened row again writes
    // nothing.
    if (push.opened.not()) {
        push.opened = true
        holder.binding.setPush(push)
        AppDatabase.instance?.pushDao()?.savePush(push)
    }

}
