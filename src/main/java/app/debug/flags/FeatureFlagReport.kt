package app.debug.flags

import app.debug.DebugStatus
import app.debugmenu.prefs.DebugPreferences
import java.util.Collections
import java.util.Locale

class FeatureFlagReport(
    private val debugPrefManager: DebugPreferences,
    realSource: RemoteFlagSource,
    debugSource: CachedConfigSource,
) : FlagSource {
    /**
     * Reverse natural order, so both sorted groups list keys from Z to A.
     */
    private val cache = Collections.reverseOrder<String>()
    /**
     * Chosen once when the object is built; changing the preference later does not affect this
     * instance.
     */
    private val source = if (DebugStatus.isDebuggable(debugPrefManager.context) && debugPrefManager.isForceRemoteConfig()) {
        debugSource
    } else {
        realSource
    }

    override suspend fun load(): FlagMap {
        val remoteConfig: FlagMap = source.load()
        val featureFlagKeys: List<String> = FeatureFlag.entries.map { it.key }
        // Remote keys that match no FeatureFlag entry are dropped from the report.
        val allFlags = remoteConfig.flags.filterKeys { key -> key in featureFlagKeys }
        val devFlags: Map<String, FlagValue> =
            allFlags.entries.filter { entry: Map.Entry<String, FlagValue> -> entry.key.startsWith("dev") }
                .associate { entry: Map.Entry<String, FlagValue> -> entry.key to entry.value }
                .toSortedMap(this.cache)

        // Splits flags into "dev"-prefixed and the rest, each title carrying its count, e.g.
        // "Local feature flags (3)".
        return FlagMap(
            flags = mapOf(
                String.format(
                    locale = Locale.ENGLISH,
                    format = "Local feature flags (%d)",
                    devFlags.size
                ) to FlagMap(flags = devFlags),
                String.format(
                    locale = Locale.ENGLISH,
                    format = "Firebase feature flags (%d)",
                    allFlags.entries.filter { entry: Map.Entry<String, FlagValue> ->
                        !entry.key.startsWith(
                            "dev"
                        )
                    }.size
                ) to FlagMap(
                    flags = allFlags.filterKeys { key: String ->
                        !key.startsWith("dev")
                    }.toSortedMap(
                        this.cache
                    )
                )
            )
        )
    }
}
