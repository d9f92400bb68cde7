/*
 * Turns UI state values into screen updates for the stamp list screen, and the index given at
 * construction picks which stream an instance handles. Index 0 takes a seal: it records the seal
 * id as the view model's selectedIndex, requests that seal's tasks into liveSealTask, and shows
 * either a native header or a WebView page depending on tpc_url. Index 1 fills the task
 * RecyclerView with a StampListAdapter. Any other index looks up the reward state under
 * selectedIndex, which the index 0 branch writes, and styles the two action views from it.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealTask
import com.fenveria.tsf.imuse.api.bean.SealTaskParams
import com.fenveria.tsf.imuse.api.bean.UserSealStatus
import com.fenveria.tsf.imuse.ui.DialogClickListener
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.uistate.UiState
import app.api.ApiClients
import login.LoginManager

class StampListObserver(private val activity: StampListActivity,
                        private val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (index) {
            0-> { when (val response = value as UiState<*>) {
                is UiState.Loading -> {
                    // Loading shows the content layout, and both Success and Failure hide it again
                    // at their end.
                    binding.contentLayout.visibility = View.VISIBLE
                }
                is UiState.Success -> {
                    val seal = response.data as Seal?
                    seal?.let { it ->
                        // fetch seal task
                        val viewModel = activity.viewModel
                        // A missing or non-numeric ss_id gives null, which is stored as
                        // selectedIndex and sent as -1 in the task request.
                        val sealId = it.ss_id?.toIntOrNull().also { value ->
                            viewModel.selectedIndex = value
                        }
                        (ApiClients.createImApi()
                            .getSealTasks(SealTaskParams(sealId?:-1).map()) as retrofit2.Call<Any>)
                            .enqueue(SealResponseCallback(viewModel.liveSealTask, viewModel.callback))

                        // A null or blank tpc_url selects the native header in the top layout; any
                        // other value is loaded as a page in the WebView of the bottom layout.
                        if (it.tpc_url.isNullOrBlank()) {
                            with(binding) {
                                topLayout.visibility = View.VISIBLE
                                bottomLayout.visibility = View.GONE

                                // set image
                                it.ss_image?.let {
                                    Glide.with(activity)
                                        .load(it)
                                        .into(iconImage)
                                }

                                // set name
                                it.ss_name?.let {
                                    subtitleText.text = it
                                }

                                // set introduction
                                it.ss_intro?.let {
                                    titleText.text = it
                                }

                                // When name and intro are both missing or blank, the thumbnail and
                                // both text views are hidden, so no empty header is left on
                                // screen.
                                if (it.ss_name.isNullOrBlank() && it.ss_intro.isNullOrBlank()) {
                                    thumbImage.visibility = View.GONE
                                    subtitleText.visibility = View.GONE
                                    titleText.visibility = View.GONE
                                }
                            }
                        }
                        else {
                            with(binding) {
                                topLayout.visibility = View.GONE
                                bottomLayout.visibility = View.VISIBLE

                                // set name
                                it.ss_name?.let {
                                    (extraView as TextView).text = it
                                }

                                // set introduction
                                it.ss_intro?.let {
                                    (profileView as TextView).text = it
                                }

                                // Same rule as the native header: with neither name nor intro, the
                                // buyer image and both text views are hidden.
                                if (it.ss_name.isNullOrBlank() && it.ss_intro.isNullOrBlank()) {
                                    buyerImage.visibility = View.GONE
                                    extraView.visibility = View.GONE
                                    profileView.visibility = View.GONE
                                }

                                val url = it.tpc_url
                                (bottomView as WebView).settings?.apply {
                                    // JavaScript, DOM storage and script-opened windows are
                                    // enabled, and media may play without a tap; the page reaches
                                    // the app through the task_event bridge added below.
                                    javaScriptEnabled = true
                                    mediaPlaybackRequiresUserGesture = false
                                    cacheMode = WebSettings.LOAD_DEFAULT
                                    domStorageEnabled = true
                                    useWideViewPort = true
                                    javaScriptCanOpenWindowsAutomatically = true
                                    loadWithOverviewMode = true
                                    setSupportMultipleWindows(true)

                                    builtInZoomControls = true
                                    displayZoomControls = false

                                    setTextZoom(100)
                                }
                                // clear the web cache when a newer web version is passed in
                                var newVersion = activity.intent.getStringExtra("key_stamp_web_version")?:"0"
                                var oldVersion = LoginManager.getInstance()
                                    .getString(activity, "key_stamp_web_version")?:"0"
                                // A non-numeric version makes toInt throw, and the catch drops the
                                // exception, so the cache is kept and the stored version is not
                                // updated.
                                try {
                                    if (newVersion.toInt() > oldVersion.toInt()) {
                                        val savedPrefs: SharedPreferences.Editor =
                                            LoginManager.getInstance().getPreferences(activity).edit()

                                        savedPrefs.putString(
                                            "key_stamp_web_version",
                                            newVersion
                                        )
                                        // apply writes in the background, so the new version is
                                        // visible in memory at once but reaches disk later.
                                        savedPrefs.apply()

                                        (bottomView as WebView).clearCache(true)
                                    }
                                }
                                catch (err: Exception) {
                                }
                                (bottomView as WebView).webViewClient =
                                    StampWebViewClient(
                                        activity
                                    )
                                (bottomView as WebView).webChromeClient =
                                    StampWebChromeClient(
                                        activity
                                    )
                                (bottomView as WebView).addJavascriptInterface(TaskEventBridge(activity),"task_event")
                                // Blanks every cookie already stored for the URL before the app's
                                // own cookies are set. The cookie string is split on spaces and
                                // each value is cut to empty, so a=1; b=2 is set back as a=; and
                                // b=; one at a time. Any exception here is dropped, and loading
                                // goes on.
                                try {
                                    if (CookieManager.getInstance() != null) {
                                        if (CookieManager.getInstance().getCookie(url) != null) {
                                            var oldCookie = CookieManager.getInstance().getCookie(url)
                                            var ar = oldCookie.split(" ")
                                            for (str in ar) {
                                                var cookie = str.replace(Regex("=.*"),"=;")
                                                CookieManager.getInstance().setCookie(url,cookie)
                                            }
                                        }
                                    }
                                }
                                catch (e: Exception) {
                                }

                                val deviceId = IMuseumApplication.deviceId
                                // Joins in_app, device_id and login_token pairs with semicolons,
                                // then splits them again so each pair is set as its own cookie on
                                // the URL. With no login, the template writes the text null as the
                                // token.
                                val oldCookie = "${"in_app=android;device_id="}${
                                    deviceId
                                };${"login_token="}${
                                    (AppNavigator.getLiveLogin().value as Login?)?.login_token
                                }"
                                val ar = oldCookie.split(";")
                                for (str in ar) {
                                    CookieManager.getInstance().setCookie(url, str)
                                }
                                (bottomView as WebView).loadUrl(url)
                                // Set visible here, but the line after this branch runs next and
                                // hides contentLayout again.
                                contentLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Runs for every Success after either layout branch, including when the seal
                    // is null.
                    binding.contentLayout.visibility = View.GONE
                }
                is UiState.Failure -> {
                    // The dialog's OK button goes to PositiveButtonListener with 3, and its
                    // dismissal goes to DismissListener with 0.
                    val message = response.throwable.message

                    AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(
                            R.string.ok,
                            PositiveButtonListener(
                                activity,
                                3
                            )
                        )
                        .setOnDismissListener(DismissListener(activity, 0))
                        .show()

                    binding.contentLayout.visibility = View.GONE
                }
            }

            }
            1-> {
                when (val response = value as UiState<*>) {
                    is UiState.Loading -> {
                    }
                    is UiState.Success -> {
                        // A null or empty list leaves any adapter already on the RecyclerView in
                        // place.
                        val images = response.data as Collection<*>?
                        if (!images.isNullOrEmpty()) {
                            val adapter = StampListAdapter(
                                activity,
                                activity,
                                response.data as List<SealTask>
                            )
                            (binding.listContainer as RecyclerView).adapter = adapter
                        }
                    }
                    is UiState.Failure -> {
                        // Only shows the message; the list keeps whatever adapter it already had.
                        AlertDialog.Builder(activity)
                            .setMessage(response.throwable.message)
                            .setPositiveButton(R.string.ok, DialogClickListener(4))
                            .show()

                    }
                }
            }
            else-> { // reward state
                when (val response = value as UiState<*>) {
                    is UiState.Loading -> {
                    }
                    is UiState.Success -> {
                        val viewModel = activity.viewModel
                        // While selectedIndex is null this branch does nothing, so reward styling
                        // waits for a seal with a numeric ss_id.
                        val sealId = viewModel.selectedIndex
                        sealId?.let {

                            // The map is keyed by the id as text, so id 7 is looked up as "7". A
                            // missing key gives null, which falls to the empty else branch and
                            // leaves both views unchanged.
                            var userSealStatus = (response.data as HashMap<String, UserSealStatus>).get("${it}")
                            // States 0 and 2 gray out both views and make them unclickable, and 1
                            // makes them black and clickable.
                            when (userSealStatus?.reward_state) {
                                0 -> {
                                    binding.primaryView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color._gainsboro))
                                    binding.primaryView.isClickable = false
                                    binding.secondaryView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color._gainsboro))
                                    binding.secondaryView.isClickable = false
                                }
                                // Click listeners are attached only in this state, with 1 for the
                                // primary view and 2 for the secondary. A later 0 or 2 turns
                                // clicking off but leaves the listeners set.
                                1 -> {
                                    binding.primaryView.setBackgroundColor(Color.BLACK)
                                    binding.secondaryView.setBackgroundColor(Color.BLACK)
                                    binding.primaryView.isClickable = true
                                    binding.secondaryView.isClickable = true

                                    //註冊監聽
                                    binding.primaryView.setOnClickListener(ButtonClickListener(activity, 1))
                                    binding.secondaryView.setOnClickListener(ButtonClickListener(activity, 2))
                                }
                                2 -> {
                                    binding.primaryView.setBackgroundColor(ContextCompat.getColor(activity, R.color._gainsboro))
                                    binding.primaryView.isClickable = false
                                    binding.secondaryView.setBackgroundColor(ContextCompat.getColor(activity, R.color._gainsboro))
                                    binding.secondaryView.isClickable = false
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    is UiState.Failure -> {
                    }
                }
            }
        }
    }
}
