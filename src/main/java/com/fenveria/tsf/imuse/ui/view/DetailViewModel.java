/*
 * Keeps a House, an untyped MutableLiveData and a QrCodeEncoder built with 27 in a ViewModel, so
 * all three outlive configuration changes.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

import qrcode.QrCodeEncoder;

public final class DetailViewModel extends ViewModel {
    public final QrCodeEncoder cache = new QrCodeEncoder(27);
    public final MutableLiveData liveData = new MutableLiveData();
    public House house;
}
