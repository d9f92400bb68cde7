/*
 * Shows one event's details: images, dates, HTML content, schedule, SDG icons and an optional
 * audio player. onCreateView inflates the binding only once, tints views with the House colour
 * from the arguments and wires the time slider. onActivityCreated then creates the player view
 * model, shows the event passed in the arguments, records a visit and observes view-model updates.
 * showEvent fills the views and builds an ExoPlayer when the event has audio, and updateAudio
 * passes the audio path to a background task. The binding and its player live as long as the
 * fragment, and onDestroy releases the player.
 */
package com.fenveria.tsf.imuse.ui.view

import android.app.Application
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.RecordApiParams
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import app.api.ApiClients
import app.databinding.DetailBinding
import app.event.DelegatingObserver
import app.event.SliderLabelFormatter
import app.event.SliderTouchListener
import app.event.StateObserver
import app.event.TaskDispatcher
import app.event.TimeSliderListener
import adapters.DateAdapter
import adapters.ImageListAdapter
import adapters.SdgIconAdapter
import callback.ApiCallback
import com.google.android.material.tabs.TabLayoutMediator

class ImEventDetailFragment : BaseFragment() {

  lateinit var binding: DetailBinding

  private val backClickListener = View.OnClickListener {
    onBackPressed(true)
  }

  lateinit var viewModel: TortaNorViewModel

  override fun onBackPressed(isClicked: Boolean): Boolean {
    // While the web view is showing, back only hides it (the inner check here always yields GONE)
    // and the fragment is not popped. Both paths return false.
    if (binding.detailWebView.visibility == View.VISIBLE) {
      binding.detailWebView.visibility = if (binding.detailWebView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    } else {
      requireActivity().supportFragmentManager.popBackStack()
    }
    return false
  }

  fun showEvent(info: EventInfo?) {
    if (info == null) return

    binding.eventInfo = info

    if (MapConfig.isTracking) {
      // When tracking is on, missing audio and video are filled with fixed values, so the audio
      // branch below can still run.
      if (binding.eventInfo?.audio == null) binding.eventInfo?.audio = "https://media.example/upload/audio/Exhibits_Voice_20161124112629963.mp3"
      if (binding.eventInfo?.video == null) binding.eventInfo?.video = "wKJ9KzGQq0w"
    }

    binding.house?.colour_2?.let { color ->
      binding.header.slider.setTrackActiveTintList(MuseumUiUtil.colorStateList(color)!!)
    }

    // The image items use listener mode 0 and the schedule items below use mode 1, so one listener
    // type serves both lists.
    binding.pager.adapter = ImageListAdapter(info.image).also {
      it.clickListener = EventDetailItemListener(this, info, 0)
    }

    binding.recyclerView.also {
      (it.layoutManager as FlexboxLayoutManager).setFlexDirection(0)
      it.adapter = DateAdapter(info.dates)
    }

    info.content?.let {
      // JavaScript is enabled before loading, and the HTML is loaded with a null base URL.
      binding.commentList.settings.javaScriptEnabled = true
      val input = MuseumUiUtil.buildColoredHtml(bgColor = "white", textColor = "333333", content = it)
      binding.commentList.loadDataWithBaseURL(null, input, "text/html", "utf-8", null)
    }

    binding.relatedList.adapter = ListAdapter(requireActivity(), info.schedule, binding.house?.colour_2).also {
      it.clickListener = EventDetailItemListener(this, info, 1)
    }

    // The SDG section is shown only for a non-empty list, so an empty list hides the whole layout.
    if (info.sdg.isNotEmpty()) {
      binding.infoLayout.visibility = View.VISIBLE
      binding.itemList.also {
        (it.layoutManager as LinearLayoutManager).orientation = RecyclerView.HORIZONTAL
        it.adapter = SdgIconAdapter(info.sdg)
      }
    } else {
      binding.infoLayout.visibility = View.GONE
    }

    // The empty configure block leaves the tabs untitled, one per pager page, so they act as page
    // dots.
    TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

    // The names embed e_id, so e_id 42 gives "eventPic_42". Shared-element transitions pair views
    // by these names, and a null e_id throws.
    binding.eventInfo?.let { eventInfo ->
      ViewCompat.setTransitionName(binding.pager, "eventPic_${eventInfo.e_id!!}")
      ViewCompat.setTransitionName(binding.titleTv, "houseName_${eventInfo.e_id!!}")
      ViewCompat.setTransitionName(binding.badgeView, "title_${eventInfo.e_id!!}")
      ViewCompat.setTransitionName(binding.recyclerView, "dateList_${eventInfo.e_id!!}")
    }

    val eventInfo = binding.eventInfo
    if (eventInfo?.hasAudio() == true) {

      // playerControls is set in onActivityCreated before showEvent runs there. If it is null, no
      // player is built.
      val playerViewModel: EventDetailViewModel? = binding.playerControls
      if (playerViewModel != null) {
        val listener: Player.Listener = PlayerEventListener(binding, playerViewModel)
        val player = ExoPlayer.Builder(playerViewModel.getApplication<Application>()).build()
        binding.player = player
        // Playback does not start on load. updateAudio copies this flag into the visible state.
        player.playWhenReady = false
        player.addListener(listener)
      }

      // updateAudio dereferences binding.player, which is assigned just above.
      updateAudio(AudioLang.defaultLang())
    }
  }

  fun updateAudio(newAudioLang: AudioLang) {

    binding.setLoading(true)

    // The visible flag follows the player's current playWhenReady.
    binding.setVisible(binding.player!!.playWhenReady)

    binding.setAudioLang(newAudioLang)
    // The path comes from eventInfo.audio whatever language is passed in. The language is only
    // stored on the binding.
    val path = binding.eventInfo!!.audio
    AppUtils.runOnMisc(TaskDispatcher(9, path, binding))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The binding survives view recreation, so playerControls stays set and this setup runs once
    // per fragment.
    if (binding.playerControls == null) {

      val application = activity?.application ?: return
      val playerViewModel = ViewModelProvider.AndroidViewModelFactory(application)
          .create(EventDetailViewModel::class.java)
      binding.playerControls = playerViewModel

      arguments?.getParcelable<EventInfo>("im_event_info")?.let(::showEvent)

      // A visit is recorded only when both the event id and the house zone are known.
      val eventId = binding.eventInfo?.e_id?.toString()
      val zone = binding.house?.zone_en
      if (eventId != null && zone != null) {
        // Only record the visit for a logged-in user
        val login: Login? = AppNavigator.getLoginData().value
        if (login?.login_token != null) {
          @Suppress("UNCHECKED_CAST")
          (ApiClients.createImApi()
              .record(RecordApiParams("event", eventId, zone).map()) as retrofit2.Call<Any?>?)
              ?.enqueue(ApiCallback(26))
        }
      }
      // getInt yields 0 when the key is absent, so loadEventInfo runs whenever arguments exist.
      arguments?.getInt("im_event_id")?.let(playerViewModel::loadEventInfo)

      // Observing with viewLifecycleOwner ties the subscription to the current view.
      playerViewModel.liveEventInfo.observe(
          viewLifecycleOwner,
          DelegatingObserver(13, StateObserver(this, 10)))
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    // The binding is reused when the view is recreated, so the event shown and the player state
    // persist across back-stack returns.
    if (!this::binding.isInitialized) {

      binding = DataBindingUtil.inflate(inflater, R.layout.im_event_detail_fragment, container, false)

      viewModel = ViewModelProvider(this).get(TortaNorViewModel::class.java)

      (arguments?.getSerializable("key_house_type") as? House)?.let { house ->

        binding.house = house
        // colour_2 is an ARGB int. It tints the toolbar, title, action button and progress bar.
        house.colour_2.let {
          val color: ColorStateList = ColorStateList.valueOf(it)
          binding.toolbar.setBackgroundColor(it)
          binding.titleTv.setTextColor(it)
          binding.actionButton.backgroundTintList = color
          binding.header.progressBar.indeterminateTintList = color
        }
      }

      viewModel.event = arguments?.getParcelable<TortaNor>("official event")
      binding.setOnClickListener(backClickListener)

      // All three slider callbacks use mode 3 and receive this fragment or the slider.
      binding.header.slider.also { slider ->
        slider.addOnChangeListener(TimeSliderListener(this, 3))
        slider.addOnSliderTouchListener(SliderTouchListener(this, 3))
        slider.setLabelFormatter(SliderLabelFormatter(slider, 3))
      }

      // The start state is disabled, hidden, not loading and the default audio language, until
      // showEvent and updateAudio change it.
      binding.mEnabled = false
      binding.setVisible(false)
      binding.setLoading(false)
      binding.setAudioLang(AudioLang.defaultLang())
    }

    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The platform move transition animates the shared elements named in showEvent. It is set only
    // when a context is attached.
    context?.let { context ->
      sharedElementEnterTransition = TransitionInflater.from(context)
          .inflateTransition(android.R.transition.move)
    }
  }

  override fun onDestroy() {
    // onDestroy can run without onCreateView having run, hence the check. The player is released
    // and then dropped.
    if (this::binding.isInitialized) {
      binding.player?.release()
      binding.player = null
    }
    super.onDestroy()
  }

}
