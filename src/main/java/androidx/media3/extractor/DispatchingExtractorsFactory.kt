/*
 * Dispatches many unrelated interface callbacks on an integer kind that is fixed at construction,
 * so one class can act as a media3 extractor factory, an ID3 frame filter, a mapping function, a
 * page transformer or a result callback. Each method switches on kind, and any value it doesn't
 * list goes to that method's else branch. Callers need a separate instance for each behaviour they
 * want. The only state the class touches outside itself is the FeatureState flag, which
 * onCompleted writes.
 */
package androidx.media3.extractor

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.C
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
import com.google.common.base.Function
import com.fenveria.tsf.ui.event.EventFragment
import events.ErrorListener
import app.features.FeatureCallback
import com.facebook.CallbackManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import settings.FeatureState
import ui.calendar.Callback
import java.lang.reflect.Constructor
import java.util.Arrays

/**
 * kind is never changed after construction. For example, kind 7 is not listed in createExtractors,
 * so that method falls to its else branch and returns WAV extractors.
 */
class DispatchingExtractorsFactory(@JvmField val kind: Int) : ExtractorsFactory,
    Id3Decoder.FramePredicate,
    Function<Any?, Any?>,
    ErrorListener,
    Callback,
    ViewPager.PageTransformer,
    FeatureCallback,
    ActivityResultCallback<Any?> {

    // ExtractorsFactory
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        // Only an else branch exists, so every kind defers to the interface's default
        // implementation.
        return when (kind) {
            else -> super<ExtractorsFactory>.experimentalSetTextTrackTranscodingEnabled(enabled)
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return when (kind) {
            else -> super<ExtractorsFactory>.setSubtitleParserFactory(factory)
        }
    }

    // Id3Decoder.FramePredicate
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Kind 4 delegates to Id3Decoder.NO_FRAMES_PREDICATE. Every other kind accepts only COMM
        // and MLLT frames. When majorVersion is 2, IDs have three characters, so COM or MLL match
        // whatever id3 is. For example, (3, C, O, M, X) gives false and (2, C, O, M, X) gives
        // true.
        return when (kind) {
            4 -> Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3)
            else -> (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) ||
                (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))
        }
    }

    // Function<Object, Object>
    override fun apply(o: Any?): Any? {
        // Any unlisted kind expects a Constructor and returns its parameter types as a fixed-size
        // list, which is the kind of list that kinds 27 and 28 then search.
        return when (kind) {
            // This is a checked cast that returns the same object, or throws ClassCastException if
            // the object is not a Track.
            9 -> o as Track
            12 -> (o as Cue).toSerializableBundle()
            // An unset start time becomes 0, and any other value passes through unchanged. For
            // example, a startTimeUs of 5000 returns 5000.
            13 -> (o as CuesWithTiming).startTimeUs.let { if (it == C.TIME_UNSET) 0L else it }
            // contains compares against the Class object String::class.java, so this only matches
            // a list that holds Class instances, not a list of strings.
            27 -> (o as List<*>).contains(String::class.java)
            28 -> (o as List<*>).contains(Throwable::class.java)
            else -> Arrays.asList(*(o as Constructor<*>).parameterTypes)
        }
    }

    /**
     * The flag is set to the same value as enabled. Both branches read FeatureState.instance and
     * discard it before the crash check.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            FeatureState.instance
            // While CrashShieldHandler reports FeatureState as crashing, the flag is left unchanged.
            if (!CrashShieldHandler.isObjectCrashing(FeatureState::class.java)) {
                // Any Throwable from setting the flag goes to CrashShieldHandler instead of the caller.
                try {
                    FeatureState.enabled.set(true)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, FeatureState::class.java)
                }
            }
        } else {
            FeatureState.instance
            if (!CrashShieldHandler.isObjectCrashing(FeatureState::class.java)) {
                try {
                    FeatureState.enabled.set(false)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, FeatureState::class.java)
                }
            }
        }
    }

    /**
     * The error is ignored for every kind.
     */
    override fun onFailure(error: Exception?) {
    }

    // ActivityResultCallback
    override fun onActivityResult(result: Any?) {
        return when (kind) {
            else -> {
                // Throws ClassCastException if the result is not an ActivityResultParameters.
                val incoming = result as CallbackManager.ActivityResultParameters
                // The cast value is discarded, so a successful call has no effect beyond the type
                // check.
                Unit
            }
        }
    }

    // ViewPager.PageTransformer
    override fun transformPage(page: View, position: Float) {
        // Kind 22 reads EventFragment.Companion and then applies the same formula as the other
        // kinds.
        when (kind) {
            22 -> {
                EventFragment.Companion
                // The alpha is sqrt(max(0, 1 - |position|)). At position 0 it is 1, at ±0.75 it is
                // 0.5, and at |position| ≥ 1 it is 0.
                page.alpha = Math.sqrt(Math.max(0f, 1 - Math.abs(position)).toDouble()).toFloat()
            }
            else -> page.alpha = Math.sqrt(Math.max(0f, 1 - Math.abs(position)).toDouble()).toFloat()
        }
    }

    override fun onCalendarTypeChange() {
        EventFragment.Companion
    }

    // ExtractorsFactory
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            // Kind 0 uses ExtractorsFactory.EMPTY, which returns an empty array.
            0 -> ExtractorsFactory.EMPTY.createExtractors()
            1 -> AmrExtractor.FACTORY.createExtractors()
            2 -> FlacExtractor.FACTORY.createExtractors()
            3 -> FlvExtractor.FACTORY.createExtractors()
            5 -> MatroskaExtractor.FACTORY.createExtractors()
            6 -> Mp3Extractor.FACTORY.createExtractors()
            8 -> FragmentedMp4Extractor.FACTORY.createExtractors()
            10 -> Mp4Extractor.FACTORY.createExtractors()
            11 -> OggExtractor.FACTORY.createExtractors()
            14 -> Ac3Extractor.FACTORY.createExtractors()
            15 -> Ac4Extractor.FACTORY.createExtractors()
            16 -> AdtsExtractor.FACTORY.createExtractors()
            17 -> PsExtractor.FACTORY.createExtractors()
            18 -> TsExtractor.FACTORY.createExtractors()
            else -> WavExtractor.FACTORY.createExtractors()
        }
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return when (kind) {
            else -> {
                // In media3, the interface default ignores the uri and headers and calls
                // createExtractors(), so the result still depends on kind.
                super<ExtractorsFactory>.createExtractors(uri, responseHeaders)
            }
        }
    }
}
