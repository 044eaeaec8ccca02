package app.debug.flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import codec.BinaryCodec
import kotlinx.coroutines.tasks.await

class RemoteFlagSource: FlagSource {
    private var cachedFlags: Map<String, FlagValue>? = null

    override suspend fun load(): FlagMap = FlagMap(getOrFetchFlags())

    /**
     * If reset or fetch fails, the error is reported and whatever values are active are still
     * read.
     */
    suspend fun fetchFlags(): Map<String, FlagValue> {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val reset = remoteConfig.reset()
            reset.await()
            val fetchAndActivate = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            fetchAndActivate.await()
        } catch (t: Throwable) {
            BinaryCodec.report(t)
        }

        val rawMap = mutableMapOf<String, String>()
        // An empty prefix matches every key.
        val keys = FirebaseRemoteConfig.getInstance().getKeysByPrefix("")

        keys.forEach { key ->
            rawMap[key] = FirebaseRemoteConfig.getInstance().getValue(key).asString()
        }

        val res = mutableMapOf<String, FlagValue>()
        rawMap.entries.forEach {
            // Values that are not valid JSON are kept as plain strings
            val decoded = runCatching { FlagJson.decode(FlagValueTypes.valueType, it.value) as FlagValue }.getOrNull()
                ?: FlagValues.fromRaw(it.value)
            res[it.key] = decoded
        }

        return res
    }

    suspend fun getOrFetchFlags(): Map<String, FlagValue> {
        // Fetched once per instance; later loads return the same map with no refresh.
        return cachedFlags ?: fetchFlags().also { cachedFlags = it }
    }
}
