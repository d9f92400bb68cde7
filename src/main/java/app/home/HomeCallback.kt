/*
 * Acts as a one-argument callback whose meaning is fixed by action. Action 0 fills the banner
 * pager; 1 and 2 hand hot fun keywords or the zone's Home data to TaskDispatcher on the main
 * thread; 3 builds the notice text; every other value switches the screen to a new HouseType. The
 * argument is cast to the type that action expects, so a mismatched action and payload throws
 * ClassCastException. The house switch resets the fragment's bindings, restyles the container,
 * reloads notices, and requests banners and the zone index, whose responses come back through
 * HouseResponseHandler.
 */
package app.home

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.animation.AnimationUtils
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Banner
import com.fenveria.tsf.model.Home
import com.fenveria.tsf.model.News
import com.fenveria.tsf.model.Notice
import com.fenveria.tsf.ui.home.HomeFragment
import app.event.TaskDispatcher
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.R
import java.util.Locale
import java.util.Objects

class HomeCallback(val fragment: HomeFragment, val action: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any {
        when(action){
            0 -> {
                val banners = p0 as Array<Banner>
                AppUtils.gson.toJson(banners)
                fragment.binding.items?.clear()
                fragment.binding.items?.addAll(banners)
                // The tab indicator shows only for two or more banners; a single banner or none
                // hides it.
                fragment.binding.tabLayout.visibility =
                    if (banners.size > 1) View.VISIBLE else View.GONE
                fragment.binding.setLoading(true)
                fragment.binding.pager.adapter?.notifyDataSetChanged()
                fragment.updateElevation()
            }
            1 -> {
                val keywords = p0 as ArrayList<String?>
                // The hot fun keywords and the zone index are shown through runOnMainThread.
                AppUtils.runOnMainThread(TaskDispatcher(27, fragment, keywords))
            }
            2 -> {
                val index = p0 as Home?
                if (index != null) {
                    AppUtils.runOnMainThread(TaskDispatcher(28, fragment, index))
                }
            }
            3 -> {
                val notice = p0 as Notice?
                if (notice != null) {
                    // Notices are read for the house type currently bound, which is the zone set
                    // by the last switch.
                    val list = notice.getNotice(fragment.binding.houseType)
                    if (list != null) {
                        // A null list leaves the header and keyword as they were. An empty list
                        // unselects the header and sets an empty keyword.
                        fragment.binding.headerView.isSelected = list.size > 0
                        if (list.size > 0) {
                            AppUtils.gson.toJson(notice)
                            var keywords = ""
                            // Several notices become numbered lines with no trailing newline, so
                            // contents a and b give "1. a\n2. b". A single notice is written twice
                            // with a run of spaces between.
                            if (list.size > 1) {

                                for ((index, key) in list.withIndex()) {
                                    keywords =
                                        "$keywords${index + 1}. ${key.content}"
                                    if (index < list.size - 1) keywords = "$keywords\n"
                                }
                            } else {
                                keywords = "${list[0].content}                              ${list[0].content}"
                            }
                            AnimationUtils.loadAnimation(fragment.context, R.anim.marquee)
                            fragment.binding.setKeyword(keywords)
                            fragment.binding.notifyPropertyChanged(104)
                        } else {
                            fragment.binding.setKeyword("")
                        }
                        // fails fast if the notice text is missing
                        fragment.binding.keyword!!
                    }
                }
            }
            else -> {
                val houseType = p0 as HouseType
                Objects.toString(fragment.binding.houseType)
                Objects.toString(houseType)
                // Comparing string forms makes a repeat of the current house type a no-op, so none
                // of the reset below or its requests run.
                if (fragment.binding.houseType.toString() != houseType.toString()) {
                    fragment.binding.setHouseType(houseType)
                    val viewModel = fragment.viewModel
                    val zoneIndexData = HomeViewModel.zoneIndexData
                    // Clearing the zone index here lets the get_zone_index check below pass, so
                    // the index is fetched for the new zone instead of the old zone's data being
                    // kept.
                    zoneIndexData.value = null
                    fragment.binding.setShowTabs(true)
                    // The title follows the newly bound house type; a value outside the five
                    // listed falls back to app_name.
                    AppNavigator.updateTitle(fragment.mainActivity, fragment.getString(when(fragment.binding.houseType!!) {
                        HouseType.NTSEC -> R.string.house_ntsec
                        HouseType.NMMST -> R.string.house_nmmst
                        HouseType.NMNS -> R.string.house_nmns
                        HouseType.NMMBA -> R.string.house_nmmba
                        HouseType.NSTM -> R.string.house_nstm
                        else -> R.string.app_name
                    }))
                    var colorId = when(houseType) {
                        HouseType.NTSEC -> R.color.color_20f6aa28
                        HouseType.NMMST -> R.color.color_203395b9
                        HouseType.NMNS -> R.color.color_2000b498
                        HouseType.NMMBA -> R.color.color_20199fde
                        HouseType.NSTM -> R.color.color_20ed4478
                        else -> R.color.color_202196f3
                    }
                    var primaryColor = MuseumUiUtil.getColorRes(colorId)
                    // The container gets a ripple in the zone's color at alpha 32, with no content
                    // or mask drawable.
                    var dRipple = ColorStateList.valueOf(primaryColor).withAlpha(32)
                    var background = RippleDrawable(dRipple, null, null).apply {
                        setOpacity(66)
                    }
                    val elevation = MuseumUiUtil.getDimensionPx(R.dimen.zero_dp)
                    fragment.binding.container.setBackground(background)
                    fragment.binding.pager.setElevation(elevation)
                    fragment.binding.listView.setElevation(elevation)
                    fragment.binding.secondaryList.setElevation(elevation)
                    // Banners are requested only when no banner data is held. The response goes to
                    // HouseResponseHandler with mode 0, and the zone index response uses mode 1.
                    if (HomeViewModel.bannersData.getValue() == null) {
                        AppUtils.sendRequestWithParams("get_banner",
                            hashMapOf("zone" to "$houseType"), HouseResponseHandler(viewModel, houseType, 0))
                    }
                    // The header, keyword, banners and tab items are reset before the new zone's
                    // data arrives, so the old zone's notices and news are not left on screen. Tab
                    // items restart from News.initData.
                    fragment.binding.headerView.isSelected = false
                    fragment.binding.setKeyword(null)
                    viewModel.loadNotice(houseType)
                    fragment.binding.banners?.clear()
                    fragment.binding.listView.adapter?.notifyDataSetChanged()
                    fragment.binding.tabItems?.clear()
                    fragment.binding.tabItems?.addAll(News.initData)
                    fragment.binding.secondaryList.adapter?.notifyDataSetChanged()
                    if (zoneIndexData.getValue() == null) {
                        AppUtils.sendRequestWithParams("get_zone_index",
                            hashMapOf("zone" to "$houseType" ,"lang" to "${Locale.getDefault().language}" ),
                            HouseResponseHandler(viewModel, houseType, 1))
                    }
                }
            }
        }
        return Unit
    }


}
