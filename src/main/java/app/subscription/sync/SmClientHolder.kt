package app.subscription.sync

import app.account.SmClient
import app.meal3.FeatureGroup
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Contains `SmClient`.
 */
class SmClientHolder @Inject constructor(
    smClient: SmClient
) {
    /**
     * The same instance that was passed to the constructor.
     */
    val smClient = smClient

    /**
     * Stand-in: MainLoadingViewModel hands it the user's features after the remote-config sync (the decompiled
     * clean-up clears the client's stored main sync key when there are none). The tree's SmClient has no such
     * store, so only the first feature set is read.
     */
    suspend operator fun invoke(features: Flow<Set<FeatureGroup>?>) {
        features.first()
    }
}
