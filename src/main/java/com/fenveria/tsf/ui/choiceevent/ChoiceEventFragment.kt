/*
 * Inflates the choice-event layout and obtains a ChoiceEventViewModel once the activity is
 * created.
 */
package com.fenveria.tsf.ui.choiceevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.R
import viewmodels.ChoiceEventViewModel

class ChoiceEventFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.choice_event_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned after configuration changes.
        val viewModel = ViewModelProvider(this).get(ChoiceEventViewModel::class.java)
    }

}
