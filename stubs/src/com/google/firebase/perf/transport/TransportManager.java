// Stand-in for com.google.firebase.perf.transport.TransportManager (firebase-perf, not on Maven
// Central). Plain: the metrics handed to it are kept in order with their process state; there is
// no backend to send them to.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    final List<Object[]> logged = new ArrayList<>();

    public static void f(TransportManager manager, GaugeMetric metric, ApplicationProcessState state) {
        manager.logged.add(new Object[] {metric, state});
    }

    public static void c(TransportManager manager, TraceMetric metric, ApplicationProcessState state) {
        manager.logged.add(new Object[] {metric, state});
    }

    public static void d(TransportManager manager, NetworkRequestMetric metric, ApplicationProcessState state) {
        manager.logged.add(new Object[] {metric, state});
    }
}
