package app.coroutine4

import app.debug.flags.ProductBundlingWf
import app.meal3.FeatureGroup
import app.subscription.sync.DebugFeatureProvider

class ProductBundlingBannerConfig(
    val productBundlingBannerWf: ProductBundlingWf,
    private val userFeaturesInteractor: DebugFeatureProvider,
    private val productBundlingWfDismissedPropertyInteractor: ProductBundlingDismissedProperty,
) {
    /**
     * The feature groups this config supports, in order: MAIN, then ALL_FEATURES.
     */
    val supportedScreens = listOf(
        FeatureGroup.MAIN,
        FeatureGroup.ALL_FEATURES,
    )
}
