// Stand-in for com.indooratlas.android.sdk.IALocationRequest (IndoorAtlas positioning service,
// not on Maven Central): a request for location updates, with the defaults.
package com.indooratlas.android.sdk;

public class IALocationRequest {
    private IALocationRequest() {
    }

    public static IALocationRequest create() {
        return new IALocationRequest();
    }
}
