// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo of firebase-config (served by no registry).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();
    FirebaseRemoteConfigSettings getConfigSettings();
}
