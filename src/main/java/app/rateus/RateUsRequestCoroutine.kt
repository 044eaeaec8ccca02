/*
 * Clears the rate-us preference and marks the rating successful, then suspends until the deferred
 * started by RateUsObserveCoroutine yields review info, which it emits as a view model event.
 */
package app.rateus

import app.prefs.ext.setValue
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel

class RateUsRequestCoroutine(val model: RateUsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.setNeedToShowRateUsInteractor.preferences.rateUs.setValue(false)
        model.prefManager.rateUsSuccessful.setValue(true)
        model.mutableEvents.emit(model.reviewInfoDefinition.await())
    }
}
