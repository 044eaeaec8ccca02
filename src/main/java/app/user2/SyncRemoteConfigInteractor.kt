/*
 * Brings remote config up to date. Normally it fetches and activates from Firebase. When the debug
 * setting forces it, the config is reset and the debug JSON is installed as its defaults.
 */
package app.user2

import app.prefs2.DebugSettings
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class SyncRemoteConfigInteractor(
    private val fastingDebugPrefsManager: DebugSettings,
) {
    suspend fun syncRemoteConfig() = if (fastingDebugPrefsManager.isForceRemoteConfig) {
        setRemoteConfigDefaults()
    } else {
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener(RemoteConfigFetchHandler::onFetched)
            .addOnFailureListener { }
            .await()
    }

    // Resets the remote config and uses the debug JSON values as its defaults
    suspend fun setRemoteConfigDefaults() {
        // Reset clears fetched, activated and default values, so only the debug defaults installed
        // below apply.
        Firebase.remoteConfig.reset().await()
        val json = fastingDebugPrefsManager.debugConfigJson
        val map = if (json != null) {
            // Nested objects become their JSON text and primitives their raw content. For example,
            // {"a":"x","b":{"c":1}} gives a=x and b={"c":1}. An array value throws.
            Json.decodeFromString(JsonObject.serializer(), json).mapValues { entry ->
                when (val value = entry.value) {
                    is JsonObject -> value.toString()
                    else -> value.jsonPrimitive.content
                }
            }
        } else {
            emptyMap()
        }

        Firebase.remoteConfig.setDefaultsAsync(map).await()
    }
}
