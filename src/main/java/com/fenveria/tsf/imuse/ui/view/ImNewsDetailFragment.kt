/*
 * Shows one news item passed in through the fragment arguments, tinted with the colours of the
 * chosen house. onCreate reads the arguments into the NewsViewModel, reports the view to the
 * server when a zone and login token exist, and saves the item to the local database.
 * onViewCreated then reads the same view model to fill the image pager, the date and title, the
 * HTML body and an optional link button. Pressing the link loads its address into the zoom web
 * view, and onBackPressed hides that view before it lets the fragment leave the back stack.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import adapters.ImageListAdapter
import app.api.ApiClients
import app.database.AppDatabaseProvider
import app.databinding.MainPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.News
import com.fenveria.tsf.imuse.api.bean.RecordApiParams
import com.fenveria.tsf.ui.customize.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImNewsDetailFragment : BaseFragment() {
    /**
     * Set in onCreateView; binding below uses the non-null assertion, so reading it before the
     * view is inflated throws.
     */
    var _binding: MainPagerBinding? = null
    val binding get() = _binding!!
    lateinit var viewModel: NewsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        // With no arguments the view model keeps no news, so onViewCreated later stops after the
        // toolbar and colours.
        if (arguments == null)
            return

        viewModel.house = arguments?.getSerializable("key_house_type") as House
        viewModel.news = arguments?.getSerializable("news") as News

        val news = viewModel.news ?: return
        val a_id = news.a_id ?: return
        // a_id is turned to an Int for the database lookup, then back to a String for the record
        // request.
        val nid = a_id.toInt()
        val nids = nid.toString()
        val zone = viewModel.house?.zone_en

        if (zone != null) {
            val token = AppNavigator.loginData().value?.login_token
            if (token != null) {
                val params = RecordApiParams("news", nids, zone)
                // The request is fired and forgotten: both callbacks are empty, so neither success
                // nor failure changes anything here.
                ApiClients.createImApi().record(params.map())?.enqueue(
                    object : Callback<IMuseResponse<JsonElement>?> {
                        override fun onResponse(
                            call: Call<IMuseResponse<JsonElement>?>,
                            response: Response<IMuseResponse<JsonElement>?>
                        ) {
                        }

                        override fun onFailure(call: Call<IMuseResponse<JsonElement>?>, t: Throwable) {
                        }
                    }
                )
            }
        }

        // Store the news locally: update the saved row if there is one, else insert it
        GlobalScope.launch(Dispatchers.IO) {
            val db = AppDatabaseProvider.getDatabase(requireContext().applicationContext)
            val newsDto = db.newsDao().getByANid(nid)
            if (newsDto != null) {
                db.newsDao().update(news)
            } else {
                db.newsDao().insert(news)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MainPagerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        val house = viewModel.house
        if (house != null) {
            // The house colour_2 drives every accent on the screen; the fallback blue applies only
            // to the toolbar.
            toolbar.setBackgroundColor(house.colour_2)
        } else {
            val ctx = context
            if (ctx != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(ctx, R.color.main_blue_2))
            }
        }

        val title = getString(R.string.museum_app_name)
        binding.footerText.setText(title)

        binding.frameLayout.setOnClickListener({
            // The frame acts as a back control and shares onBackPressed's rule: close the zoom
            // view first, else leave.
            onBackPressed(false)
        })

        if (house != null) {
            val color = house.colour_2
            binding.dividerView.setColorFilter(color)
            binding.titleText.setTextColor(color)
            binding.subtitleText.setTextColor(color)
            binding.buttonView.setBackgroundTintList(ColorStateList.valueOf(color))
        }

        val news = viewModel.news ?: return
        val images = news.image
        val pager = binding.pager as ViewPager2

        // The safe cast passes only a real ArrayList; any other value, or null, hides both the
        // pager and the tab row.
        val imgArray: ArrayList<String>? = ((images as? ArrayList<String>))
        if (imgArray != null) {
            if (!imgArray.isEmpty()) {
                val imageListAdapter = ImageListAdapter(imgArray)
                imageListAdapter.clickListener = HomeDataCallback(0, this, imgArray)
                pager.adapter = imageListAdapter

                // The tab setup block is empty, so the tabs only mirror the pager's pages as
                // position dots.
                val mediator = TabLayoutMediator(binding.tabsView, pager) { _, _ -> }
                mediator.attach()

                pager.visibility = View.VISIBLE
                // With one image the pager shows it but the tab row is hidden; two or more images
                // show both.
                if (imgArray.size <= 1) {
                    binding.rootLayout.visibility = View.GONE
                } else {
                    binding.rootLayout.visibility = View.VISIBLE
                }
            } else {
                pager.visibility = View.GONE
                binding.rootLayout.visibility = View.GONE
            }
        } else {
            pager.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
        }

        var dateStr = news.post_time
        if (dateStr != null && !TextUtils.isEmpty(dateStr)) {
            try {
                val originFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // A post_time in the "yyyy-MM-dd HH:mm:ss" form is cut down to its "yyyy-MM-dd"
                // part; if parsing fails the raw text is shown unchanged.
                val date: Date = originFormat.parse(dateStr)

                val newFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                dateStr = newFormat.format(date)
            } catch (e: ParseException) {
            }
        }
        binding.titleText.setText(dateStr)
        binding.subtitleText.setText(news.title)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // loadDataWithBaseURL reads the page as it is, so a '#' (an entity such as "&#39;" or a
        // colour) stays.
        binding.webView.loadDataWithBaseURL(null,
            com.fenveria.tsf.util.MuseumUiUtil.buildColoredHtml(8,
                "white", "333333", news.content),
            "text/html", "utf-8", null
        )

        val link = news.link
        // The button appears only for a non-blank link; its label comes from link_title, which may
        // differ from the link itself.
        if (link != null && !link.isBlank()) {
            val buttonView = binding.buttonView
            buttonView.visibility = View.VISIBLE
            buttonView.setText(news.link_title)
            buttonView.setOnClickListener {
                showZoomPic(news.link)
            }
        } else {
            binding.buttonView.visibility = View.GONE
        }
    }

    // Loads the given address into the zoomable web view
    fun showZoomPic(url: String?) {
        // A null address does nothing, and the view is not made visible here.
        url?.let {
            // Launched on the main dispatcher because WebView settings and loading must happen on
            // the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                binding.zoom.settings.javaScriptEnabled = true
                binding.zoom.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                binding.zoom.settings.useWideViewPort = true
                binding.zoom.settings.loadWithOverviewMode = true
                binding.zoom.settings.builtInZoomControls = true
                binding.zoom.settings.domStorageEnabled = true

                // Lets the loaded page mix HTTP resources into an HTTPS page.
                binding.zoom.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

                binding.zoom.webViewClient = ZoomWebViewClient()

                binding.zoom.loadUrl(it)
            }
        }
    }

    override fun onBackPressed(backPressed: Boolean): Boolean {
        // Since the outer check already found the zoom view visible, the inner choice always sets
        // it to GONE.
        if (binding.zoom.visibility == View.VISIBLE) {
            binding.zoom.visibility =
                if (binding.zoom.visibility == View.VISIBLE) View.GONE else {
                    View.VISIBLE
                }
        } else {
            // The backPressed argument is ignored; the result is always false whichever branch
            // runs.
            requireActivity().supportFragmentManager.popBackStack()
        }
        return false
    }
}
