package com.fenveria.tsf.imuse.ui.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

import helper.ViewModelHelper;

/**
 * Keeps the map state: the selected house, an index and live data for observers.
 */
public final class MapViewModel extends ViewModel {
    public int index;
    public House selectedHouse;
    public final ViewModelHelper mHelper = new ViewModelHelper(24);
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
}
