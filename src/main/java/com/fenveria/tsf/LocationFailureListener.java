/*
 * Passes any exception from a failed Play services task to the application's location-failure
 * handler.
 */
package com.fenveria.tsf;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
    // 이벤트 메서드
    @Override
    public final void onFailure(Exception e) {
        IMuseumApplication.Companion.onLocationFailure(e);
    }
}
