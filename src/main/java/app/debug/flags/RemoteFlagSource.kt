/*
 * Reads every remote config key and converts each value into a JSON element. The result is kept in
 * memory, so only the first load contacts the remote service. Fetch errors are logged, and
 * whatever values are currently held are read anyway.
 */
package app.debug.flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import codec.BinaryCodec
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json

class RemoteFlagSource: FlagSource {
    private var cachedFlags: Map<String, JsonElement>? = null

    override suspend fun load(): JsonObject = JsonObject(getOrFetchFlags())

    suspend fun fetchFlags(): Map<String, JsonElement> {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Reset runs before fetchAndActivate. Each task is awaited so that the reads below see
            // its outcome.
            val reset = remoteConfig.reset()
            reset.await()
            val fetchAndActivate = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            fetchAndActivate.await()
        } catch (t: Throwable) {
            BinaryCodec.logError(t)
        }

        val rawMap = mutableMapOf<String, String>()
        // An empty prefix returns every key.
        val keys = FirebaseRemoteConfig.getInstance().getKeysByPrefix("")

        keys.forEach { key ->
            rawMap[key] = FirebaseRemoteConfig.getInstance().getValue(key).asString()
        }

        val res = mutableMapOf<String, JsonElement>()
        // For example, "true" becomes a boolean primitive and "{"a":1}" becomes an object, while
        // "hello" fails to parse and is stored as a string.
        rawMap.entries.forEach {
            // Values that are not valid JSON are kept as plain strings
            val decoded = runCatching { Json.decodeFromString(JsonElement.serializer(), it.value) as JsonElement }.getOrNull()
                ?: JsonPrimitive(it.value)
            res[it.key] = decoded
        }

        return res
    }

    suspend fun getOrFetchFlags(): Map<String, JsonElement> {
        return cachedFlags ?: fetchFlags().also { cachedFlags = it }
    }
}
