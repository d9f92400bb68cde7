/*
 * Shows one event's details: an image pager, date tags, HTML content, a schedule list, SDG icons,
 * house-specific tabs and an audio player. The binding is inflated once. onViewCreated creates the
 * presenter once, binds any event passed in the arguments at once, and also observes
 * EventDetailViewModel's liveEventInfo before requesting loadEventInfo for the id argument.
 * bindEvent fills every view from an EventInfo and can run again, because it releases the previous
 * ExoPlayer and detaches the previous tab mediator before building new ones. setupAudioPlayer sets
 * the playback flags and passes the audio to a background task, and onDestroy releases the player.
 */
package com.fenveria.tsf.ui.event

import android.app.Application
import android.os.Bundle
import android.support.v4.media.StringJoins
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.DispatchClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.fenveria.tsf.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.firebase.CommonCallback
import adapters.DateAdapter
import adapters.ImageListAdapter
import adapters.PoiScheduleAdapter
import adapters.SdgIconAdapter
import app.databinding.PlayerActivityBinding
import app.event.DelegatingObserver
import app.event.EventItemClickHandler
import app.event.PlaybackStateListener
import app.event.SliderLabelFormatter
import app.event.SliderTouchListener
import app.event.StateObserver
import app.event.TaggedViewModel
import app.event.TaskDispatcher
import app.event.TimeSliderListener
import app.house.AudioLangCompanion
import com.google.android.material.tabs.TabLayoutMediator
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.view.EventDetailViewModel
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig

class HomeEventDetailFragment : BaseFragment() {
    lateinit var binding: PlayerActivityBinding

    override fun onBackPressed(transition: Boolean): Boolean {
        var handled = false
        // The back press is consumed only while the zoom view is shown. It then hides the view and
        // returns true, and otherwise returns false.
        if (binding.zoom.isVisible) {
            binding.zoom.isVisible = !binding.zoom.isVisible
            handled = true
        }
        return handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = this.context
        if (context != null) {
            // Uses the platform move transition for shared elements entering this screen, and
            // skips it when no context is attached yet.
            sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_event_detail_fragment, container, false) as PlayerActivityBinding
            binding.setOnClickListener(clickListener)

            binding.showExpand = false
            binding.isMuted = false
            binding.isPlaying = false
            binding.setAudioLang(AudioLangCompanion.current())

            val slider = binding.playerControls.slider
            // Slider listeners are added only on the first inflation, so a reused binding never
            // collects duplicate listeners.
            slider.addOnChangeListener(TimeSliderListener(this, 1)::onValueChange)
            slider.addOnSliderTouchListener(SliderTouchListener(this, 1))
            slider.setLabelFormatter(SliderLabelFormatter(slider, 1))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything below runs only while the presenter is null. Because the binding is reused, a
        // recreated view skips both the argument binding and the observer registration.
        if (binding.presenter == null) {
            val application = activity?.application
            // Without an attached activity, no presenter is created and nothing is bound.
            if (application != null) {
                binding.presenter = ViewModelProvider.AndroidViewModelFactory(application).create(TaggedViewModel::class.java)
                // An event passed in the arguments is bound once its player can be built. Without
                // one, binding waits for the observer registered below.
                val arg_info: EventInfo? = arguments?.run { getParcelable("home_event_info") }
                arg_info?.let { info ->
                    bindEvent(info)
                }

                arguments?.let { bundle ->
                    val id = bundle.getInt("key_event_id")
                    ViewModelProvider(this)[EventDetailViewModel::class.java].run {
                        liveEventInfo.observe(
                            viewLifecycleOwner, DelegatingObserver(
                                1,
                                StateObserver(
                                    this@HomeEventDetailFragment,
                                    1
                                )
                            ))
                        loadEventInfo(id)
                    }
                }
            }
        }
    }


    fun bindEvent(info: EventInfo?) {
        // A null info leaves every view unchanged.
        if (info == null) return

        binding.setEventInfo(info)

        // When MapConfig.isTracking is true, a missing audio or video field is filled with a fixed
        // value, which changes the bound EventInfo object itself.
        if (MapConfig.isTracking && (binding.eventInfo?.audio == null)) {
            binding.eventInfo?.audio = "https://audio.example/upload/audio/Exhibits_Voice_20161124112629963.mp3"
        }
        if (MapConfig.isTracking && (binding.eventInfo?.video == null)) {
            binding.eventInfo?.video = "wKJ9KzGQq0w"
        }

        // Requires at least one zone, because only the first one decides the house type.
        val houseType = info.getHouseType(info.zone[0])
        binding.setHouseType(houseType)

        //change tint color
        val slider = binding.playerControls.slider
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        // The active track colour comes from the house type's logo resource, and the singleton is
        // created beforehand if it is missing.
        val trackColor = MuseumUiUtil.getColorRes(GlobalDataUtil.houseTypeLogoRes(binding.houseType))
        slider.trackActiveTintList = MuseumUiUtil.colorStateList(trackColor)

        //image
        val imageAdapter = ImageListAdapter(info.image).also {
            it.clickListener = EventItemClickHandler(this, info, 0)
        }
        binding.pager.adapter = imageAdapter

        //date tag
        binding.recyclerView.run {
            // The cast requires the layout to give this list a FlexboxLayoutManager, and otherwise
            // it throws.
            val layoutManager = this.layoutManager as FlexboxLayoutManager
            layoutManager.flexDirection = FlexDirection.ROW
            adapter = DateAdapter(info.dates)
        }

        //content
        if (info.content != null) {
            // JavaScript is enabled before the generated HTML is loaded, and with a null base URL
            // the page has no origin for relative links.
            binding.webView.settings.setJavaScriptEnabled(true)
            val html = MuseumUiUtil.buildColoredHtml(
                8,
                "white",
                "333333",
                info.content
            )
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }

        //schedule
        binding.listView.adapter = PoiScheduleAdapter(info.schedule).also {
            it.listener = EventItemClickHandler(this, info, 1)
        }

        //sdg
        if (info.sdg.isNotEmpty()) {
            // The SDG heading and the horizontal icon row appear only when the event has at least
            // one SDG entry.
            binding.nameView.isVisible = true
            binding.gridView.run {
                (layoutManager as LinearLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL)
                adapter = SdgIconAdapter(info.sdg)
            }
        } else {
            binding.nameView.isVisible = false
        }

        //player
        if (binding.eventInfo!!.hasAudio()) {
            binding.presenter?.let { taggedViewModel ->
                //Initialize the player
                val playbackStateListener = PlaybackStateListener(binding, taggedViewModel)
                val application: Application = taggedViewModel.getApplication()
                binding.player?.release()
                val player = ExoPlayer.Builder(application).build()
                binding.player = player
                player.playWhenReady = false
                player.addListener(playbackStateListener)
            }
            // This needs a non-null binding.player, so it depends on the presenter existing when
            // the block above runs.
            setupAudioPlayer(AudioLangCompanion.current())
        }

        let {
            // The tab layout depends on the house type, and any type not listed uses the TSF tabs (ratingView).
            when(binding.houseType) {
                HouseType.NMMBA -> binding.nmmbaTabs
                HouseType.NMMST -> binding.nmmstTabs
                HouseType.NMNS -> binding.nmnsTabs
                HouseType.NSTM -> binding.region
                HouseType.NTSEC -> binding.ntsecTabs
                else -> binding.ratingView
            }
        }.also { tabLayout ->
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                tabLayout,
                binding.pager,
                CommonCallback(16),
            ).also { it.attach() }
        }

        binding.eventInfo?.let { info ->
            ViewCompat.setTransitionName(binding.pager,"eventPic_${info.e_id!!}")
            ViewCompat.setTransitionName(binding.titleView, StringJoins.join("houseName_", info.e_id!!))
            ViewCompat.setTransitionName(binding.hintView,"title_${info.e_id!!}")
            ViewCompat.setTransitionName(binding.recyclerView, StringJoins.join("dateList_", info.e_id!!))
        }
    }

    /**
     * Requires both binding.player and binding.eventInfo to be set, which only bindEvent's audio
     * branch guarantees.
     */
    fun setupAudioPlayer(lang: AudioLang) {
        binding.isPlaying = true
        // The player was built with playWhenReady false, so on the first setup isMuted becomes
        // false.
        binding.isMuted = binding.player!!.playWhenReady
        binding.setAudioLang(lang)

        val audio = binding.eventInfo!!.audio
        AppUtils.runOnMisc(TaskDispatcher(3, audio, binding))
    }

    private val clickListener = DispatchClickListener(this, 3)
    /**
     * Holds the current mediator so that the next bindEvent can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onDestroy() {
        // The guard covers a fragment whose view was never created. Releasing and then clearing
        // the player frees its resources and leaves no reference to a released instance.
        if (this::binding.isInitialized) {
            binding.player?.release()
            binding.player = null
        }
        super.onDestroy()
    }

}
