/*
 * A ViewModel for the info page. It holds the House, a helper object, and a traffic LiveData that
 * has no value until one is posted.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;

public final class InfoViewModel extends ViewModel {
    public House house;
    public final com.google.mlkit.common.sdkinternal.DispatchingConstructor mHelper = new com.google.mlkit.common.sdkinternal.DispatchingConstructor(25);
    public final MutableLiveData<Object> traffic = new MutableLiveData<>();
}
