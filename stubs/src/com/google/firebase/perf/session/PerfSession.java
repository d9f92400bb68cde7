// Stand-in for com.google.firebase.perf.session.PerfSession (firebase-perf, not on Maven Central).
package com.google.firebase.perf.session;

public class PerfSession {
}
