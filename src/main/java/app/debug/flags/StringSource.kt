package app.debug.flags

import app.base.BaseFragment

abstract class StringSource(flag: FeatureFlag): FeatureFlagBase(flag) {
    /**
     * Returns the remote string for the flag key; subclasses may override it.
     */
    open fun readString(): String {
        return BaseFragment.remoteConfig().getString(flag.key)
    }
}
