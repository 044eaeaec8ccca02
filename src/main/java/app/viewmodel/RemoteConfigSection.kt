/*
 * Bridges debug-menu settings to the debug remote config controller. store writes one string
 * override, and syncDefaults writes defaults for develop feature flags that have no override yet.
 * Each call launches its own coroutine on the given scope, so calls are not ordered against each
 * other. Once the controller update finishes, it emits Unit on flow so observers can reload.
 */
package app.viewmodel

import app.debug.flags.FeatureFlag
import app.debug.flags.FeatureFlagBase
import app.debug.flags.JsonCacheSource
import app.debug.flags.OptionSource
import app.debugmenu2.SettingsStore
import app.flags.Availability
import app.remoteconfig.RemoteConfigViewModel
import com.google.gson.Gson
import debugconfig.DebugRemoteConfigController
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class RemoteConfigSection(
    private val debugRemoteConfigController: DebugRemoteConfigController,
    private val scope: CoroutineScope,
) : SettingsStore {

    /**
     * Carries only change signals; with no replay, a collector that subscribes after an emit does
     * not see it.
     */
    private val updates = MutableSharedFlow<Unit>()
    val flow = updates.asSharedFlow()

    override fun syncDefaults() {
        scope.launch {
            syncRemoteConfig()
            updates.emit(Unit)
        }
    }

    override fun store(key: String, value: String) {
        scope.launch {
            // Adds the value as a JSON string primitive; an existing entry under the same key is
            // replaced.
            debugRemoteConfigController.updateValues { current -> current + (key to JsonPrimitive(value)) }
            updates.emit(Unit)
        }
    }

    override suspend fun fetchValue(key: String): Nothing {
        error("RemoteConfigSection.Actions.getConfigValue(String) not implemented. Ask developers to implement it")
    }

    // Writes the default value of every develop flag that has no override yet
    private suspend fun syncRemoteConfig() {
        // The flag singletons are RemoteConfigViewModel's list. If two flags share a key, the
        // later one wins.
        val initialValues = RemoteConfigViewModel.featureFlags
            .filterIsInstance<FeatureFlagBase>()
            .associateBy { it.flag.key }
        FeatureFlag.entries.filter { it.isDevelopFeatureFlag }.map { it.key }
            .forEach { key ->
                val isOverridden = runCatching {
                    debugRemoteConfigController.readValue(key)
                }.getOrNull() != null
                if (isOverridden.not()) {
                    val initialValue: JsonElement? = initialValues[key]?.let { flag ->
                        when (flag.javaClass.superclass.kotlin) {
                            JsonCacheSource::class -> {
                                // Serializes the decoded object to JSON text with Gson and parses
                                // that text back into a JsonElement tree.
                                Json.decodeFromString(
                                    JsonElement.serializer(),
                                    Gson().toJson((flag as JsonCacheSource).decode())
                                )
                            }

                            OptionSource::class -> {
                                JsonPrimitive(Availability.OFF.key)
                            }

                            else -> null
                        }
                    }

                    // With no default, an empty map is merged, leaving the controller's values
                    // unchanged.
                    val values = initialValue?.let { value ->
                        mapOf(key to value)
                    } ?: emptyMap()
                    debugRemoteConfigController.updateValues { current -> current + values }
                }
            }
    }
}
