// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection of firebase-perf (served by no registry):
// instrument() hands the connection back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) { return connection; }
}
