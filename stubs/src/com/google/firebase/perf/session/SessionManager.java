// Stand-in for com.google.firebase.perf.session.SessionManager (firebase-perf, not on Maven
// Central). Plain: a() records the context and the session it starts gauges for; nothing is sent.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    Context appContext;
    PerfSession session;

    public static void a(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context;
        manager.session = session;
    }
}
