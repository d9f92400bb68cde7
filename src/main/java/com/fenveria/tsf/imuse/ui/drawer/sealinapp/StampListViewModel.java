package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class StampListViewModel extends ViewModel {

    public final AboutCallback callback;
    public House house;
    public final MutableLiveData records;
    
    public final MutableLiveData status;

    /**
     * Boxed so it can be null, which it is until assigned.
     */
    public Integer selectedIndex;
    
    public final MutableLiveData errors;
    public final MutableLiveData errorsLive;

    public StampListViewModel() {
        this.callback = new AboutCallback(1);
        this.records = new MutableLiveData();
        
        this.status = new MutableLiveData();
        
        this.errors = new MutableLiveData();
        // Same object as errors under a second name, so both reach the same observers.
        this.errorsLive = this.errors;
    }
}
