// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue of firebase-config (served by no
// registry): one value, read as text, number or flag.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
    long asLong();
    double asDouble();
    boolean asBoolean();
    int getSource();
}
