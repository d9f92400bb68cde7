/*
 * Lists the news entries held by the current Home value in HomeViewModel.zoneIndexData. They are
 * copied into newsList once, on the first inflation, and shown through a NewsListAdapter. A back
 * press always navigates back with true and returns false.
 */
package com.fenveria.tsf.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Home
import com.fenveria.tsf.model.News
import com.fenveria.tsf.ui.customize.BaseFragment
import app.databinding.RecyclerBinding
import app.home.HomeViewModel
import app.news.adapter.NewsListAdapter

class NewsListFragment : BaseFragment() {
    private lateinit var binding: RecyclerBinding
    private val newsList = ArrayList<News>()

    override fun onBackPressed(hasChanged: Boolean): Boolean {
        AppNavigator.navigateBack(mainActivity, true)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.onFragmentCreated(mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.news_list_fragment, container, false)

            // insert items
            (HomeViewModel.zoneIndexData.value as Home?)?.apply {
                news?.apply {
                    val indexData = this
                    // This copy happens only on the first inflation, so recreating the view does
                    // not duplicate the entries.
                    this@NewsListFragment.newsList.addAll(indexData)
                }
            }

            binding.recyclerView.adapter?.apply {
                this.notifyDataSetChanged()
            }

            // set-adapter
            binding.recyclerView.adapter = NewsListAdapter(this@NewsListFragment, newsList)
        }
        return binding.root
    }
}
