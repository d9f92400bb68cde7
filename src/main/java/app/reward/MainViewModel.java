/*
 * Holds two MediatorLiveData instances, from LiveDataFactory types 1 and 2, each built on first
 * access.
 */
package app.reward;

public final class MainViewModel extends androidx.lifecycle.ViewModel {
    public final kotlin.Lazy first$delegate = kotlin.LazyKt.lazy(new LiveDataFactory(1));
    public final kotlin.Lazy second$delegate = kotlin.LazyKt.lazy(new LiveDataFactory(2));
}
