/*
 * A ViewModel subclass that adds no fields or methods of its own.
 */
package alvonix

import androidx.lifecycle.ViewModel

class AlvoNixGuideViewModel : ViewModel()
