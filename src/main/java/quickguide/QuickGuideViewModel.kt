package quickguide

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The quick guide screen's view model; the screen keeps its state in its binding and fragment. */
class QuickGuideViewModel(application: Application) : AndroidViewModel(application)
