// Stand-in for com.google.firebase.perf.FirebasePerformance of firebase-perf (served by no registry): it starts
// traces that are kept in memory and sent nowhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;
    private boolean collectionEnabled = true;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) instance = new FirebasePerformance();
        return instance;
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }

    public Trace newTrace(String traceName) { return new Trace(traceName); }
    public boolean isPerformanceCollectionEnabled() { return collectionEnabled; }
    public void setPerformanceCollectionEnabled(boolean enable) { collectionEnabled = enable; }
}
