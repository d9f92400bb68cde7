/*
 * Supplies the pages of a ViewPager banner carousel from a nullable list of Banner records,
 * building each page view on demand and removing it again when the pager destroys it.
 * instantiateItem chooses one of three page forms: a plain image when the banner has no YouTube
 * id, an embedded YouTube player when it has an id but no image, and an image with a visible play
 * badge when it has both. Every click listener gets this adapter, the page position and the
 * banner. openYoutube starts YouTubePlayerActivity for a video id. trackBannerClick logs a
 * Firebase Analytics select event tagged with the fragment's house zone.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.android.volley.toolbox.NetworkImageView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.Banner
import com.fenveria.tsf.imuse.ui.customview.PlayerActionListener
import com.fenveria.tsf.imuse.ui.customview.YouTubePlayerActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.image.ImageLoader

class BannerPagerAdapter(val homeFragment: ImHomeFragment,
                         val activity: FragmentActivity,
                         val banners: ArrayList<Banner>?) : PagerAdapter() {
    /**
     * The cast holds because instantiateItem returns the inflated page view itself as the page
     * key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A null banner list gives zero pages, so instantiateItem is never asked for a position in
     * that case.
     */
    override fun getCount(): Int = banners?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence = ""

    /**
     * Identity comparison works because the key object returned by instantiateItem is the page
     * view.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        val banner = this.banners?.get(position)
        val youtube = banner?.youtube
        var view: RelativeLayout

        // A null or empty YouTube id means an image-only page, so the play badge is hidden below.
        if ((youtube == null) || (youtube.length <= 0)) {
            view = inflater.inflate(R.layout.view_home_banner, container, false) as RelativeLayout
            val imageView = view.findViewById<NetworkImageView>(R.id.imgBanner)!!
            // The empty_bg drawable is the placeholder while the network image loads or if it is
            // missing.
            ImageLoader.getInstance().loadImage(activity, imageView, banners?.get(position)?.image, R.drawable.empty_bg)
            imageView.setOnClickListener(TabClickListener(this, position, homeFragment, banner))
            imageView.contentDescription = homeFragment.getString(R.string.banner_container_description, position.toString())
            val image = view.findViewById<ImageView>(R.id.imgBtnPlay)!!
            image.visibility = View.GONE
        }
        else {
            // The !! holds here: a non-null youtube value could only come from a non-null banner.
            val imageUrl = banner!!.image
            if ((imageUrl == null) || (imageUrl.length == 0)) {
                view = inflater.inflate(R.layout.view_youtube_banner, container, false) as RelativeLayout
                val playerView = view.findViewById<YouTubePlayerView>(R.id.youtubePlayerView)!!
                playerView.addYouTubePlayerListener(PlayerActionListener(youtube, 1))
                // On the player page the whole view takes clicks, while image pages attach their
                // listener to the image; the last argument is 0 here and 1 on the image-with-video
                // page.
                view.setOnClickListener(BannerClickListener(this, youtube, position, banner, 0))
            }
            else {
                view = inflater.inflate(R.layout.view_home_banner, container, false) as RelativeLayout
                val imageView = view.findViewById<NetworkImageView>(R.id.imgBanner)!!
                ImageLoader.getInstance().loadImage(activity, imageView, banners?.get(position)?.image, R.drawable.empty_bg)
                imageView.setOnClickListener(BannerClickListener(this, youtube, position, banner, 1))
                imageView.contentDescription = homeFragment.getString(R.string.banner_container_description, position.toString())
                val image = view.findViewById<ImageView>(R.id.imgBtnPlay)!!
                image.visibility = View.VISIBLE
            }
        }

        // PagerAdapter requires the page to be attached to the container before its key is
        // returned.
        container.addView(view)
        return view
    }

    fun openYoutube(youtube: String) {
        // The video id travels to the player screen as the "youtube_id" extra.
        val intent = Intent(homeFragment.context, YouTubePlayerActivity::class.java)
        intent.putExtra("youtube_id", youtube)
        // CLEAR_TOP together with SINGLE_TOP reuses a player activity already on top of its task
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        homeFragment.startActivity(intent)
    }

    fun trackBannerClick(position: Int, content: String?) {
        val firebaseAnalytics = Firebase.analytics
        val eventParams = Bundle()
        // With no house, the event is still logged, but with an empty parameter bundle.
        val house = homeFragment.house

        if (house != null) {
            eventParams.putString("omni_item_name", "homeTab_banner-${house.zone_en}")
            // For example, position 2, content "abc" and zone_en "North" give item name
            // "homeTab_banner-North" and variant "banner-2-abc"; a null content shows as
            // "banner-2-null".
            eventParams.putString("omni_item_variant", "banner-$position-$content")
            eventParams.putString("house_zone_en", house.zone_en)
            eventParams.putString("house_zone_zh", house.zone_zh)
        }

        firebaseAnalytics.logEvent("omni_select_item", eventParams)
    }
}
