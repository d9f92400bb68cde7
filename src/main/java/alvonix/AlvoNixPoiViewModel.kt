/*
 * A ViewModel subclass with no state or behaviour of its own.
 */
package alvonix

import androidx.lifecycle.ViewModel

class AlvoNixPoiViewModel : ViewModel()
