/*
 * Keeps a House, an untyped MutableLiveData and an ApiCallback built with 25 in a ViewModel, so
 * they outlive configuration changes.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class HouseViewModel extends ViewModel {
    public House house;
    public final callback.ApiCallback cache = new callback.ApiCallback(25);
    public final MutableLiveData liveData = new MutableLiveData();
}
