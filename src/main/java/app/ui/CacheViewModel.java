/*
 * ViewModel whose state is static, so every instance shares one cache and one LiveData.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class CacheViewModel extends ViewModel {

	public static final HashMap cache = new HashMap<>();
	public static MediatorLiveData liveData = new MediatorLiveData<>();

}
