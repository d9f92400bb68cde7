// Stand-in for com.google.firebase.perf.v1.TraceMetric (firebase-perf, not on Maven Central):
// a named timing and its builder.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static class Builder {
    }
}
