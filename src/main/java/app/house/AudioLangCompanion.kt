package app.house

import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.util.MapConfig

/**
 * Picks the audio language from the app's language: Chinese audio for a Chinese locale,
 * English otherwise.
 */
object AudioLangCompanion {
    @JvmStatic
    fun current(): AudioLang = if (MapConfig.language.startsWith("zh")) AudioLang.CN else AudioLang.EN

    @JvmStatic
    fun defaultLang(): AudioLang = current()

    @JvmStatic
    fun getLastSelected(): AudioLang = current()
}
