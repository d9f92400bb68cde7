package app.priletra

import adapters.PatternListener
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment

/** A pattern picked on the AR page becomes its current pattern, and its content is loaded. */
class ContentClickHandler(private val fragment: ArGuiderFragment) : PatternListener {
    override fun onPatternSelected(arPattern: ArPattern) {
        fragment.pattern = arPattern
        fragment.loadContent()
    }
}
