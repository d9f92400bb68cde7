/*
 * Handles the banner list reply by keeping only the banners whose checkShowBanner() returns true.
 * It builds a BannerPagerAdapter from them and attaches it to the home fragment's view pager. The
 * tab layout is linked to the pager before the adapter is set, and its tab views are then made
 * non-clickable and hidden from accessibility.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.View
import com.fenveria.tsf.imuse.api.bean.Banner
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerResponseCallback(val homeFragment: ImHomeFragment) : Callback<IMuseResponse<List<Banner>>> {

    override fun onResponse(call: Call<IMuseResponse<List<Banner>>>, response: Response<IMuseResponse<List<Banner>>>) {
        if (response.isSuccessful && response.body() != null) {
            val bannerResponse = response.body()
            // This stays null when the reply carries no data list, so the adapter is then built
            // with null rather than with an empty list.
            var data : ArrayList<Banner>? = null
            val body = bannerResponse?.data as List<Banner>?
            body?.let {
                data = ArrayList()
                for (item in it) {
                    if (item.checkShowBanner())
                        data!!.add(item)
                }
            }
            homeFragment.tabLayout?.setupWithViewPager(homeFragment.viewPager, false)
            homeFragment.tabAdapter = BannerPagerAdapter(homeFragment,homeFragment.requireActivity(), data)
            homeFragment.viewPager?.setOffscreenPageLimit(5)
            homeFragment.viewPager?.adapter = homeFragment.tabAdapter
            // This runs after the adapter is set, so the loop sees the tabs built from the
            // adapter's pages.
            homeFragment.tabLayout?.let {
                for (index in 0 until it.tabCount) {
                    it.getTabAt(index)?.view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                    it.getTabAt(index)?.view?.isClickable = false
                }
            }

        }
    }

    override fun onFailure(call: Call<IMuseResponse<List<Banner>>>, t: Throwable) {
    }

}
