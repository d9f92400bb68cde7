package app.event

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider

/**
 * Labels a player's time slider with its value, in seconds, as m:ss. The slider and type name the
 * screen it was set on; every screen shows the same form.
 */
class SliderLabelFormatter(private val slider: Slider, private val type: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String {
        val seconds = value.toInt()
        return (seconds / 60).toString() + ":" + String.format("%02d", seconds % 60)
    }
}
