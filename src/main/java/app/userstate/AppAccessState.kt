/*
 * Holds the latest user features and paid status as StateFlows, collected eagerly on an IO scope
 * from the moment the object is created.
 */
package app.userstate

import app.subscription.sync.DebugFeatureProvider
import app.user2.PremiumStatusProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class AppAccessState(
    getUserFeaturesInteractor: DebugFeatureProvider,
    isUserAllowedToUseAppInteractor: PremiumStatusProvider,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Null until the first features are emitted.
     */
    val userFeatures = getUserFeaturesInteractor.observeFeatures()
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Reads false until the first paid status arrives, so it reports not paid in the meantime.
     */
    val isUserAllowedToUseApp = isUserAllowedToUseAppInteractor.observeIsPaid()
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )
}
