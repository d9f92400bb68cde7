/*
 * Android view model for event search that exposes its class name as a tag.
 */
package app.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class EventSearchViewModel(application: Application) : AndroidViewModel(application) {

    val dTag = EventSearchViewModel::class.java.simpleName
}
