package app.debug.flags

import app.debugmenu.prefs.DebugPreferences
import app.sync.Mutex2
import app.sync.Mutexes

class CachedConfigSource(
    private val debugPrefManager: DebugPreferences,
    private val initialConfigProvider: suspend () -> FlagMap,
) : FlagSource {
    private val mutex: Mutex2 = Mutexes.create()
    private var cachedConfig: FlagMap? = null

    /**
     * The lock makes concurrent loads wait, so the initial provider is not run twice at once.
     */
    override suspend fun load(): FlagMap {
        mutex.lock()
        try {
            // Fetched only on the first load; later loads reuse it.
            val initial: FlagMap = this.cachedConfig ?: this.initialConfigProvider().also {
                cachedConfig = it
            }
            val currentJson: String? = debugPrefManager.debugConfigJson
            // Values saved in the debug preferences take precedence over the initial config
            val overridden: FlagMap = currentJson?.let {
                val decoded = FlagJson.decode(FlagValueTypes.valueType, it)
                val debugFlag: FlagValue? = decoded as FlagValue?
                debugFlag?.let { value -> FlagValues.fromValue(value) }
            }?.let { debugConfig ->
                FlagMap(initial.flags + debugConfig.flags)
            } ?: initial
            // The merged map is written back, so the next load starts from it.
            debugPrefManager.debugConfigJson = FlagJson.encodeToString(FlagMap.Companion.serializer(), overridden)
            return overridden
        } finally {
            // Released even when decoding throws.
            mutex.unlock()
        }
    }
}
