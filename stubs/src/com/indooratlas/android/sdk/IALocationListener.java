// Stand-in for com.indooratlas.android.sdk.IALocationListener (IndoorAtlas positioning service,
// not on Maven Central): receives indoor fixes.
package com.indooratlas.android.sdk;

import android.os.Bundle;

public interface IALocationListener {
    void onLocationChanged(IALocation location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
