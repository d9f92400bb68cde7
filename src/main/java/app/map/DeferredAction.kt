/*
 * Runs one UI job chosen by kind, casting the untyped first and second to the types that job
 * expects, so pairing a kind with the wrong argument types throws ClassCastException. Kinds 0 and
 * 6 build a media item from a string and, when one results, pass a kind 1 or 7 action to
 * AppUtils.runOnMain to load and prepare the player. The other kinds swap in a YouTube fragment,
 * start view-model loads, show a bitmap, or open an HTML dialog.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.MediaItem
import app.databinding.HouseTypeViewBinding
import app.databinding.MapFragmentBinding
import app.databinding.PlayerPageBinding2
import com.fenveria.tsf.util.DialogClickListener
import app.reward.MissionViewModel
import app.reward.RewardViewModel
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.mission.NineGridFragment
import com.fenveria.tsf.ui.push.PushDetailFragment
import com.fenveria.tsf.ui.setting.SettingFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

// Deferred UI actions: [kind] selects the action, [first] and [second] carry its arguments.
class DeferredAction(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * Reorders its arguments, so DeferredAction(binding, 1, item, false) yields kind 1 with first
     * = item and second = binding, which is the layout kind 1 reads.
     */
    constructor(second: Any?, kind: Int, first: Any?, marker: Boolean) : this(kind, first, second)

    override fun invoke() {
        when (kind) {
            0 -> {
                val mediaItem = MuseumUiUtil.createMediaItem(first as String)
                // A null item ends the action, and the player keeps its current content.
                if (mediaItem != null) {
                    AppUtils.runOnMain(DeferredAction(second as MapFragmentBinding, 1, mediaItem, false))
                }
            }
            1 -> {
                val binding = second as MapFragmentBinding
                // Passing true resets playback to the start of the new item; with no player bound,
                // the safe calls skip both steps.
                binding.videoPlayer?.setMediaItem(first as MediaItem, true)
                binding.videoPlayer?.prepare()
            }
            2 -> {
                val fragment = first as MapFragment
                // A detached fragment, or one whose state is already saved, cannot take a
                // transaction, so the swap is skipped instead of throwing.
                if (fragment.isAdded && !fragment.isStateSaved) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.contentContainer, second as YouTubePlayerSupportFragment)
                    // commitNow applies the swap before returning, while kind 8 uses commit, which
                    // only queues it.
                    transaction.commitNow()
                }
            }
            // second may be null here, while kind 5 casts it to a non-null Int and throws on null.
            3 -> (first as MissionViewModel).loadMissions(second as Int?)
            4 -> {
                val fragment = first as NineGridFragment
                fragment.binding.imageView.setImageBitmap(second as Bitmap)
                fragment.binding.imageView.setBackgroundColor(
                    MuseumUiUtil.getColor(android.R.color.transparent),
                )
            }
            5 -> (first as RewardViewModel).loadRewards(second as Int)
            6 -> {
                // Same flow as kind 0, but built with the primary constructor, so kind 7 reads the
                // binding from first and the item from second. A push with no audio has none.
                val mediaItem = MuseumUiUtil.createMediaItem(first as String?)
                if (mediaItem != null) {
                    AppUtils.runOnMain(DeferredAction(7, second as PlayerPageBinding2, mediaItem))
                }
            }
            7 -> {
                val binding = first as PlayerPageBinding2
                binding.exoPlayer?.setMediaItem(second as MediaItem, true)
                binding.exoPlayer?.prepare()
            }
            8 -> {
                val fragment = first as PushDetailFragment
                if (fragment.isAdded && !fragment.isStateSaved) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.contentContainer, second as YouTubePlayerSupportFragment)
                    transaction.commit()
                }
            }
            9 -> {
                val settingFragment = second as SettingFragment
                // With no activity attached, nothing is built or shown.
                val activity = settingFragment.activity
                if (activity != null) {
                    // The dialog is shown before its window background is set and before its
                    // placeholder view is replaced, then shown again once the content is in place.
                    val dialog = AlertDialog.Builder(activity).setView(View(activity)).create()
                    dialog.show()
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(settingFragment.context),
                        R.layout.house_type_view,
                        null,
                        false,
                    ) as HouseTypeViewBinding
                    // Creates and stores the shared instance when none exists yet, so later reads
                    // see the same object.
                    val globalDataUtil = GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }
                    layoutBinding.houseType = globalDataUtil.houseType
                    dialog.setContentView(layoutBinding.root)
                    // first is the content text; it is loaded as HTML with no base URL, so
                    // relative links in it have nothing to resolve against.
                    val html = MuseumUiUtil.buildColoredHtml(content = first as String)
                    layoutBinding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    layoutBinding.iconView.setOnClickListener(DialogClickListener(dialog, null, 1))
                    dialog.show()
                }
            }
            else -> {
                // Every kind outside 0 to 9 lands here and repeats kind 4's bitmap steps, but for
                // the NineGridFragment class from the other package.
                val fragment = first as com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment
                fragment.binding.imageView.setImageBitmap(second as Bitmap)
                fragment.binding.imageView.setBackgroundColor(
                    MuseumUiUtil.getColor(android.R.color.transparent),
                )
            }
        }
    }
}
