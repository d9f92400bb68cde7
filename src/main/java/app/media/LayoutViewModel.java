package app.media;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The view model the push screen binds; built through AndroidViewModelFactory, so it takes the
 * application.
 */
public class LayoutViewModel extends AndroidViewModel {
    public LayoutViewModel(Application application) {
        super(application);
    }
}
