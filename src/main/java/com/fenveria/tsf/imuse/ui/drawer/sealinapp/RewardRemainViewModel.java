/*
 * ViewModel that starts with a House built from fixed placeholder arguments and exposes two
 * LiveData pairs, remain state and error state. Each Live field aliases its backing field, so
 * observers of either name see the same values.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class RewardRemainViewModel extends ViewModel {

    public final com.google.mlkit.common.sdkinternal.DispatchingConstructor sdkHelper;

    /**
     * Not final, so the default House can be swapped for a real one.
     */
    public House house;
    public final MutableLiveData remainState;
    public final MutableLiveData remainStateLive;
    public final MutableLiveData errorState;
    public final MutableLiveData errorStateLive;

    public RewardRemainViewModel() {
        this.sdkHelper = new com.google.mlkit.common.sdkinternal.DispatchingConstructor(23);
        String code = "";
        String name = "";
        String note = "";
        String colorCode = "nmns";
        String banner = "#20ba76";
        // The House receives the locals in order, followed by 0, null and -1 as its last three
        // arguments.
        this.house = new House(code, name, note, colorCode, banner, 0, null, -1);
        this.remainState = new MutableLiveData();
        this.remainStateLive = this.remainState;
        this.errorState = new MutableLiveData();
        this.errorStateLive = this.errorState;
    }
}
