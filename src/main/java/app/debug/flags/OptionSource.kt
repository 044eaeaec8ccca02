package app.debug.flags

import app.keys.KeyedValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class OptionSource(
    flag: FeatureFlag,
    private val options: Array<KeyedValue>,
) : FeatureFlagBase(flag) {
    companion object {
        @JvmField
        val defaultIndex: Int = 0
    }

    /**
     * With no matching key the last option is used; an empty options array throws.
     */
    fun findOption(): KeyedValue {
        val flagValue = FirebaseRemoteConfig.getInstance().getString(this.flag.key)
        // Falls back to a fixed option when the remote value matches none
        return options.firstOrNull { it.key == flagValue }  ?: options.last()
    }
}
