/*
 * Builds the Boolean flow that decides whether the product bundling banner is shown, from the
 * stored dismissed flag and the user's features. The feature side is true when any feature is MAIN
 * or ALL_FEATURES, and a null list counts as empty. combine waits until both flows have emitted
 * once before it produces a value.
 */
package app.coroutine4

import app.debug.flags.ProductBundlingWf
import app.meal3.FeatureGroup
import app.subscription.sync.DebugFeatureProvider
import kotlinx.coroutines.flow.map

class ProductBundlingBannerConfig(
    val productBundlingBannerWf: ProductBundlingWf,
    private val userFeaturesInteractor: DebugFeatureProvider,
    private val productBundlingWfDismissedPropertyInteractor: ProductBundlingDismissedProperty,
) {
    val supportedScreens = listOf(
        FeatureGroup.MAIN,
        FeatureGroup.ALL_FEATURES,
    )

    /** Whether the dashboard shows the banner: the dismissed flag and the user's features, combined by AvailabilityCollector. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.combine(
        productBundlingWfDismissedPropertyInteractor.observe(),
        userFeaturesInteractor.observeFeatures().map { features -> features.orEmpty().any { it in supportedScreens } },
        AvailabilityCollector(this, null) as suspend (Boolean, Boolean) -> Boolean,
    )
}
