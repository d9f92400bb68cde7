/*
 * Shows the stored push entries in a list and lets the user pick and delete them in an edit mode.
 * The binding is built once in onCreateView and reused. onActivityCreated then attaches a view
 * model and observes pushes from the GlobalDataUtil singleton, refilling pushList newest first and
 * keeping the newest entry per type in filterList. The trash menu item toggles edit mode, which
 * animates the save icon, slides the floating button in or out and swaps icon and checkbox on
 * visible rows. Deleting goes through a confirmation dialog from the button or the save item, and
 * back exits edit mode before leaving the page.
 */
package com.fenveria.tsf.ui.push

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PushBinding3
import app.media.LayoutViewModel
import app.media.PushAdapter
import com.google.android.material.checkbox.MaterialCheckBox
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.BR
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.AlphaFadeListener
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil.Companion.dpToPx

class PushFragment : BaseFragment() {
    /**
     * Created once in onCreateView and kept across view recreation; the other callbacks read it
     * and assume it is set.
     */
    lateinit var binding: PushBinding3

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A view model is created only when the binding has none, so the reused binding keeps its
        // first one; with no activity attached it stays null.
        if (binding.viewModel == null) {
            activity?.application?.let {
                binding.viewModel = ViewModelProvider.AndroidViewModelFactory(it).create(LayoutViewModel::class.java)
            }
        }
        // Creates and stores the shared GlobalDataUtil instance if none exists yet; the same
        // expression repeats wherever it is needed.
        val dataUtil = GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }

        // Observing with viewLifecycleOwner stops updates with the view; each emission replaces
        // the whole list.
        dataUtil.refreshPushes().observe(viewLifecycleOwner) {
            with(binding) {
                // A null result empties the list and hides the progress view.
                if (it == null) {
                    pushList.clear()
                    recyclerView.adapter?.notifyDataSetChanged()
                    progressView.visibility = View.GONE
                } else {
                    // Newest first, so the find below picks the latest push of each type.
                    val filtered = it.sortedByDescending{ it.timeStamp }
                    // filterList has seven slots, one per pushType 0 to 6. Slot i takes the first,
                    // hence newest, push of type i, and a type with no push keeps its earlier
                    // value. For example, type 2 pushes stamped 5 and 9 put the one stamped 9 in
                    // slot 2.
                    filterList.forEachIndexed { i, _ ->
                        filtered.find {
                            it.pushType == i
                        }?.let {
                            filterList[i] = it
                        }
                    }
                    // The list is refilled in place rather than replaced, since this same pushList
                    // was handed to the adapter.
                    pushList.clear()
                    pushList.addAll(filtered)
                    // The rows and the loading strip follow, as ChangeDispatcher kind 4 does.
                    recyclerView.adapter?.notifyDataSetChanged()
                    progressView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        AppNavigator.enterPage(mainActivity)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit, menu)
        // Kept on the binding so the item handlers and the delete callback can find itemTrash and
        // itemSave later.
        binding.menu = menu
        menu.apply {
            findItem(R.id.itemTrash)?.let {
                // A missing list counts as empty
                if ((binding.pushList?.size ?: 0) == 0) {
                    // Dimmed and disabled when there is nothing to delete; this runs again
                    // whenever the menu is invalidated, as after a deletion.
                    it.icon?.alpha = 50
                    it.isEnabled = false
                } else {
                    it.icon?.alpha = 255
                    it.isEnabled = true
                }
            }
            findItem(R.id.itemSave)?.let {
                // Save starts fully transparent and disabled; entering edit mode only fades its
                // icon to alpha 50.
                it.icon?.alpha = 0
                it.isEnabled = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // onCreateView can run again when the view is recreated; the existing binding and its root
        // are then returned as is instead of being inflated anew.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.push_fragment, container, false)
            val dataUtil = GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }
            binding.houseType = dataUtil.houseType
            binding.editMode = false
            // selected collects the pushes marked for deletion in edit mode; filterList starts
            // with seven empty Push placeholders.
            binding.selected = arrayListOf()
            binding.filterList = arrayListOf(
                Push(),
                Push(),
                Push(),
                Push(),
                Push(),
                Push(),
                Push()
            )
            binding.apply {
                // pushList must already be non-null here, or the !! throws.
                val adapter = PushAdapter(this@PushFragment, pushList!!)
                recyclerView.adapter = adapter
                recyclerView.apply {
                    // The cast requires the layout to have set a LinearLayoutManager; its
                    // orientation sets the divider direction.
                    val decoration = DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation)
                    addItemDecoration(decoration)
                }
                // Asks for confirmation, then deletes the selected pushes, with the same steps as
                // the itemSave handler.
                fab.setOnClickListener {
                    showDialogWithContext(
                        1,
                        R.string.push_delete_warning_title,
                        R.string.push_delete_warning_msg,
                        object : AppUtils() { override fun onDestroy() {
                        // The deletion runs in the onDestroy override of the callback handed to
                        // the dialog; an empty or null selection does nothing.
                        val dataUtil = GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }
                        val selectedPushes = binding.selected
                        if (!selectedPushes.isNullOrEmpty()) {
                            dataUtil.removePushes(selectedPushes)
                            selectedPushes.clear()
                            // Rebuilding the menu recomputes the trash item state; then, if edit
                            // mode is still on, the trash handler toggles it off.
                            activity?.invalidateOptionsMenu()
                            if (binding.editMode == true) {
                                onOptionsItemSelected(binding.menu!!.findItem(R.id.itemTrash))
                            }
                        }
                    } })
                }
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemTrash -> {
                binding.apply {
                    // Flips edit mode; the rest of this branch reads the new value.
                    editMode = !editMode!!
                    menu!!.findItem(R.id.itemSave).let {
                        // This branch only disables save, on leaving; its icon fades to 50 on
                        // entering and to 0 on leaving.
                        if (!editMode!!) {
                            it.isEnabled = false
                        }
                        ObjectAnimator.ofInt(it.icon, "alpha", if (editMode!!) 50 else 0).apply {
                            interpolator = FastOutSlowInInterpolator()
                            start()
                        }
                    }
                    root.let { rootView ->
                        fab.animate().let {
                            it.alpha(
                                if (binding.editMode!!) 1f else 0f
                            ).interpolator = FastOutSlowInInterpolator()
                            // With a root 800 px tall, a 56 px button and an offset of 32, the
                            // button moves to y 712 in edit mode and to y 800 on leaving.
                            val offset = dpToPx(16f).toInt()
                            // Slide the button into view above the bottom edge, or below it when leaving edit mode
                            it.y(if (binding.editMode!!) (rootView.measuredHeight - fab.measuredHeight - offset).toFloat() else rootView.measuredHeight.toFloat()).start()
                        }
                    }

                    // Leaving edit mode drops the selection.
                    if (!editMode!!) {
                        selected?.clear()
                    }
                    recyclerView.adapter?.let { manifestAdapter ->
                        manifestAdapter as PushAdapter
                        with(recyclerView) {
                            val mag = layoutManager as LinearLayoutManager
                            // Only rows with a laid-out view are found; findViewByPosition returns
                            // null for the rest, which are skipped.
                            for (i in 0 until manifestAdapter.pushes.size) {
                                mag.findViewByPosition(i)?.let {
                                    val imageViewIcon = it.findViewById<ImageView>(R.id.item_push_icon)!!
                                    val checkbox = it.findViewById<MaterialCheckBox>(R.id.item_push_checkbox)!!
                                    // Leaving edit mode unchecks each visible checkbox.
                                    if (!editMode!!) {
                                        checkbox.isChecked = false
                                    }
                                    // Entering edit mode fades the icon out and hands the checkbox
                                    // to AlphaFadeListener; leaving does the reverse.
                                    val hide = if (editMode!!) checkbox else imageViewIcon
                                    val show = if (editMode!!) imageViewIcon else checkbox

                                    val binding = DataBindingUtil.getBinding<ViewDataBinding>(it)
                                    binding?.let {
                                        // Passes the new mode to the row's own binding, if it has
                                        // one.
                                        it.setVariable(BR.editMode, editMode!!)
                                    }
                                    ObjectAnimator.ofFloat(show, "alpha", 0f).apply {
                                        interpolator = FastOutSlowInInterpolator()
                                        addListener(AlphaFadeListener(hide, manifestAdapter, 1))
                                        start()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            R.id.itemSave -> {
                showDialogWithContext(
                    1,
                    R.string.push_delete_warning_title,
                    R.string.push_delete_warning_msg,
                    object : AppUtils() { override fun onDestroy() {
                    val dataUtil = GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }
                    val selectedPushes = binding.selected
                    if (!selectedPushes.isNullOrEmpty()) {
                        dataUtil.removePushes(selectedPushes)
                        selectedPushes.clear()
                        activity?.invalidateOptionsMenu()
                        if (binding.editMode == true) {
                            onOptionsItemSelected(binding.menu!!.findItem(R.id.itemTrash))
                        }
                    }
                } })
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed(event: Boolean): Boolean {
        // In edit mode, back only exits edit mode and returns true; otherwise it leaves the page
        // and returns false.
        if (binding.editMode!!) {
            onOptionsItemSelected(binding.menu!!.findItem(R.id.itemTrash))
            return true
        }
        val main = mainActivity
        AppNavigator.leavePage(main, true)
        return false
    }
}
