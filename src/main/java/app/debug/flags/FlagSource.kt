package app.debug.flags

import kotlinx.serialization.json.JsonObject

/**
 * A source of feature flag values, keyed by flag name.
 */
interface FlagSource {
    suspend fun load(): JsonObject
}
