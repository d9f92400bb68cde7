/*
 * Shows the stamp mission list inside a host activity. It shares the activity-scoped
 * StampMissionData, writing the House from its arguments into it. It checks for the two required
 * views before binding them. Updates to liveData are forwarded to StateObserver for as long as the
 * fragment's view exists.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fenveria.tsf.R
import com.google.common.reflect.MultiRoleCallback
import com.fenveria.tsf.imuse.api.bean.House

class StampMissionListFragment: Fragment()  {

    var binding: MultiRoleCallback? = null
    var missionData: StampMissionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            // Scoped to the activity, so this fragment shares one StampMissionData instance with
            // its host. If there is no activity, missionData stays null and later steps are
            // skipped.
            missionData = ViewModelProvider(this).get(StampMissionData::class.java)
        }
        if (arguments != null) {
            missionData?.apply {
                // Hard cast: if arguments exist but "key_house_type" is missing or not a House,
                // this throws.
                house = arguments?.getSerializable("key_house_type") as House
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_stamp_mission_list, container, false)
        // missingId records the id currently being looked up, so the single throw below names the
        // view that was absent.
        var missingId = R.id.empty_view
        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (titleView != null) {
            missingId = R.id.recycler_view_3fe
            val bodyContainer = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (bodyContainer != null) {
                val root = view as ConstraintLayout
                binding = MultiRoleCallback(root, 6, titleView, bodyContainer)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set binding, which is always the case when it returns
        // normally.
        binding!!.apply {
            (third as RecyclerView).layoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL,
                false)
        }
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // none pile up when the view is recreated.
        missionData?.liveData?.observe(viewLifecycleOwner) {
            app.event.StateObserver(this, 5).invoke(it)
        }
    }
}
