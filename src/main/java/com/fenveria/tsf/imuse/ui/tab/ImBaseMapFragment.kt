/*
 * Hosts a map screen that picks a concrete map fragment at runtime. onCreateView runs first and
 * inflates the layout holding the container, failing early if it is absent. onActivityCreated then
 * reads a serialized House from the arguments into a HouseViewModel, chooses a child map fragment
 * by house type, and places it into that container with the same House under the same key.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.ui.customize.BaseFragment
import app.transport.FragmentHelper

class ImBaseMapFragment : BaseFragment() {

    lateinit var viewModel: HouseViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The provider is scoped to this fragment, so it keeps returning the same HouseViewModel
        // while this fragment's scope lives.
        viewModel = ViewModelProvider(this).get(HouseViewModel::class.java)

        if(arguments != null)
            // The cast targets non-null House, so it throws if the bundle lacks this key.
            viewModel.house = arguments?.getSerializable("key_house_type") as House
        // Type 1 shows the Google map, every other type the default map
        when (viewModel.house?.type){
            // Type 0 and the else branch build the same ImMapFragment, and a null house also lands
            // in else.
            0 -> {
                val fragment = ImMapFragment().apply {
                    arguments = Bundle().apply {
                        // The qualifier resolves viewModel to this host's property, not to a
                        // same-named member of the apply receiver.
                        putSerializable("key_house_type", this@ImBaseMapFragment.viewModel.house)
                    }
                }
                FragmentHelper.getInstance().replaceFragment(this, R.id.container, fragment, "ImMapFragment")
            }
            1 -> {
                val fragment = ImGoogleMapFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_house_type", viewModel.house)
                    }
                }
                FragmentHelper.getInstance().replaceFragment(this, R.id.container, fragment, "ImGoogleMapFragment")
            }
            else -> {
                val fragment = ImMapFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_house_type", this@ImBaseMapFragment.viewModel.house)
                    }
                }
                FragmentHelper.getInstance().replaceFragment(this, R.id.container, fragment, "ImMapFragment")
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_im_base_map, container, false)
        // The layout must contain the map container
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the layout root to be a ConstraintLayout and throws otherwise.
        return view as ConstraintLayout
    }
}
