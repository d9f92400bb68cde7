/*
 * An AndroidViewModel that holds no state beyond TAG, its own simple class name.
 */
package app.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TaggedViewModel(application: Application) : AndroidViewModel(
    application
) {
    val TAG = TaggedViewModel::class.java.simpleName
}
