/*
 * Keeps an untyped MutableLiveData and a DispatchingConstructor built with 26 in a ViewModel
 * across configuration changes; unlike its siblings, it holds no House.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScanViewModel extends ViewModel {
    public final com.google.mlkit.common.sdkinternal.DispatchingConstructor cache = new com.google.mlkit.common.sdkinternal.DispatchingConstructor(26);
    public final MutableLiveData liveData = new MutableLiveData();
}
