/*
 * Splits the known feature flags from one flag source into a two-entry JSON object for display.
 * Keys starting with "dev" go under a local heading and the rest go under a Firebase heading, and
 * each heading shows its count. The source is chosen once, at construction. It is the cached debug
 * source when the app is debuggable and remote config is forced in the preferences. Otherwise it
 * is the remote source.
 */
package app.debug.flags

import app.debug.DebugStatus
import app.debugmenu.prefs.DebugPreferences
import java.util.Collections
import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class FeatureFlagReport(
    val debugPrefManager: DebugPreferences,
    realSource: RemoteFlagSource,
    debugSource: CachedConfigSource,
) : FlagSource {
    /**
     * A reverse natural-order comparator. Both groups are sorted with it, so keys appear in
     * descending order.
     */
    private val cache = Collections.reverseOrder<String>()
    private val source = if (DebugStatus.isDebuggable(debugPrefManager.context) && debugPrefManager.isForceRemoteConfig) {
        debugSource
    } else {
        realSource
    }

    override suspend fun load(): JsonObject {
        val remoteConfig: JsonObject = source.load()
        val featureFlagKeys: List<String> = FeatureFlag.entries.map { it.key }
        // Keys that match no FeatureFlag entry are dropped, so unknown remote keys never appear in
        // the report.
        val allFlags = remoteConfig.filterKeys { key -> key in featureFlagKeys }
        val devFlags: Map<String, JsonElement> =
            allFlags.entries.filter { entry: Map.Entry<String, JsonElement> -> entry.key.startsWith("dev") }
                .associate { entry: Map.Entry<String, JsonElement> -> entry.key to entry.value }
                .toSortedMap(this.cache)

        return JsonObject(
            mapOf(
                String.format(
                    locale = Locale.ENGLISH,
                    format = "Local feature flags (%d)",
                    devFlags.size
                ) to JsonObject(devFlags),
                String.format(
                    locale = Locale.ENGLISH,
                    format = "Firebase feature flags (%d)",
                    allFlags.entries.filter { entry: Map.Entry<String, JsonElement> ->
                        !entry.key.startsWith(
                            "dev"
                        )
                    }.size
                ) to JsonObject(
                    allFlags.filterKeys { key: String ->
                        !key.startsWith("dev")
                    }.toSortedMap(
                        this.cache
                    )
                )
            )
        )
    }
}
