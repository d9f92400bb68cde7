/*
 * Keeps a House, a DispatchingConstructor built with 27, and three separate untyped
 * MutableLiveData streams named for events, status and messages, all held across configuration
 * changes.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class MainViewModel extends ViewModel {
    public final com.google.mlkit.common.sdkinternal.DispatchingConstructor cache = new com.google.mlkit.common.sdkinternal.DispatchingConstructor(27);
    public final MutableLiveData eventsLiveData = new MutableLiveData();
    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final MutableLiveData messageLiveData = new MutableLiveData();
    public House house;
}
