/*
 * Shows the Q&A list in a RecyclerView built in code. It sends getQaList with a null zone,
 * LiveDataCallback posts the answer into a local LiveData, and that LiveData's observer sets a
 * QaAdapter on the list.
 */
package com.fenveria.tsf.imuse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClients
import app.ui.lists.QaAdapter
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.api.bean.QA
import com.fenveria.tsf.ui.customize.BaseFragment

/** The portal's questionnaire tab: the Q&A list (get_qalist) with no house zone, as QAListActivity asks without a house. */
class QuestionnaireFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        // Untyped so that LiveDataCallback can post into it; the observer casts the value back to
        // a list of QA.
        val items = MutableLiveData<Any?>()
        // Tied to the view's lifecycle, so no update arrives after the view is destroyed; a null
        // result leaves the list without an adapter.
        items.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            (it as List<QA>?)?.let { qaList -> list.adapter = QaAdapter(requireContext(), qaList) }
        }
        (ApiClients.createImApi().getQaList(NorteZaApiParams(null).map()) as retrofit2.Call<Any?>?)
            ?.enqueue(LiveDataCallback(items, 3))
        return list
    }
}
