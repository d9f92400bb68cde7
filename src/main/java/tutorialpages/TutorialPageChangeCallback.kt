package tutorialpages

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.view.tutorial.TutorialFragment

/** On the last page the tutorial's button reads "done", since a tap there closes it. */
class TutorialPageChangeCallback(private val fragment: TutorialFragment) : ViewPager2.OnPageChangeCallback() {
    private var label: CharSequence? = null

    override fun onPageSelected(position: Int) {
        val button = fragment.binding?.third as TextView? ?: return
        if (label == null) label = button.text
        button.text = if (position == 2) fragment.getString(R.string.done) else label
    }
}
