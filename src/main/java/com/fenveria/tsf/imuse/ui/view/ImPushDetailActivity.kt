/*
 * Plays a push message with optional audio. onCreate reads a House, a picture ratio and a Push
 * from the intent, binds them and renders the push content as HTML. It records the push on a
 * background thread, tints the views with the house colour, wires click and slider listeners,
 * creates an ExoPlayer if the binding has none, and then calls startAudioPlayback. The binding is
 * the shared state: it holds the player and the muted, fullscreen, playing and language flags that
 * the listeners and the playback task work with. onDestroy releases the player.
 */
package com.fenveria.tsf.imuse.ui.view

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import app.databinding.PushPlayerBinding
import app.event.SliderLabelFormatter
import app.event.SliderTouchListener
import app.event.TaskDispatcher
import app.event.TimeSliderListener

class ImPushDetailActivity : AppCompatActivity() {
    /**
     * Set on the binding in onCreate; playerContainer gets a separate instance built with 1.
     */
    val clickListener = PushDetailClickListener(this, 0)

    lateinit var binding: PushPlayerBinding
    lateinit var viewModel: PushDetailViewModel

    companion object {
        const val defaultFlag = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        // Inflated with no parent, then installed as the whole content view.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_im_push_detail, null, false)

        val view = binding.root
        setContentView(view)
        viewModel = ViewModelProvider(this).get(PushDetailViewModel::class.java)

        this.intent?.also { inputIntent ->

            val house = inputIntent.getSerializableExtra("key_house_type") as? House
            house?.run {

                binding.setHouse(this)
                viewModel.house = this
            }

            val propPicRatio = inputIntent.getStringExtra("pic ratio")

            // The ratio is a ConstraintLayout dimension ratio string such as "16:9".
            if (propPicRatio != null) {

                val pl1 = binding.backImageView.layoutParams as ConstraintLayout.LayoutParams
                pl1.dimensionRatio = propPicRatio
                // The layout params are reassigned so the changed ratio triggers a new layout.
                binding.backImageView.layoutParams = pl1
            }

            val push = inputIntent.getParcelableExtra<Push>("key push data")
            push?.also {
                binding.push = it

                binding.contentWebView.also { webView ->
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    val content = MuseumUiUtil.buildColoredHtml(63, null, null, it.contentInfo)

                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                }

                binding.setHasAudio(it.hasAudio())

                // Runs on every onCreate with a push, including recreation after a configuration
                // change; off the main thread, since addPush also stores the push.
                AppUtils.runOnMisc { GlobalDataUtil.getInstance().addPush(it) }
            }
        }


        val toolbar = binding.toolbar
        viewModel.house?.run {
            toolbar.setBackgroundColor(this.colour_2)
        } ?: run {
            // An activity is its own context, so unlike the fragments no null check is needed
            // here.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, (R.color.im_text_color)))
        }
        val text = getString(R.string.push_title)

        binding.footerView.text = text
        binding.playerContainer.setOnClickListener(PushDetailClickListener(this, 1))

        viewModel.house?.run {
            val color = this.colour_2

            binding.shareIcon.setColorFilter(color)
            binding.contentBinding.titleText.setTextColor(color)
            binding.contentBinding.subtitleText.setTextColor(color)
        }

        binding.setOnClickListener(this.clickListener)
        // Flags start false and take the current language before the player exists.
        binding.apply {
            setMuted(false)
            setFullscreen(false)
            setPlaying(false)

            val lang = AudioLang.current()
            setAudioLang(lang)
            val slider1 = binding.contentBinding.slider
            // The change listener, touch listener and label formatter all receive 4; the listeners
            // also receive this activity.
            slider1.addOnChangeListener(TimeSliderListener(this@ImPushDetailActivity, 4))
            slider1.addOnSliderTouchListener(SliderTouchListener(this@ImPushDetailActivity, 4))
            slider1.setLabelFormatter(SliderLabelFormatter(slider1, 4))
        }


        // A player is created only when the binding has none. It is built on the application
        // context and, with playWhenReady false, does not start by itself.
        if (binding.player == null) {
            val playerListener = PushDetailPlayerListener(binding, this)

            binding.player = ExoPlayer.Builder(/* context= */ this.application)
                .build().apply {
                    playWhenReady = false
                    addListener(playerListener)
                }

        }

        val lang = AudioLang.current()
        // Runs after the player exists, so startAudioPlayback can read its playWhenReady.
        startAudioPlayback(lang)
    }


    /**
     * Marks the binding as playing. It sets fullscreen from the player's playWhenReady, which is
     * false right after onCreate builds the player. It then queues a task with the push's audio
     * URL, which is null when there is no push, and the binding on the misc thread. Any exception
     * thrown in these steps is caught and dropped.
     */
    fun startAudioPlayback(lang: AudioLang) {
        try {
            binding.setPlaying(true)
            val playingFlag = binding.player?.playWhenReady ?: false
            binding.setFullscreen(playingFlag)
            binding.setAudioLang(lang)
            val audioUrl = binding.push?.audio
            AppUtils.runOnMisc(TaskDispatcher(11, audioUrl, binding))
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy and cleared, so later reads of
        // binding.player find null.
        binding.player?.release()
        binding.player = null
        super.onDestroy()
    }
}
