/*
 * A ViewModel for the map tab. It holds the selected index and House, a helper object, and a
 * LiveData list of ImMap entries that has no value until one is set.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

import com.fenveria.tsf.imuse.api.bean.ImMap;

import java.util.List;

public final class MapViewModel extends ViewModel {
    /**
     * Defaults to 0 until assigned.
     */
    public int selectedIndex;
    public House selectedHouse;
    public final com.google.mlkit.common.sdkinternal.DispatchingConstructor mHelper = new com.google.mlkit.common.sdkinternal.DispatchingConstructor(24);
    public final MutableLiveData<List<ImMap>> mapList = new MutableLiveData<>();
}
