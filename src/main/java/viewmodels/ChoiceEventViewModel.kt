/*
 * A view model with no state or methods of its own.
 */
package viewmodels

import androidx.lifecycle.ViewModel

class ChoiceEventViewModel : ViewModel()
