/*
 * Handles the outcome of home-screen requests and chooses its branch by type. On success, each
 * branch turns shell.data into JSON with the app's Gson, parses it into that branch's model, and
 * posts it to the matching HomeViewModel LiveData; a failed result posts nothing. The zone index
 * and banner branches then call the view model's load method again, whether or not the result
 * succeeded. For the zone index, that call only sends a request while no value is stored.
 */
package app.home

import app.event.TaskDispatcher
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Banner
import com.fenveria.tsf.model.Home
import com.fenveria.tsf.model.Notice
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.ResultCallback

// type: 0 = banners, 1 = zone index, anything else = notice
class HouseResponseHandler(
    val viewModel: HomeViewModel,
    val houseType: HouseType,
    val type: Int): ResultCallback {

    override fun onResult(shell: ResultShell) {
        with (viewModel) {
            val gson: com.google.gson.Gson
            var json: String?
            when (type) {
                1 -> {
                    gson = AppUtils.getGson()
                    // Round-tripping through JSON lets Gson build the typed model from whatever
                    // object data holds.
                    json = gson.toJson(shell.data)
                    if (shell.result) { //成功便傳回
                        val zoneIndex = gson.fromJson(json, Home::class.java)
                        // Any exception while reading or sorting the news is swallowed, so the
                        // zone index is still posted, just unsorted.
                        try {
                            val news = zoneIndex.news
                            // Lists with zero or one entry are already in order, so the sort is
                            // skipped.
                            if (news.size > 1) {
                                news.sortWith(com.airbnb.lottie.parser.moshi.SortOrderComparator(10))
                            }
                        } catch (ignore: Exception) {}
                        // postValue can be called from any thread, and it applies the value on the
                        // main thread later.
                        HomeViewModel.zoneIndexData.postValue(zoneIndex)
                    }
                    loadZoneIndex(houseType)
                }
                0 -> {
                    gson = AppUtils.getGson()
                    json = gson.toJson(shell.data)
                    if (shell.result) { //成功便傳回
                        HomeViewModel.bannersData.postValue(gson.fromJson(json, Array<Banner>::class.java))
                    }
                    loadBanners(houseType)
                }
                else -> {
                    gson = AppUtils.getGson()
                    json = gson.toJson(shell.data)
                    if (shell.result) { //成功便傳回
                        HomeViewModel.noticeData.postValue(gson.fromJson(json, Notice::class.java))
                    }
                }
            }
        }
    }

    override fun onError(e: Exception) {
        with (viewModel) {
            when (type) {
                1 -> {
                    // Zone index and banner failures call the load method again at once, with no
                    // delay.
                    loadZoneIndex(houseType)
                }
                0 -> {
                    loadBanners(houseType)
                }
                else -> {
                    // Notice failures are retried only when the shared flag is set, and the task
                    // is scheduled 5000 ms later.
                    if (HomeViewModel.retryOnError) { //自動重試
                        AppUtils.runOnMiscDelayed(TaskDispatcher(29, viewModel, houseType), 5000)
                    }
                }
            }
        }
    }
}
