package debugconfig

import app.debugmenu.prefs.DebugPreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The remote-config values the debug menu overrides, kept as one JSON object in
 * [DebugPreferences.debugConfigJson] (CachedConfigSource lays them over the fetched config).
 */
class DebugRemoteConfigController(private val debugPrefManager: DebugPreferences) {

    /** Stores what [transform] makes of the overridden values (empty while none are stored). */
    fun updateValues(transform: (Map<String, JsonElement>) -> Map<String, JsonElement>) {
        val current = debugPrefManager.debugConfigJson?.let { Json.decodeFromString(JsonObject.serializer(), it) }
            ?: JsonObject(emptyMap())
        debugPrefManager.debugConfigJson = Json.encodeToString(JsonObject.serializer(), JsonObject(transform(current)))
    }

    /** The overridden value of [key], or null while it has none. */
    fun readValue(key: String): JsonElement? =
        debugPrefManager.debugConfigJson?.let { Json.decodeFromString(JsonObject.serializer(), it) }?.get(key)
}
