/*
 * Wraps a location settings check result as a Kotlin one-argument function and forwards it, with
 * the application and LocationRequest captured at construction, to
 * IMuseumApplication.Companion.onLocationSettingsResult.
 */
package com.fenveria.tsf;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import kotlin.jvm.functions.Function1;

public final class LocationSettingsFunction implements Function1<Object, Object> {
    public final IMuseumApplication $application;
    public final LocationRequest $locationRequest;

    public LocationSettingsFunction(IMuseumApplication application, LocationRequest locationRequest) {
        this.$application = application;
        this.$locationRequest = locationRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to LocationSettingsResponse, so any other type throws
        // ClassCastException. Unit is returned because Function1 must produce a value.
        IMuseumApplication.Companion.onLocationSettingsResult(this.$application, this.$locationRequest, (LocationSettingsResponse) obj);
        return kotlin.Unit.INSTANCE;
    }
}
