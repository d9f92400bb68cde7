/*
 * getState returns whatever LazyFactory(29) built on first access, cast to MediatorLiveData; the
 * lazy delegate keeps that one object for all later calls.
 */
package app.reward;

import com.fenveria.tsf.util.LazyFactory;

public final class DetailStateViewModel extends androidx.lifecycle.ViewModel {
    public final kotlin.Lazy state$delegate = kotlin.LazyKt.lazy(new LazyFactory(29));

    public final androidx.lifecycle.MediatorLiveData<Object> getState() {
        return (androidx.lifecycle.MediatorLiveData<Object>) state$delegate.getValue();
    }
}
