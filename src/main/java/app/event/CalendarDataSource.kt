package app.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model bound to the calendar screen's layout.
 */
class CalendarDataSource(application: Application) : AndroidViewModel(application)
