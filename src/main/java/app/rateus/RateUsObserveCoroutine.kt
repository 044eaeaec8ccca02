/*
 * Starts fetching review info in the given scope without waiting, stores the deferred for
 * RateUsRequestCoroutine to await, and resets the rate-us-successful preference to false.
 */
package app.rateus

import app.prefs.ext.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel

class RateUsObserveCoroutine(
    val model: RateUsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.reviewInfoDefinition = scope.async(block = RateUsFetchInfoCoroutine(model))
        model.prefManager.rateUsSuccessful.setValue(false)
    }
}
