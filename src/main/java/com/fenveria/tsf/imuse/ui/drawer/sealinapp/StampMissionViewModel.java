/*
 * ViewModel holding a results LiveData, a DispatchHolder built with 12, an empty query and a tag
 * that starts as "mission".
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.binding.DispatchHolder;

public final class StampMissionViewModel extends ViewModel {

    public final DispatchHolder holder;
    public final MutableLiveData results;
    public String query = "";
    public String tag = "mission";

    public StampMissionViewModel() {
        this.holder = new DispatchHolder(12);
        this.results = new MutableLiveData();
    }
}
