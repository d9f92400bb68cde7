// Stand-in for com.google.firebase.perf.metrics.AppStartTrace (firebase-perf, not on Maven
// Central). Plain: a() keeps the app start metric it is given; nothing is sent.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    TraceMetric.Builder appStartMetric;

    public static void a(AppStartTrace trace, TraceMetric.Builder metric) {
        trace.appStartMetric = metric;
    }
}
