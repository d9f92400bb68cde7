package androidx.media3.extractor

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.text.Cue
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import androidx.viewpager.widget.ViewPager
import com.facebook.login.widget.LoginButton
import com.google.android.material.textfield.a0_2
import com.google.common.base.Function
import com.fenveria.tsf.ui.event.EventFragment
import events.ErrorListener
import app.features.FeatureCallback
import login.LoginActivityResult
import safety.CrashGuard
import settings.FeatureState
import ui.calendar.Callback
import java.lang.reflect.Constructor
import java.util.Arrays

/**
 * One class serves many roles. The kind value picks the behaviour inside each method, and any kind
 * not listed falls to that method's else branch.
 */
class c_2(@JvmField val kind: Int) : ExtractorsFactory,
    Id3Decoder.FramePredicate,
    Function<Any?, Any?>,
    ErrorListener,
    Callback,
    ViewPager.PageTransformer,
    FeatureCallback,
    ActivityResultCallback<Any?>,
    a0_2 {

    // ExtractorsFactory
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return when (kind) {
            else -> d.b(this, enabled)
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return when (kind) {
            else -> d.c(this, factory)
        }
    }

    // Id3Decoder.FramePredicate
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (kind) {
            // Only kind 4 uses the ID3 decoder's predicate. Every other kind uses the MP3
            // extractor's.
            4 -> Id3Decoder.a(majorVersion, id0, id1, id2, id3)
            else -> Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
        }
    }

    // Function<Object, Object>
    override fun apply(o: Any?): Any? {
        // The argument is cast to the type its kind expects, so a mismatched argument throws
        // ClassCastException. Kinds 27 and 28 report whether a list of parameter types holds
        // String or Throwable. The else branch builds such a list from a constructor.
        return when (kind) {
            9 -> Mp4Extractor.a(o as Track)
            12 -> (o as Cue).toSerializableBundle()
            13 -> CuesWithTimingSubtitle.a(o as CuesWithTiming)
            27 -> (o as List<*>).contains(String::class.java)
            28 -> (o as List<*>).contains(Throwable::class.java)
            else -> Arrays.asList(*(o as Constructor<*>).parameterTypes)
        }
    }

    override fun c(enabled: Boolean) {
        if (enabled) {
            FeatureState.instance
            // While CrashGuard reports FeatureState as crashing, the flag is left unchanged.
            if (!CrashGuard.isCrashing(FeatureState::class.java)) {
                // Any Throwable from setting the flag goes to CrashGuard instead of the caller.
                try {
                    FeatureState.enabled.set(true)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(FeatureState::class.java, e)
                }
            }
        } else {
            FeatureState.instance
            if (!CrashGuard.isCrashing(FeatureState::class.java)) {
                try {
                    FeatureState.enabled.set(false)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(FeatureState::class.java, e)
                }
            }
        }
    }

    override fun onFailure(error: Exception?) {
    }

    // ActivityResultCallback
    override fun onActivityResult(result: Any?) {
        return when (kind) {
            else -> {
                // Throws ClassCastException if the result is not a LoginActivityResult.
                val incoming = result as LoginActivityResult
                LoginButton.m
                Unit
            }
        }
    }

    // ViewPager.PageTransformer
    override fun transformPage(page: View, position: Float) {
        when (kind) {
            22 -> {
                EventFragment.map
                // Alpha is the square root of 1 - |position|: 0 gives 1, ±0.5 gives about 0.71,
                // and ±1 gives 0.
                page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
            }
            else -> page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
        }
    }

    override fun prepare() {
        EventFragment.map
    }

    // ExtractorsFactory
    override fun createExtractors(): Array<Extractor> {
        // Kinds with no case here, including 4, 7 and 9, get the WAV extractors.
        return when (kind) {
            0 -> d.d()
            1 -> AmrExtractor.a()
            2 -> FlacExtractor.a()
            3 -> FlvExtractor.a()
            5 -> MatroskaExtractor.b()
            6 -> Mp3Extractor.a()
            8 -> FragmentedMp4Extractor.b()
            10 -> Mp4Extractor.c()
            11 -> OggExtractor.a()
            14 -> Ac3Extractor.a()
            15 -> Ac4Extractor.a()
            16 -> AdtsExtractor.a()
            17 -> PsExtractor.a()
            18 -> TsExtractor.a()
            else -> WavExtractor.a()
        }
    }

    /**
     * The URI and headers are passed on together with this factory.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return when (kind) {
            else -> {
                d.a(this, uri, responseHeaders)
            }
        }
    }
}
