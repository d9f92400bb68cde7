/*
 * Callback for a SouvenirFragment whose work depends on kind. When binding detail, it picks the
 * image and the text by MapConfig.language, preferring the _zh fields for "zh-TW" and the _en
 * fields otherwise, each falling back to the other language.
 */
package souvenir

import com.fenveria.tsf.model.Souvenir
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.MapConfig
import app.databinding.SouvenirFragmentBindingImpl
import app.delegate.CallbackDispatcher
import app.dispatch.TypedHandler

/**
 * kind 0 clears and reloads the gift list. Any other kind binds the first souvenir of the gift list to the detail
 * view.
 */
class SouvenirBinder(val fragment: SouvenirFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) {
        val imCheckinTemplate = fragment
        when (kind) {
            0 -> {
                // Clearing the value first is needed because loadGifts sends a request only while
                // giftsLiveData is null.
                imCheckinTemplate.viewModel.giftsLiveData.value = null
                imCheckinTemplate.viewModel.loadGifts()
            }

            else -> {
                // A null or empty list, or a null first element, gives a null souvenir: no image,
                // text or relation request is issued, but the loading flag is still cleared.
                val souvenir = (value as List<*>?)?.firstOrNull() as Souvenir?
                val docString = if (MapConfig.language == "zh-TW") souvenir?.image_zh ?: souvenir?.image_en else souvenir?.image_en ?: souvenir?.image_zh
                if (docString != null) {
                    MuseumUiUtil.loadUrlAsync(docString, cacheFileName = null, imageView = imCheckinTemplate.binding.imageView, callback = CallbackDispatcher(imCheckinTemplate, 25), kind = 6)
                }
                val value = if (MapConfig.language == "zh-TW") souvenir?.content_zh ?: souvenir?.content_en else souvenir?.content_en ?: souvenir?.content_zh
                if (value != null) {
                    // Newlines become <br> so that line breaks survive the HTML rendering in the
                    // WebView.
                    imCheckinTemplate.binding.webview.loadDataWithBaseURL(null, MuseumUiUtil.buildColoredHtml(content = value.replace("\n", "<br>")), "text/html", "utf-8", null)
                }
                if (souvenir != null) {
                    val gId = souvenir.g_id
                    imCheckinTemplate.viewModel.run {
                        // The g_id is sent as a string, and the response goes to a TypedHandler
                        // holding the fragment's poiList and this view model.
                        AppUtils.sendPutRequest("get_gift_relation_ap_id", hashMapOf(Pair("g_id", gId.toString())), TypedHandler(14, imCheckinTemplate.poiList, this))
                    }
                }
                (imCheckinTemplate.binding as SouvenirFragmentBindingImpl).mSouvenir = souvenir
                imCheckinTemplate.binding.setIsLoading(false)
            }
        }
    }
}
