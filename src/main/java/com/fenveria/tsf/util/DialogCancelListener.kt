/*
 * Turns a dialog cancel into an action chosen by type: 0 and 2 pause a FragmentStepTask, 1 and 3
 * pause a MapNavigationTask, 4 pauses an ActionTask, and any other type cancels a
 * CancelableDialog. A target of a different class throws ClassCastException.
 */
package com.fenveria.tsf.util

import android.content.DialogInterface
import app.features.CancelableDialog
import app.map.MapNavigationTask
import com.fenveria.tsf.ActionTask
import com.fenveria.tsf.imuse.ui.tab.FragmentStepTask

class DialogCancelListener(private val target: Any, private val type: Int) : DialogInterface.OnCancelListener
{
    override fun onCancel(dialog: DialogInterface?)
    {
        when (type)
        {
            0 -> (target as FragmentStepTask).onPause()
            1 -> (target as MapNavigationTask).onPause()
            2 -> (target as FragmentStepTask).onPause()
            3 -> (target as MapNavigationTask).onPause()
            4 -> (target as ActionTask).onPause()
            else -> (target as CancelableDialog).cancel()
        }
    }
}
