// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf, not on
// Maven Central). Plain: no network timing is reported, connections and streams pass through.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection itself. */
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
