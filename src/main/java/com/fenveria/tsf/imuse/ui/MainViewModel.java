package com.fenveria.tsf.imuse.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.ApiCallback;

/**
 * A ViewModel holding six independent MutableLiveData streams for loading, error, result, success,
 * empty and refresh state, plus an ApiCallback-based loader. All streams start with no value until
 * something sets them.
 */
public final class MainViewModel extends ViewModel {
   public final ApiCallback loader = new ApiCallback(19);
   public final MutableLiveData loading;
   public final MutableLiveData error;
   public final MutableLiveData result;
   public final MutableLiveData success;
   public final MutableLiveData empty;
   public final MutableLiveData refresh;

   public MainViewModel() {
      this.loading = new MutableLiveData<>();
      this.error = new MutableLiveData<>();
      this.result = new MutableLiveData<>();
      this.success = new MutableLiveData<>();
      this.empty = new MutableLiveData<>();
      this.refresh = new MutableLiveData<>();
   }
}
