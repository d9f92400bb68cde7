/*
 * Shows one news record of a house. onCreate puts the House and the NewsRecord from the arguments
 * into a view model scoped to this fragment. onViewCreated tints the toolbar, divider, texts and
 * button with the house colour and fills in the record's time and title. It renders the record
 * content as HTML in a WebView and shows a link button only when the record has a non-blank link.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.NewsRecord
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.MainPagerBinding
import app.event.DialogButtonListener

class ImNewsRecordDetailFragment : BaseFragment() {
    lateinit var viewModel: NewsRecordViewModel
    lateinit var binding: MainPagerBinding

    /**
     * Pops the back stack directly and returns false.
     */
    override fun onBackPressed(animated: Boolean): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NewsRecordViewModel::class.java)

        arguments?.also {
            // When arguments exist, both key_house_type and news must be present with these types,
            // or the non-null casts throw.
            viewModel.house = it.getSerializable("key_house_type") as House
            viewModel.newsRecord = it.getSerializable("news") as NewsRecord
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainPagerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        // The fallback colour applies only when house is null, and only while the fragment still
        // has a context.
        viewModel.house?.run {
            toolbar.setBackgroundColor(this.colour_2)
        }?: run {
            context?.let { context ->
                toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.im_text_color))
            }
        }

        val text = getString(R.string.news_list_title)
        binding.footerText.text = text
        binding.frameLayout.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Without a house these views keep the colours set in the layout.
        viewModel.house?.run {
            val color = this.colour_2
            binding.dividerView.setColorFilter(color)
            binding.titleText.setTextColor(color)
            binding.subtitleText.setTextColor(color)
            binding.buttonView.backgroundTintList = ColorStateList.valueOf(color)
        }

        // With no record, nothing below runs and the button keeps its layout visibility.
        viewModel.newsRecord?.run {
            binding.titleText.text = this.timeForShow
            binding.subtitleText.text = this.getTitle()

            val webView = binding.webView
            // Scripts and DOM storage are enabled so the content can run its own JavaScript.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true

            // The content is wrapped as it is, '#' included. Null content gives an empty body.
            val html = MuseumUiUtil.buildColoredHtml(
                8,
                "white",
                "333333",
                this.getContent() ?: ""
            )

            // With a null base URL the page loads as about:blank, so relative URLs in the content
            // have no site to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

            // Both null and whitespace-only links hide the button; for example "  " counts as
            // blank.
            if(this.getLink().isNullOrBlank()) {
                binding.buttonView.visibility = View.GONE
            }else {
                binding.buttonView.visibility = View.VISIBLE
                binding.buttonView.text = this.getLinkTitle()
                // The listener receives the record and this fragment.
                binding.buttonView.setOnClickListener(
                    DialogButtonListener(10, this, this@ImNewsRecordDetailFragment)
                )
            }
        }

    }

}
