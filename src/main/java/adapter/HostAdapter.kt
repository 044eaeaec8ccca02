package adapter

import app.account.SmClient
import app.meal3.FeatureGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The user's features as the subscriptions backend last reported them, each key resolved by
 * [lookup]. Null until the backend has answered once, so a user counts as unpaid until then.
 */
abstract class HostAdapter(private val smClient: SmClient) {

    abstract fun lookup(feature: String): FeatureGroup?

    /** A debug switch that, while it emits true, grants every feature; null where there is none. */
    open fun createFlow(): Flow<Boolean>? = null

    fun observeFeatures(): Flow<Set<FeatureGroup>?> {
        val backend = smClient.observeUserFeatures().map { keys -> keys?.mapNotNull(::lookup)?.toSet() }
        val debug = createFlow() ?: return backend
        return combine(backend, debug) { features, allFeatures ->
            if (allFeatures) FeatureGroup.entries.toSet() else features
        }
    }

    operator fun invoke(): Flow<Set<FeatureGroup>?> = observeFeatures()
}
