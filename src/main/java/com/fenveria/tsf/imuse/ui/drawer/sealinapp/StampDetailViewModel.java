/*
 * ViewModel holding a detail LiveData and an ApiCallback created with 23, plus tag, task and house
 * fields that stay null until a caller assigns them.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.ApiCallback;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.api.bean.SealTask;

public final class StampDetailViewModel extends ViewModel {

    public final ApiCallback apiCallback;
    public final MutableLiveData detailData;
    public String tag;
    public SealTask task;
    public House house;

    public StampDetailViewModel() {
        this.apiCallback = new ApiCallback(23);
        this.detailData = new MutableLiveData();
    }
}
