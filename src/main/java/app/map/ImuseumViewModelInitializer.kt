package app.map

import androidx.databinding.Observable
import com.fenveria.tsf.ui.map.MapFragment

/**
 * Copies the view model's search text into the fragment's keyword whenever it changes; a null text
 * becomes an empty keyword.
 */
class ImuseumViewModelInitializer(val fragment: MapFragment, val viewModel: MapViewModel) :
    Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        fragment.keyword = viewModel.getObservableText().get() ?: ""
    }
}
