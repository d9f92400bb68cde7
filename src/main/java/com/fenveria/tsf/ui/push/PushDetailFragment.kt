/*
 * Displays a push detail page with image, HTML content and player controls, and on back press
 * restores parts of the main activity as the arguments ask. onCreate sets a shared-element move
 * transition. onCreateView binds the Push and resets the player flags. onViewCreated gives the
 * image, title and time views transition names keyed by the push id. onActivityCreated creates the
 * PlayerViewModel once, links it to the binding and registers PushDetailLifecycleObserver, which
 * owns the players. setAudioLang needs exoPlayer and push already set on the binding.
 */
package com.fenveria.tsf.ui.push

import app.house.AudioLangCompanion
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.MainActivityAction
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil.Companion.buildColoredHtml
import com.fenveria.tsf.util.AppUtils.Companion.gson
import com.fenveria.tsf.util.AppUtils.Companion.runOnMain
import com.fenveria.tsf.util.AppUtils.Companion.runOnMisc
import app.databinding.PlayerPageBinding2
import app.event.SliderLabelFormatter
import app.event.SliderTouchListener
import app.event.TimeSliderListener
import app.ui.handlers.ClickDispatcher
import app.media.PlayerViewModel
import app.map.DeferredAction

class PushDetailFragment : BaseFragment() {
    lateinit var binding: PlayerPageBinding2
    /**
     * One dispatcher per fragment, reassigned to the binding on every onCreateView.
     */
    val clickListener = ClickDispatcher(this, 3)

    override fun onBackPressed(handled: Boolean): Boolean {
        // Both restore steps come only from the arguments bundle, so with no arguments nothing is
        // restored.
        arguments?.run {
            val ac = mainActivity
            if (getBoolean("key show bottom nav when leave", false)) {
                AppNavigator.setBottomNavVisible(ac, true)
            }
            // A present subtitle is handed to a MainActivityAction that runs on the main thread;
            // an absent key skips it.
            if (getString("key show subtitle when leave") != null) {
                val title = getString("key show subtitle when leave")
                runOnMain(MainActivityAction(ac, title, 0))
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and slider listener setup are skipped on a rebuilt view; everything else
        // below reruns on the kept binding.
        val firstBuild = !this::binding.isInitialized
        if (firstBuild) {
            binding = DataBindingUtil.inflate(inflater, R.layout.push_detail_fragment, container, false)
        }

        // Creates the GlobalDataUtil singleton if none exists yet, then copies its houseType into
        // the binding.
        binding.houseType = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).houseType
        arguments?.run {
            // The value is a ConstraintLayout dimension ratio such as "16:9". The params are
            // changed in place and then set back, so the image view lays itself out again.
            getString("pic ratio")?.let {
                val layoutParams = binding.imageView.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = it
                }
                binding.imageView.layoutParams = layoutParams
            }
            getParcelable<Push>("key push data")?.run {
                binding.push = this
                binding.contentView.apply {
                    // A transparent background lets whatever is behind the web view show through
                    // the HTML.
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)

                    // 63 sits in the same argument position as paddingXDp in
                    // GeofenceDetailFragment. The null colors are left to buildColoredHtml.
                    var content = buildColoredHtml(63, null, null, contentInfo)
                    loadData(content, "text/html", "utf8")
                }
                binding.fullscreen = hasAudio()
                gson.toJson(this)
            }
        }

        // These flags are reset on every onCreateView, so a rebuilt view starts not seeking,
        // unmuted and not playing until later calls change them.
        binding.run {
            onClickListener = clickListener
            seeking = false
            muted = false
            playing = false
            audioLang = AudioLangCompanion.getLastSelected()
            // Listeners are added only on first build because the slider lives on with the kept
            // binding, and adding them again would stack duplicate callbacks.
            if (firstBuild) binding.titleBar.run {
                addSlider.run {
                    addOnChangeListener(TimeSliderListener(this@PushDetailFragment, 6)::onValueChange)
                    addOnSliderTouchListener(SliderTouchListener(this@PushDetailFragment, 6))
                    setLabelFormatter(SliderLabelFormatter(this, 6))
                }
            }
        }

        return binding.root
    }

    /**
     * Marks the binding as playing, copies the player's playWhenReady into muted, stores the
     * language and queues a DeferredAction on the misc runner with the push's audio. A null
     * exoPlayer or push throws NullPointerException.
     */
    fun setAudioLang(lang: AudioLang) {
        binding.run {
            playing = true
            muted = exoPlayer!!.playWhenReady
            binding.audioLang = lang
            runOnMisc(DeferredAction(6, push!!.audio, this))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs on every call. The view model setup below runs only while recordData is null,
        // so a kept binding skips it.
        runOnMain(MainActivityAction(mainActivity, null, 0))

        if (binding.recordData == null) {
            activity?.let {
                it.application?.let {
                    val recordData =
                        ViewModelProvider.AndroidViewModelFactory(it)
                            .create(PlayerViewModel::class.java)

                    binding.recordData = recordData
                    // Links the view model and the binding both ways, and the lifecycle observer
                    // reaches all player state through this link.
                    recordData.binding = binding

                    // The youtubeKey string resource is passed to the observer, which stores it in
                    // its title field.
                    val youtubeKey =
                        recordData.getApplication<Application>().getString(R.string.youtubeKey)
                    // The fragment is CREATED at this point, so adding the observer replays
                    // ON_CREATE at once and exoPlayer exists before setAudioLang runs below.
                    lifecycle.addObserver(
                        PushDetailLifecycleObserver(
                            recordData,
                            youtubeKey,
                            this@PushDetailFragment
                        )
                    )
                    setAudioLang(AudioLangCompanion.getLastSelected())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context no shared-element transition is set. The move transition animates the
        // position and size of views whose transition names match.
        context?.run {
            sharedElementEnterTransition = TransitionInflater.from(this)
                .inflateTransition(android.R.transition.move)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments held no Push, because onCreateView sets push only from there.
        val pushData = binding.push!!

        // These names must match the ones on the views the transition starts from. For example,
        // push id 42 gives pushPic_42, title_42 and time_42.
        val peId = "pushPic_" + pushData.id
        ViewCompat.setTransitionName(binding.imageView, peId)

        val pnId = "title_" + pushData.id
        ViewCompat.setTransitionName(binding.titleView, pnId)

        val peDate = "time_" + pushData.id
        ViewCompat.setTransitionName(binding.timeView, peDate)
    }
}
