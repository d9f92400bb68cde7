/*
 * A zero-argument Kotlin function, used for lazy initialisation, that builds a fresh value for its
 * index on every invoke. Most indices return empty LiveData holders or collections. Some build
 * view models, read an integer resource or create a bitmap cache, and a few start network or
 * messaging work whose results arrive later. Any index outside 0 to 28 falls through to a new
 * MediatorLiveData.
 */
package com.fenveria.tsf.imuse.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClients;
import com.fenveria.tsf.imuse.ui.LiveDataCallback;
import features.FeatureViewModel;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenveria.tsf.imuse.api.bean.LoginApiParams;
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback;
import com.fenveria.tsf.util.ResultCallback;
import com.fenveria.tsf.util.AppUtils;
import com.fenveria.tsf.util.AppGlobals;
import com.fenveria.tsf.util.BitmapLruCache;
import com.fenveria.tsf.util.ImageCacheConfig;
import com.fenveria.tsf.util.LazyHolder;
import com.fenveria.tsf.util.ListRemoveAction;
import com.fenveria.tsf.util.MuseumUiUtil;
import com.fenveria.tsf.util.PendingRequestRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

// Creates the value selected by index.
public final class LazyValueFactory implements Function0<Object> {
   public final int index;

   public LazyValueFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return new MainViewModel();
         case 1:
            return new ImuseumViewModel();
         case 2:
            return new FeatureViewModel();
         case 3:
            // Reads an integer resource through the application context held by MuseumUiUtil, so
            // that context must already be set.
            return MuseumUiUtil.getAppContext().getResources().getInteger(2131361795);
         case 4:
            return new MediatorLiveData<>();
         case 5:
            return new MediatorLiveData<>();
         case 6:
            return new MutableLiveData<>();
         case 7:
            return new ObservableField<>("");
         case 8:
            return new MutableLiveData<>();
         case 9:
            return new MutableLiveData<>();
         case 10:
            return new MediatorLiveData<>();
         case 11:
            return new MediatorLiveData<>();
         case 12: {
            MediatorLiveData data = new MediatorLiveData<>();
            // The login request is enqueued asynchronously, so the returned LiveData stays empty
            // until LiveDataCallback posts the response into it.
            ApiClients.createImApi().login(new LoginApiParams(null).map()).enqueue(new LiveDataCallback(data, 1));
            return data;
         }
         case 13:
            return new ArrayList<>();
         case 14:
            return new HashMap<>();
         case 15:
            return new MutableLiveData<>();
         case 16:
            return new MutableLiveData<>();
         case 17:
            return new MutableLiveData<>();
         case 18: {
            MutableLiveData it = new MutableLiveData<>();
            // postValue hands the value to the main thread later, so an immediate getValue still
            // returns null.
            it.postValue(1);
            return it;
         }
         case 19:
            return new MediatorLiveData<>();
         case 20:
            return new MediatorLiveData<>();
         case 21:
            return new MediatorLiveData<>();
         case 22:
            return new MediatorLiveData<>();
         case 23:
            return new MediatorLiveData<>();
         case 24: {
            MediatorLiveData data = new MediatorLiveData<>();
            String deviceId = AppGlobals.deviceId;
            // Asks the server for beacon data for this device; the result reaches the returned
            // LiveData through the DispatchHolder callback.
            AppUtils.request("get_beacon", MapsKt.mapOf(new Pair<>("device_id", deviceId)), new app.binding.DispatchHolder(data, 16));
            return data;
         }
         case 25:
            return new BitmapLruCache(ImageCacheConfig.cacheSize, 0);
         case 26:
            // Yields the plain class name "LazyHolder", usable as a log tag.
            return LazyHolder.class.getSimpleName();
         case 27: {
            // Declared as MutableLiveData but holds a MediatorLiveData, and false arrives only
            // after the main thread runs the post.
            MutableLiveData it = new MediatorLiveData<>();
            it.postValue(Boolean.FALSE);
            return it;
         }
         case 28: {
            // Unsubscribes from every pending Firebase topic; each task succeeds or fails later,
            // after this loop has already returned Unit.
            Iterator<String> iterator = ((ArrayList<String>) PendingRequestRegistry.pendingRequests).iterator();

            while (iterator.hasNext()) {
               String topic = iterator.next();
               Task task = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
               ListRemoveAction removeAction = new ListRemoveAction(topic, 0);
               task.addOnSuccessListener(new DispatchCallback(removeAction, 4)).addOnFailureListener(new com.google.firebase.CommonCallback(17));
            }

            return Unit.INSTANCE;
         }
         default:
            return new MediatorLiveData<>();
      }
   }
}
