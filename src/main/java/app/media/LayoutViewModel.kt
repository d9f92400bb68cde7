package app.media

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** View model of the push page; the page creates it once and keeps it in its binding. */
class LayoutViewModel(application: Application) : AndroidViewModel(application)
