package features;

import androidx.lifecycle.ViewModel;

/** The view model ViewModelProvider2 creates for index 2; no caller reads members from it. */
public class FeatureViewModel extends ViewModel {
}
