/*
 * Holds screen state for a house list: the chosen house, a data source object and a live data
 * holder that observers watch for houses.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

import qrcode.QrCodeEncoder;

public final class HouseListViewModel extends ViewModel {
    public House house;
    public final QrCodeEncoder repository = new QrCodeEncoder(21);
    public final MutableLiveData houses = new MutableLiveData();
}
