/*
 * Keeps a House and a NewsRecord in a ViewModel, so both outlive configuration changes.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.api.bean.NewsRecord;

public final class NewsRecordViewModel extends ViewModel {
    public House house;
    public NewsRecord newsRecord;
}
