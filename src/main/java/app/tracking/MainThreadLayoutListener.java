/*
 * Responds to global layout passes on an activity's view tree by running an ActivityRunnable built
 * around this listener, always on the main thread. The activity is held only through a
 * WeakReference, so the listener does not keep it alive. Both entry points first return early if
 * CrashShieldHandler reports this object as crashing. They hand any throwable to that handler
 * instead of letting it escape the layout callback.
 */
package app.tracking;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<Activity> activityRef;
    public final Handler mainHandler;
    public final AtomicBoolean pending;

    public static final HashMap cache = new HashMap();

    public MainThreadLayoutListener(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // Bound to the main looper, so posted work runs on the UI thread whichever thread built
        // the listener.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pending = new AtomicBoolean(false);
    }

    @Override
    public final void onGlobalLayout() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            dispatchLayout();
        } catch (Throwable th2) {
            CrashShieldHandler.handleThrowable(th2, this);
        }
    }

    // Runs the layout work directly on the main thread, or posts it there from any other thread.
    public final void dispatchLayout() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            androidx.camera.camera2.interop.ActivityRunnable runnable = new androidx.camera.camera2.interop.ActivityRunnable(this, 22);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                this.mainHandler.post(runnable);
            }
        } catch (Throwable th2) {
            CrashShieldHandler.handleThrowable(th2, this);
        }
    }
}
