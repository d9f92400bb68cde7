/*
 * Holds state for the souvenir screen: a chosen house, a data source object and two live data
 * holders, one for houses and one for details.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

import callback.ApiCallback;

public final class ImSouvenirViewModel extends ViewModel {
    public House house;
    public final ApiCallback repository = new ApiCallback(21);
    public final MutableLiveData houses = new MutableLiveData();
    public final MutableLiveData details = new MutableLiveData();
}
