/*
 * A ViewModel holding one mutable House reference, which stays null until assigned.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class HouseViewModel extends ViewModel {
    public House house;
}
