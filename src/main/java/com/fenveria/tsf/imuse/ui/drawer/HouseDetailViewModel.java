/*
 * Holds screen state for a house detail view: the selected house, a data source object and a live
 * data holder of items for observers.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class HouseDetailViewModel extends ViewModel {
    public House house;
    public final callback.ApiCallback repository = new callback.ApiCallback(22);
    public final MutableLiveData items = new MutableLiveData();
}
