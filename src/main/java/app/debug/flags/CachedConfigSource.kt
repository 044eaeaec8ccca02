/*
 * Builds a config object by laying JSON saved in the debug preferences over an initial config,
 * then saves the merged result back to the preferences. The provider is called on the first load
 * only, and its result is kept in memory. The mutex makes concurrent load calls run one at a time,
 * so they cannot interleave their reads and writes of the preferences.
 */
package app.debug.flags

import app.debugmenu.prefs.DebugPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json

class CachedConfigSource(
    private val debugPrefManager: DebugPreferences,
    private val initialConfigProvider: suspend () -> JsonObject,
) : FlagSource {
    private val mutex: Mutex = Mutex()
    private var cachedConfig: JsonObject? = null

    override suspend fun load(): JsonObject {
        mutex.lock()
        try {
            val initial: JsonObject = this.cachedConfig ?: this.initialConfigProvider().also {
                cachedConfig = it
            }
            val currentJson: String? = debugPrefManager.debugConfigJson
            // Values saved in the debug preferences take precedence over the initial config
            val overridden: JsonObject = currentJson?.let {
                val decoded = Json.decodeFromString(JsonElement.serializer(), it)
                val debugFlag: JsonElement? = decoded as JsonElement?
                debugFlag?.let { value -> value.jsonObject }
            }?.let { debugConfig ->
                JsonObject(initial + debugConfig)
            } ?: initial
            // Writing the merged object back means later loads also read keys that came from the
            // initial config.
            debugPrefManager.debugConfigJson = Json.encodeToString(JsonObject.serializer(), overridden)
            return overridden
        } finally {
            mutex.unlock()
        }
    }
}
