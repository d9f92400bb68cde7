/*
 * ViewModel for the stamp list that holds the current House, a selected index and LiveData streams
 * for seal tasks, seal UI state, user seal status, stamps and missions.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.api.bean.Seal;
import com.fenveria.tsf.imuse.api.bean.UserSealStatus;
import com.fenveria.tsf.model.uistate.UiState;

public final class StampListViewModel extends ViewModel {

    public final AboutCallback callback;
    /**
     * Starts null, because the constructor never sets it.
     */
    public House house;
    public final MutableLiveData<Object> liveSealTask;
    
    public final MutableLiveData<UiState<Seal>> sealLiveData;

    /**
     * A boxed Integer that stays null until a selection is stored, so callers must check it before
     * unboxing.
     */
    public Integer selectedIndex;
    
    public final MutableLiveData<Object> userSealStatus;
    public final MutableLiveData<Object> errorsLive;
    /**
     * stampLiveData and missionLiveData are separate objects, unlike the userSealStatus and
     * errorsLive pair.
     */
    public final MutableLiveData<UiState<UserSealStatus>> stampLiveData = new MutableLiveData<>();
    public final MutableLiveData<UiState<UserSealStatus>> missionLiveData = new MutableLiveData<>();

    public StampListViewModel() {
        this.callback = new AboutCallback(1);
        this.liveSealTask = new MutableLiveData<>();
        
        this.sealLiveData = new MutableLiveData<>();
        
        this.userSealStatus = new MutableLiveData<>();
        // Same object as userSealStatus under a second name, so both reach the same observers.
        this.errorsLive = this.userSealStatus;
    }
}
