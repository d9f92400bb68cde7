/*
 * Loads and lists the missions for the House in the "key_house_type" argument, for the current
 * login if there is one. The binding is created once, with an empty mission list given to both
 * binding.items and MissionAdapter. Each onActivityCreated stores the House in the view model and
 * registers observers on missions and login. It then clears the list, shows loading and enqueues
 * getMissions. MissionCallback writes the result into viewModel.missions, where
 * MissionListObserver picks it up.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import com.fenveria.tsf.R
import com.fenveria.tsf.model.Mission
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import app.databinding.MissionListFragmentBinding
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.MissionParams
import com.fenveria.tsf.model.Login
import app.mission.MissionAdapter
import app.mission.MissionCallback
import app.mission.MissionListObserver
import com.fenveria.tsf.ui.mission.MissionListViewModel
import app.event.FunctionDelegateObserver
import java.util.ArrayList

class MissionListFragment : Fragment() {

    lateinit var binding: MissionListFragmentBinding
    lateinit var viewModel: MissionListViewModel

    /**
     * A snapshot taken at onActivityCreated; the user id for the request is read from it.
     */
    var login: Login? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(MissionListViewModel::class.java)
        viewModel.house = arguments?.getSerializable("key_house_type") as? House
        viewModel.missions.observe(viewLifecycleOwner, FunctionDelegateObserver(26, MissionListObserver(this, 0)))

        // The current value is read before observing so the request below can use it at once; it
        // is null without a login.
        login = AppNavigator.loginLiveData().value
        AppNavigator.loginLiveData().observe(viewLifecycleOwner, FunctionDelegateObserver(26, MissionListObserver(this, 1)))

        binding.run {

            // Each reload starts in the loading state with the content hidden.
            setLoading(true)
            setVisible(false)

        }

        // Empties the list and tells the adapter, so missions from an earlier load are not shown
        // while the new request runs.
        binding.items?.clear()
        binding.recyclerView.adapter?.notifyDataSetChanged()

        viewModel.run {

            val userId = login?.u_id

            val zoneEN = house?.zone_en

            // A user id of -1 means no signed-in user, so the request goes without one
            val em = if (userId != null && userId != -1) {
                // A user id of 42, for example, is sent as the string "42".
                MissionParams(zoneEN, "mission", userId.toString())
            } else {
                MissionParams(zoneEN, "mission")
            }

            val params = em.map()

            // Enqueued asynchronously; MissionCallback delivers the response into the view model's
            // missions LiveData.
            ApiClients.createImApi().getMissions(params).enqueue(MissionCallback(missions))

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (!::binding.isInitialized) {

            binding = DataBindingUtil.inflate<MissionListFragmentBinding>(inflater, R.layout.mission_list_fragment, container, false).apply {

                // items is set on the line above, so the !! on the next line cannot fail here.
                items = ArrayList<Mission>()
                recyclerView.adapter = MissionAdapter(this@MissionListFragment, items!! as ArrayList<Mission>)

                // Matches the state onActivityCreated sets again before every request.
                setLoading(true)
                setVisible(false)

            }

        }

        return binding.root

    }

}
