/*
 * Turns slider values into a minutes:seconds label and writes it into the binding of the screen
 * that type selects. Each branch acts only when fromUser is true, so values set from code leave
 * the label unchanged. Types 0 to 5 map to six screens, and any other value maps to
 * PushDetailFragment. target must be of the matching class or the cast throws. The branches differ
 * only in the target class and the binding setter they call.
 */
package app.event

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImPushDetailActivity
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.push.PushDetailFragment

class TimeSliderListener(private val target: Any, private val type: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                if (fromUser) {
                    val slider = target as EventDetailFragment
                    // The value is read as whole seconds and truncated, so 125.7 becomes 125,
                    // which is 2 minutes and 5 seconds, shown as "2:05". Minutes are neither
                    // padded nor rolled into hours, so 3700 shows as "61:40".
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    // The seconds are padded to two digits, so 5 becomes "05". String.format uses
                    // the default locale, so the digits follow the device's locale settings.
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    // Type 0 writes the start time. Types 1 to 5 write a title, and the final
                    // branch writes a subtitle.
                    slider.binding.setStartTime(titleTop)
                }
            }
            1 -> {
                if (fromUser) {
                    val slider = target as HomeEventDetailFragment
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    slider.binding.setTitle(titleTop)
                }
            }
            2 -> {
                if (fromUser) {
                    val slider = target as ImGoogleMapFragment
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    slider.binding.setTitle(titleTop)
                }
            }
            3 -> {
                if (fromUser) {
                    val slider = target as ImEventDetailFragment
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    slider.binding.setTitle(titleTop)
                }
            }
            4 -> {
                if (fromUser) {
                    val slider = target as ImPushDetailActivity
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    slider.binding.setTitle(titleTop)
                }
            }
            5 -> {
                if (fromUser) {
                    val slider = target as MapFragment
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    slider.binding.setTitle(titleTop)
                }
            }
            else -> {
                if (fromUser) {
                    val slider = target as PushDetailFragment
                    val sliderValue = value.toInt()
                    val valueMin = sliderValue / 60
                    val valueSec = sliderValue % 60
                    val titleTop = valueMin.toString() + ":" + String.format("%02d", valueSec)
                    slider.binding.setSubtitle(titleTop)
                }
            }
        }
    }
}
