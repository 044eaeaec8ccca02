/*
 * Saves the edited flag tree as debug JSON and returns without action while the view model state
 * is still null. It converts the tree back to JSON, lifts the entries of the flag group objects to
 * the top level, stores the string, syncs remote config, then emits an event.
 */
package app.remoteconfig

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class SaveRemoteConfigCoroutine(
    private val viewModel: RemoteConfigViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val config = viewModel.state.value ?: return
        // Flatten flags from inner groups
        val flattenFlags = with(RemoteConfigViewModel) {
            config.entities.associate { it.first to it.second.fromJsonElement() }
        }
            .map { (key: String, value: JsonElement) ->
                if (key.contains("Local feature flags") or key.contains("Firebase feature flags")) {
                    (value as? JsonObject).orEmpty()
                } else mapOf(key to value)
            }
            .flatMap { it.toList() }
            .toMap()
        // store the JSON string
        val jsonConfig = Json.encodeToString(JsonElement.serializer(), JsonObject(flattenFlags))
        viewModel.remoteConfigSource.debugPrefManager.debugConfigJson = jsonConfig
        // re-fetch remote config
        viewModel.syncRemoteConfigInteractor.syncRemoteConfig()
        // Emitted only after the sync call returns, so listeners react once the sync has finished.
        viewModel.mutableEvents.emit(Unit)
    }

}
