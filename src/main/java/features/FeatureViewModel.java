package features;

import androidx.lifecycle.ViewModel;

/** The view model LazyValueFactory creates for index 2; no caller reads members from it. */
public class FeatureViewModel extends ViewModel {
}
