/*
 * ViewModel holding a House built from fixed placeholder arguments, a tag and three LiveData
 * pairs; each Live field is the same object as its Data field, so posting through either name
 * reaches the same observers.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.delegate.CallbackDispatcher;
import com.fenveria.tsf.imuse.api.bean.House;

public final class BackStackListener extends ViewModel {
    public final CallbackDispatcher dispatcher = new CallbackDispatcher(9);

    /**
     * The field is not final, so callers can replace this default House.
     */
    public House house = new House("", "", "", "nmns", "#20ba76", 0, null, -1);
    public String tag = "";

    public final MutableLiveData houseData = new MutableLiveData();
    public final MutableLiveData houseLive = houseData;

    public final MutableLiveData statusData = new MutableLiveData();
    public final MutableLiveData statusLive = statusData;

    public final MutableLiveData errorData = new MutableLiveData();
    public final MutableLiveData errorLive = errorData;
}
