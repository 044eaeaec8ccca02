/*
 * Base for flags whose value is the flag key's raw remote config string.
 */
package app.debug.flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class StringSource(flag: FeatureFlag): FeatureFlagBase(flag) {
    open fun readString(): String {
        return FirebaseRemoteConfig.getInstance().getString(flag.key)
    }
}
