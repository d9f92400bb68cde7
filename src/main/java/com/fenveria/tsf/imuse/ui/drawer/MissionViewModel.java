/*
 * Holds state for the mission screen: the active tab name, a search keyword, a selected index
 * starting at -1 and a live data holder for results.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import qrcode.QrCodeEncoder;

public final class MissionViewModel extends ViewModel {
    public String tab = "mission";
    public int selectedIndex = -1;
    public String keyword = "";
    public final QrCodeEncoder dataSource = new QrCodeEncoder(22);
    public final MutableLiveData results = new MutableLiveData();
}
