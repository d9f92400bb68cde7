/*
 * A Kotlin Function0 that builds one object on each invoke call, chosen by the type given to the
 * constructor, and serves as the initializer of lazy delegates such as those in MainViewModel.
 * Types 0, 1, 2, 4, 5 and 7 give a fresh empty MediatorLiveData, type 3 a map of
 * CharDirectionality values, type 6 a started HandlerThread, type 8 Unit, and types 9 to 13 new
 * model objects.
 */
package app.reward;

import android.os.HandlerThread;

import androidx.lifecycle.MediatorLiveData;

import com.fenveria.tsf.model.GallaTro;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.model.News;
import com.fenveria.tsf.model.TortaNor;
import com.fenveria.tsf.model.Reward;

import kotlin.jvm.functions.Function0;

import kotlin.text.CharDirectionality;

public final class LiveDataFactory implements Function0<Object> {
    /**
     * The type is fixed at construction. Every invoke call creates a new object, so caching it is
     * left to the caller, for example kotlin.LazyKt.lazy.
     */
    public final int type;
    
    @java.lang.Override()
    public final java.lang.Object invoke() {
        switch (type) {
            case 0:
                return new MediatorLiveData<>();
            case 1:
                return new MediatorLiveData<>();
            case 2:
                return new MediatorLiveData<>();
            case 3:
                {
                    // The directionality table of kotlin.text, keyed by each directionality's value.
                    java.util.Map<Integer, CharDirectionality> map = new java.util.LinkedHashMap<>();
                    // A LinkedHashMap keeps the entries in the enum's declaration order.
                    for (CharDirectionality d : CharDirectionality.values()) map.put(d.getValue(), d);
                    return map;
                }
            case 4:
                return new MediatorLiveData<>();
            case 5:
                return new MediatorLiveData<>();
            case 6:
                {
                    // Background thread for compass updates, started on creation
                    Thread thread = new HandlerThread("compass_worker_" + System.currentTimeMillis());
                    // The thread is started before it is returned, so each type-6 call leaves one
                    // more running looper thread, which ends only when the caller quits it.
                    thread.start();
                    return thread;
                }
            case 7:
                return new MediatorLiveData<>();
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return new GallaTro();
            case 10:
                return new EventInfo();
            case 11:
                return new Mission();
            case 12:
                return new News();
            case 13:
                return new TortaNor();
            // Any type not listed, including negative values and values above 13, falls through to
            // a new Reward.
            default:
                return new Reward();
        }
    }
    
    public LiveDataFactory(int type) {
        super();
        this.type = type;
    }
}
