/*
 * Each call returns the provider's date flow directly, with no mapping or caching added.
 */
package app.paging

import app.fasting.refresh.CurrentDateProvider
import javax.inject.Inject

/**
 * Gives the CurrentDateProvider's date flow.
 */
class CurrentDateHolder @Inject constructor(
    val currentDateProvider: CurrentDateProvider,
) {
    operator fun invoke() = currentDateProvider.currentDateFlow()
}
