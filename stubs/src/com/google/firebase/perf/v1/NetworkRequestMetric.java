// Stand-in for com.google.firebase.perf.v1.NetworkRequestMetric (firebase-perf, not on Maven
// Central).
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
