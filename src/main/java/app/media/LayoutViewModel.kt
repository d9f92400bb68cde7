package app.media

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The push list page's view model; the page's binding holds it.
 */
class LayoutViewModel(application: Application) : AndroidViewModel(application)
