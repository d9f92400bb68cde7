/*
 * Shows the questionnaire screen and starts loading its question list. onCreateView inflates the
 * binding only once per fragment instance, and onActivityCreated relies on that binding already
 * existing. onActivityCreated copies the house type from the shared GlobalDataUtil into the view
 * model and shows the progress bar. It then observes liveQAList and sends a getQaList request
 * through a Retrofit service built on the spot. The repository, the live list and the type are
 * handed to HomeSearchKeywordAccess as the request's callback.
 */
package com.fenveria.tsf.ui.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import app.api.IMuseApi
import app.database.HomeSearchKeywordAccess
import app.databinding.QuestionnaireFragmentBinding
import app.event.DelegatingObserver
import app.event.StateObserver
import app.norteza.QuestionnaireViewModel
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class QuestionnaireFragment : BaseFragment() {

    lateinit var binding: QuestionnaireFragmentBinding
    lateinit var viewModel: QuestionnaireViewModel

    override fun onBackPressed(backFromDialog: Boolean): Boolean {
        AppNavigator.goBack(mainActivity, true)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(QuestionnaireViewModel::class.java)

        // Reuses the shared GlobalDataUtil instance, or creates one and stores it so later lookups
        // get the same object.
        val dataUtil: GlobalDataUtil = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })

        val selectedType = dataUtil.houseType
        viewModel.houseType = selectedType

        binding.progressBar.visibility = View.VISIBLE
        viewModel.liveQAList.observe(viewLifecycleOwner, DelegatingObserver(21, StateObserver(this, 22)))

        val listdata = viewModel.liveQAList
        val type = viewModel.houseType
        val repository = viewModel.repository
        // A new HTTP client and Retrofit instance are built on every call; nothing here caches
        // them between screen creations.
        val client: OkHttpClient = ApiClients.createHttpClient()

        val retrofit = Retrofit.Builder()
            .baseUrl(ApiClients.BASE_API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(IMuseApi::class.java)
        // The request parameters come only from the string form of the house type that was just
        // copied into the view model.
        val params = NorteZaApiParams(type.toString()).map()
        // The safe call means that if getQaList returns null, nothing is enqueued and the callback
        // never runs.
        service.getQaList(params)?.enqueue(HomeSearchKeywordAccess(repository, listdata, type))
    }


    // -----------------------------------
    //            Life Circle:  onCreate
    // -----------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---- setup navigator
        AppNavigator.setup(mainActivity)
    }

    // -----------------------------------
    //       Life Cycle: Create View
    // -----------------------------------
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View  {
        // The binding survives view recreation, so later calls return the same root without
        // inflating the layout again; the lines below also make sure the GlobalDataUtil singleton
        // exists.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.questionnaire_fragment, parent, false)
            (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
        }
        return binding.root
    }


}
