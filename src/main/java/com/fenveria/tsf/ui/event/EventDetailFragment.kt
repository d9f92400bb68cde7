/*
 * Shows one event's details. onCreateView inflates the binding once and fills it from the "event
 * info" argument: image pager, date chips, HTML content, schedule and icon lists, and the slider
 * tint. onViewCreated links the house-specific tab strip to the image pager and sets the
 * shared-element transition names. onActivityCreated then creates the view model, builds an
 * ExoPlayer when the event has audio, and sets up a YouTube fragment when it has video. The
 * binding and player outlive view recreation, so setup runs only once, and the player is released
 * in onDestroy.
 */
package com.fenveria.tsf.ui.event

import androidx.databinding.DataBindingUtil
import app.house.AudioLangCompanion
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.DispatchingCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.DispatchClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import app.databinding.PlayerPageBinding
import app.db.MultiTypeHolder
import app.event.MultiplexCallback
import app.event.PlaybackListener
import app.event.EventSearchViewModel
import app.event.SliderLabelFormatter
import app.event.SliderTouchListener
import app.event.TaskDispatcher
import app.event.TimeSliderListener
import adapters.DateAdapter
import adapters.EventScheduleAdapter
import adapters.ImageListAdapter
import adapters.SdgIconAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.firebase.CommonCallback
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import com.google.android.material.tabs.TabLayoutMediator

class EventDetailFragment : BaseFragment() {

    /**
     * Created in onCreateView, which must run before onViewCreated or onActivityCreated read it;
     * it is kept for the fragment's whole lifetime.
     */
    lateinit var binding : PlayerPageBinding

    val clickListener = DispatchClickListener(this, 1)

    /**
     * Needs a non-null player and eventInfo. onActivityCreated calls it only right after building
     * the player. It then posts a TaskDispatcher holding the event's audio value and the binding
     * to the misc runner.
     */
    fun setAudioLanguage(newLang: AudioLang) {
        binding.isPlaying = true
        binding.isFavorite = binding.player!!.playWhenReady
        binding.setAudioLang(newLang)
        AppUtils.runOnMisc(TaskDispatcher(0, binding.eventInfo!!.audio, binding))
    }

    /**
     * When keepPlaying is true, it leaves through AppNavigator. When it is false, it only resets
     * the flag, so the next back press leaves. It returns false in both cases.
     */
    override fun onBackPressed(isButton: Boolean): Boolean {
        if (keepPlaying){
            AppNavigator.leaveDetailPage(this.mainActivity, keepPlaying)
        } else {
            keepPlaying = true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On a return from the back stack, the existing view tree is handed back unchanged, so
        // listeners are not added a second time.
        if (!::binding.isInitialized){
            binding = DataBindingUtil.inflate(inflater, R.layout.event_detail_fragment, container, false)
            // If the argument is absent, this block is skipped, but the flags and listeners below
            // are still set.
            arguments?.getParcelable<EventInfo>("event info")?.let { info->
                binding.setEventInfo(info)
                // In tracking mode, a missing audio or video is filled with a fixed value, so both
                // media sections get a source.
                if (MapConfig.isTracking) {
                    if (binding.eventInfo?.audio == null) binding.eventInfo?.audio = "https://audio.example/upload/audio/Exhibits_Voice_20161124112629963.mp3"
                    if (binding.eventInfo?.video == null) binding.eventInfo?.video = "wKJ9KzGQq0w"
                }

                // The house type comes from the first zone only; an empty zone list throws here.
                binding.setHouseType(info.getHouseType(info.zone[0]))

                binding.playerControl.timeSlider.apply {
                    // Creates the shared instance lazily before houseTypeLogoRes is read.
                    if (GlobalDataUtil.instance == null) GlobalDataUtil.instance = GlobalDataUtil()
                    val logoId = GlobalDataUtil.houseTypeLogoRes(binding.houseType)
                    val logoColor = MuseumUiUtil.getColorRes(logoId)
                    // The track colour follows the house logo; the !! throws if no colour state
                    // list is returned.
                    trackActiveTintList = MuseumUiUtil.colorStateList(logoColor)!!
                }

                binding.pager.adapter = ImageListAdapter(info.image).also { it.listener = MultiplexCallback(this, 0) }

                binding.photoList.apply { (layoutManager as FlexboxLayoutManager).flexDirection = FlexDirection.ROW }.adapter = DateAdapter(info.dates)
                binding.webView.settings.javaScriptEnabled = true
                // There is no base URL, so the HTML is rendered without one, and JavaScript was
                // enabled just above.
                binding.webView.loadDataWithBaseURL(null, MuseumUiUtil.buildColoredHtml(8, "white", "333333", info.content), "text/html", "utf-8", null)
                binding.gridList.adapter = EventScheduleAdapter(info.schedule).also { it.listener = DispatchingCallback(5, this, info) }

                binding.listView.apply { (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL }.adapter = SdgIconAdapter(info.sdg)
            }

            binding.setOnClickListener(clickListener)
            // Starting state: not seeking, not favourite, not playing, default audio language.
            binding.isSeeking = false
            binding.isFavorite = false
            binding.isPlaying = false
            binding.setAudioLang(AudioLangCompanion.defaultLang())
            binding.playerControl.timeSlider.apply {
                addOnChangeListener(TimeSliderListener(this@EventDetailFragment, 0)::onValueChange)
                addOnSliderTouchListener(SliderTouchListener(this@EventDetailFragment, 0))
                setLabelFormatter(SliderLabelFormatter(this, 0))
            }
        }
        return binding.root
    }

    /**
     * Maps each of five house types to its own tab strip and any other type to tabLayout6.
     * houseType!! throws when no event argument was given.
     */
    private val tabLayout : TabLayout get() = with(binding){
        when(houseType!!){
            HouseType.NMMBA -> tabLayout1
            HouseType.NMMST -> tabLayout2
            HouseType.NMNS  -> tabLayout3
            HouseType.NSTM  -> tabLayout4
            HouseType.NTSEC -> tabLayout5
            else            -> tabLayout6
        }
    }

    private var tabMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again against the same reused pager, so the old mediator is
        // detached first to keep only one attached.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, binding.pager, CommonCallback(16)).also { it.attach() }
        binding.eventInfo?.run {
            // Each name joins a fixed prefix with e_id; for example, e_id 42 gives "eventPic_42".
            // A null e_id throws.
            ViewCompat.setTransitionName(binding.pager, "eventPic_${e_id!!}")
            ViewCompat.setTransitionName(binding.titleText, "houseName_${e_id!!}")
            ViewCompat.setTransitionName(binding.statusText, "title_${e_id!!}")
            ViewCompat.setTransitionName(binding.photoList, "dateList_${e_id!!}")
        }
    }

    /**
     * Assigned elsewhere. Reading it before assignment throws, which is why callers check
     * youTubeReady first.
     */
    lateinit var youTubePlayer : YouTubePlayer
    var youTubeReady = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { sharedElementEnterTransition = TransitionInflater.from(it).inflateTransition(android.R.transition.move) }
        AppNavigator.enterDetailPage(this.mainActivity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A controller survives with the retained binding, so the view model and player are
        // created only on the first pass.
        if (binding.controller == null){
            activity?.application?.let { application ->
                ViewModelProvider.AndroidViewModelFactory(application).create(EventSearchViewModel::class.java).also { controller->
                    binding.controller = controller
                    binding.eventInfo!!.run{
                        if (hasAudio()){
                            PlaybackListener(binding, controller).also {  listener ->
                                binding.player = ExoPlayer.Builder(controller.getApplication<Application>()).build().also {  exo ->
                                    exo.playWhenReady = false
                                    exo.addListener(listener)
                                }
                            }
                            // Loads the default-language audio into the player that was just
                            // built.
                            setAudioLanguage(AudioLangCompanion.defaultLang())
                        }
                    }
                }
            }
        }

        binding.eventInfo?.let {
            if (it.video != null) {
                val key = getString(R.string.google_api_key_media)
                val videoFragment = YouTubePlayerSupportFragment()
                // Queues a TaskDispatcher on the main thread 500 ms later, while initialisation of
                // the video fragment starts at once.
                AppUtils.runOnMainDelayed(TaskDispatcher(1, this, videoFragment), 500)
                videoFragment.initialize(key, MultiTypeHolder(this, it, videoFragment, key, 1))
            }
        }
    }

    override fun onDestroy() {
        // onDestroy can run without a view ever having been inflated, so the guard avoids touching
        // an uninitialised binding.
        if (::binding.isInitialized) binding.player?.release()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Playback resumes after returning from another activity, but only once the YouTube player
        // is ready.
        if (youTubeReady) youTubePlayer.play()
    }

    companion object {
        /**
         * Shared by all instances; it starts true, and onBackPressed resets it to true after a
         * false value.
         */
        var keepPlaying = true
    }
}
