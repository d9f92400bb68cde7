/*
 * Keeps a House, an untyped MutableLiveData and a DispatchingConstructor built with 29 in a
 * ViewModel, so they outlive configuration changes.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class ListViewModel extends ViewModel {
    public final com.google.mlkit.common.sdkinternal.DispatchingConstructor cache = new com.google.mlkit.common.sdkinternal.DispatchingConstructor(29);
    public final MutableLiveData liveData = new MutableLiveData();
    public House house;
}
